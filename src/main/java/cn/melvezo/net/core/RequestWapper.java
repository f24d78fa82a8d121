/*
 * Builds the form-encoded bodies that NetHelperImpl sends. The three create overloads take a
 * serializable object, a ready-made data string or an image string. Each adds cid from the config
 * and token from shared storage, where a missing token becomes an empty string. A null input gives
 * an empty form body.
 */
package cn.melvezo.net.core;

import cn.melvezo.sdk.Logger;
import cn.melvezo.sdk.SDK;
import cn.melvezo.util.GsonUtil;
import cn.melvezo.util.MD5Util;

import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RequestWapper {
    private static final String REQ_CID = "cid";
    private static final String REQ_DATA = "data";
    public static final String REQ_TOKEN = "token";
    private static final String REQ_SIGN = "sign";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * 创建请求参数
     *
     * @param data 原数据
     * @return 封装后的参数
     */
    public static <Request> RequestBody create(Object data) {
        FormBody.Builder builder = new FormBody.Builder();
        if (data != null) {
            try {
                // Example: an object encoding to {"id":5,"name":"a"} gives fields id=5 and name=a,
                // then data holding the whole JSON, then cid and token. Nested objects arrive as
                // JSON text because getString converts non-string values.
                String reqData = GsonUtil.encode(data);
                Logger.i("-------------------------------------------");
                Logger.i(reqData);
                JSONObject jsonObject = new JSONObject(reqData);
                Iterator<String> keyIter = jsonObject.keys();
                while (keyIter.hasNext()) {
                    String key = keyIter.next();
                    String value = jsonObject.getString(key);
                    builder.add(key, value);
                }
                builder.add(REQ_DATA, reqData);
                builder.add(REQ_CID, SDK.config().getCid());
                builder.add(REQ_TOKEN, SDK.sharedUtil().getString(REQ_TOKEN,""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }
    public static <Request> RequestBody create(String data,boolean isLogin) {
        FormBody.Builder builder = new FormBody.Builder();
        if (data != null) {
            try {
                // Sends data unchanged under the data key; the string is not split into per-field
                // entries here.
                builder.add(REQ_DATA, data);
                builder.add(REQ_CID, SDK.config().getCid());
                builder.add(REQ_TOKEN, SDK.sharedUtil().getString(REQ_TOKEN,""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }
    public static <Request> RequestBody create(String imageString) {
        FormBody.Builder builder = new FormBody.Builder();
        if (imageString != null) {
            try {
                builder.add(REQ_CID, SDK.config().getCid());
                builder.add(REQ_TOKEN, SDK.sharedUtil().getString(REQ_TOKEN,""));
                // The image text goes under avatar, and no data field is sent.
                builder.add("avatar", imageString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }




    /**
     * 获取签名字符串（MD5）
     */
    private static String getSignStr(String cid, String data, String token, String signKey) {
        return MD5Util.GetMD5Code(cid + data + token + signKey);
    }
}
