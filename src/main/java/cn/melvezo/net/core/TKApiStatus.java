/*
 * Defines response status codes as enum constants. Each constant overrides both abstract methods
 * to give its numeric code and a default Chinese message: SUCCESS is 1, NOT_AUTH is 2 and
 * SIGN_CHECK_FAILED is 3.
 */
package cn.melvezo.net.core;

/**
 * 返回码配置
 */
public enum TKApiStatus {
    /**
     * 请求成功
     */
    SUCCESS {
        @Override
        public String getDefaultMsg() {
            return "成功";
        }

        @Override
        public Integer getCode() {
            return 1;
        }
    },

    /**
     * 未登录
     */
    NOT_AUTH {
        @Override
        public String getDefaultMsg() {
            return "未登录";
        }

        @Override
        public Integer getCode() {
            return 2;
        }
    },

    /**
     * 签名校验失败
     */
    SIGN_CHECK_FAILED {
        @Override
        public String getDefaultMsg() {
            return "签名校验失败";
        }

        @Override
        public Integer getCode() {
            return 3;
        }
    },
    /**
     * The lone semicolon ends the constant list so the abstract methods can be declared; any new
     * constant must implement both.
     */
    ;

    /**
     * 获取默认的消息提醒
     */
    public abstract String getDefaultMsg();

    /**
     * 获取返回码
     */
    public abstract Integer getCode();


}
