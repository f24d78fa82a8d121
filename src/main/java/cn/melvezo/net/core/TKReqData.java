package cn.melvezo.net.core;

/**
 * Holiday 网络请求
 */
public class TKReqData {
    //请求Http方式
    public HttpMethod method;
    //接口名称
    public String apiName;
    //接口提交的加密数据
    public String encryptData;
    //接口提交的数据
    public Object data;
    public boolean isLogin;
    /**
     * Coordinates are held as strings, not parsed numbers.
     */
    public String lat;
    public String lng;
    //文件名称
    public String imageString;
    //是否是支持文件上传
    public boolean isUpload;
}
