/*
 * Carries out NetHelper calls with AsyncTask: each public method packs its arguments into a
 * TKReqData and starts one of two task classes. On a background thread the task builds a new
 * OkHttpClient and a form-encoded request and runs it synchronously. Back on the main thread it
 * parses the body as ResponseDataBean, decrypts its data with DesUtil and the config's SIGNKEY,
 * parses that text into the caller's class and dispatches on the reply code. AsyncTask needs
 * execute to be called on the main thread.
 */
package cn.melvezo.net.core;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.melvezo.net.BaseRepDto;
import cn.melvezo.net.model.ResponseDataBean;
import cn.melvezo.sdk.Logger;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.sdk.interfaces.NetHelper;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.util.DesUtil;
import cn.melvezo.util.ToastUtil;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetHelperImpl implements NetHelper {
    /**
     * Connect timeout for NetHelperTask2: 60 * 1000 ms, one minute. Read and write timeouts keep
     * OkHttp's defaults.
     */
    private static final int TIMEOUT_MS = 60 * 1000;
    /**
     * Connect timeout for NetHelperTask, which serves upload, get, put and delete: 120 * 1000 ms,
     * two minutes.
     */
    private static final int TIMEOUT_UPLOAD = 120 * 1000;

    /**
     * 获取结果返回参数，上层业务不用处理序列化和反序列化
     */
    @Override
    public <T> void post(Context context, String aipPath, Object data, Class<T> responseClazz, ITKNetListener<T> listener) {
        // POST through NetHelperTask2, so no loading dialog appears. The task reads data or
        // encryptData depending on isLogin, which this overload does not set.
        TKReqData tkReqData = new TKReqData();
        tkReqData.apiName = aipPath;
        tkReqData.data = data;
        tkReqData.method = HttpMethod.POST;
        new NetHelperTask2(context, aipPath, responseClazz, listener).execute(tkReqData);
    }

    /**
     * 获取结果返回参数，上层业务不用处理序列化和反序列化
     */
    @Override
    public <T> void post(Context context, String aipPath, boolean isLogin, String encryptData, Class<T> responseClazz, ITKNetListener<T> listener) {
        // With isLogin true, NetHelperTask2 sends encryptData unchanged as the data form field,
        // beside cid and token, with no serialization.
        TKReqData tkReqData = new TKReqData();
        tkReqData.apiName = aipPath;
        tkReqData.encryptData = encryptData;
        tkReqData.isLogin = isLogin;
        tkReqData.method = HttpMethod.POST;
        new NetHelperTask2(context, aipPath, responseClazz, listener).execute(tkReqData);
    }
    @Override
    public <T> void post(Context context, String aipPath, String imageString, boolean isUpload, Class<T> responseClazz, ITKNetListener<T> listener) {
        // Runs in NetHelperTask, so a loading dialog shows and the connect timeout is two minutes.
        // With isUpload true the body carries imageString in the avatar field.
        TKReqData tkReqData = new TKReqData();
        tkReqData.apiName = aipPath;
        tkReqData.imageString = imageString;
        tkReqData.method = HttpMethod.POST;
        tkReqData.isUpload = isUpload;
        new NetHelperTask(context, aipPath, responseClazz, listener).execute(tkReqData);
    }
    
    @Override
    public <T> void get(Context context, String aipPath, Class<T> responseClazz, ITKNetListener<T> listener) {
        // GET through NetHelperTask: no body, a token header read from shared storage, and a
        // loading dialog while waiting.
        TKReqData tkReqData = new TKReqData();
        tkReqData.apiName = aipPath;
        tkReqData.method = HttpMethod.GET;
        new NetHelperTask(context, aipPath, responseClazz, listener).execute(tkReqData);
    }
    @Override
    public <T> void getList(Context context, String aipPath, String lat, String lng, Class<T> responseClazz, ITKNetListener<T> listener) {
        // GET through NetHelperTask2 that also sends lat and lng as headers. Both must be
        // non-null, because OkHttp's addHeader rejects null values and would throw on the
        // background thread.
        TKReqData tkReqData = new TKReqData();
        tkReqData.apiName = aipPath;
        tkReqData.method = HttpMethod.GET;
        tkReqData.lng = lng;
        tkReqData.lat = lat;
        new NetHelperTask2(context, aipPath, responseClazz, listener).execute(tkReqData);
    }

    @Override
    public <T> void put(Context context, String aipPath, Object data, Class<T> responseClazz,
                        ITKNetListener<T> listener) {
        // PUT through NetHelperTask. RequestWapper.create(Object) turns data into the form body.
        TKReqData tkReqData = new TKReqData();
        tkReqData.apiName = aipPath;
        tkReqData.data = data;
        tkReqData.method = HttpMethod.PUT;
        new NetHelperTask(context, aipPath, responseClazz, listener).execute(tkReqData);
    }

    @Override
    public <T> void delete(Context context, String aipPath, Class<T> responseClazz,
                           ITKNetListener<T> listener) {
        // DELETE through NetHelperTask with no payload set, so create(Object) gets data.data as
        // TKReqData holds it. A null there gives an empty form body.
        TKReqData tkReqData = new TKReqData();
        tkReqData.apiName = aipPath;
        tkReqData.method = HttpMethod.DELETE;
        new NetHelperTask(context, aipPath, responseClazz, listener).execute(tkReqData);
    }

    /**
     * 内部使用，异步请求网络的类
     *
     */
    static class NetHelperTask extends AsyncTask<TKReqData, Integer, String> {
        /**
         * Listener and clazz are raw types, so the parsed reply reaches the listener without
         * compile-time checks against T.
         */
        String apiName;
        ITKNetListener listener;
        Class clazz;
        Context context;
        TKLoadingDialog loadingDialog;

        /**
         * Builds and shows the loading dialog during construction, before execute. The task must
         * therefore be created on the main thread with a context that can host a dialog.
         * onPostExecute dismisses it.
         */
        public NetHelperTask(Context context, String apiName, Class responseClazz,
                             ITKNetListener listener) {
            this.apiName = apiName;
            this.listener = listener;
            this.clazz = responseClazz;
            this.context = context;
            if (loadingDialog == null) {
                loadingDialog = new TKLoadingDialog.Builder(context).create();
            }
            loadingDialog.show();
        }


        @Override
        protected String doInBackground(TKReqData... params) {
            // Only the first argument is read; every execute call in this class passes exactly one
            // TKReqData.
            TKReqData data = params[0];
            // A new client is built for each request with only the connect timeout set. A fixed
            // percent-encoded string is passed to UserAgentInterceptor.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_UPLOAD, TimeUnit.MILLISECONDS)
                    .addInterceptor(new UserAgentInterceptor("%E6" +
                            "%80%81%E5" +
                            "%AE%A2%E6" +
                            "%B0%91%E5" +
                            "%AE%BF/3.0" +
                            " CFNetwork/808.1.4" +
                            " Darwin/16.1.0"))
                    .build();
            Request request = null;
            String hostUrl = SDK.config().getApiUrl(data.apiName);

            Logger.i(hostUrl);
            // Branches on the verb. Each branch sets a platform header of android and a token
            // header, and the non-GET branches send a form body from RequestWapper.
            if (data.method == HttpMethod.GET) {
                request = new Request.Builder()
                        .url(hostUrl)
                        .get()
                        .addHeader("token", SDK.sharedUtil().getString(RequestWapper.REQ_TOKEN))
                        .addHeader("platform", "android")
                        .build();

            } else if (data.method == HttpMethod.POST) {
                // isUpload chooses the body: false serializes data, true sends imageString through
                // create(String).
                if (!data.isUpload) {
                    request = new Request.Builder()
                            .url(hostUrl)
                            .addHeader("token", "this is token from river")
                            .addHeader("platform", "android")
                            .post(RequestWapper.create(data.data))
                            .build();

                }else {
                    request = new Request.Builder()
                            .url(hostUrl)
                            .addHeader("token", SDK.sharedUtil().getString(RequestWapper.REQ_TOKEN))
                            .addHeader("platform", "android")
                            .post(RequestWapper.create(data.imageString))
                            .build();
                }
            } else if (data.method == HttpMethod.PUT) {
                request = new Request.Builder()
                        .url(hostUrl)
                        .addHeader("token", SDK.sharedUtil().getString(RequestWapper.REQ_TOKEN))
                        .addHeader("platform", "android")
                        .put(RequestWapper.create(data.data))
                        .build();
            } else if (data.method == HttpMethod.DELETE) {
                request = new Request.Builder()
                        .url(hostUrl)
                        .addHeader("token", SDK.sharedUtil().getString(RequestWapper.REQ_TOKEN))
                        .addHeader("platform", "android")
                        .delete(RequestWapper.create(data.data))
                        .build();
            } else {
                // Reached only when method matches none of the four verbs, for example null; sends
                // a GET with no body.
                request = new Request.Builder()
                        .url(hostUrl)
                        .addHeader("token", "this is token from river")
                        .addHeader("platform", "android")
                        .get()
                        .build();
            }

            Call call = client.newCall(request);

            String resStr = null;
            try {
                // Blocking here is fine because doInBackground runs off the main thread. OkHttp
                // throws IOException only for transport failures, so HTTP error statuses still
                // return their body.
                Response response = call.execute();
                Logger.e(response.headers().toString());
                // Reads the whole body into memory. After an IOException resStr stays null, and
                // onPostExecute reports failed(-1).
                resStr = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return resStr;
        }

        @Override
        protected void onPostExecute(String response) {

            Logger.i("response: " + response);
            // Dismissing first closes the dialog on every outcome below, failures included.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (response != null && !TextUtils.isEmpty(response)) {
                String data = "";
                try {
                    // Two layers: the outer JSON is a ResponseDataBean whose data field is
                    // decrypted with SIGNKEY. Any parse or decrypt exception leaves data empty,
                    // which leads to failed(-1).
                    ResponseDataBean responseDataBean = JSON.parseObject(response, ResponseDataBean.class);
                    data = DesUtil.decrypt(responseDataBean.getData(), SDK.config().SIGNKEY());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(data)) {
                    listener.failed(-1, "unknow error");
                    Logger.e(response);
                    Logger.e("response is error !!!");
                } else {
                    Logger.i("============Data==============");
                    Logger.i(data);
                    Logger.i("============Data==============");
                    try {
                        // clazz must name a BaseRepDto subclass, or the cast throws and the catch
                        // reports failed(-1). A null parse result ends the same way when code is
                        // read.
                        BaseRepDto rep = (BaseRepDto) JSON.parseObject(data, clazz);
                        // SUCCESS passes the whole reply object to success. NOT_AUTH starts the
                        // login action and toasts msg without calling the listener at all. Any
                        // other code calls failed with the server's code and msg and also toasts
                        // msg.
                        if (rep.code == TKApiStatus.SUCCESS.getCode()) {
                            listener.success(rep.code, rep);
                        }else if (rep.code ==TKApiStatus.NOT_AUTH.getCode()){
                            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be
                            // an Activity. From other contexts Android can reject startActivity
                            // with an exception, which the catch below reports as failed(-1).
                            context.startActivity(new Intent("cn.melvezo.taike.ui.login"));
                            ToastUtil.show(context,rep.msg);
                        }else{
                            listener.failed(rep.code, rep.msg);
                            ToastUtil.show(context,rep.msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.failed(-1, "unknow error");
                    }
                }
            } else {
                // No reply or an empty one: the connection failed, timed out or the server sent no body.
                listener.failed(-1, "unknow error");
            }
        }
    }
    /**
     * Same fetch, decrypt and dispatch steps as NetHelperTask, but with no loading dialog, a
     * one-minute connect timeout, lat and lng headers on GET, and a POST body chosen by isLogin.
     */
    static class NetHelperTask2 extends AsyncTask<TKReqData, Integer, String> {
        String apiName;
        ITKNetListener listener;
        Class clazz;
        Context context;

        /**
         * Only stores its arguments and does no UI work, unlike NetHelperTask's constructor.
         */
        public NetHelperTask2(Context context, String apiName, Class responseClazz,
                              ITKNetListener listener) {
            this.apiName = apiName;
            this.listener = listener;
            this.clazz = responseClazz;
            this.context = context;
        }


        @Override
        protected String doInBackground(TKReqData... params) {
            TKReqData data = params[0];
            // Builds a new client for each call with the one-minute connect timeout; the
            // interceptor argument matches NetHelperTask's.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .addInterceptor(new UserAgentInterceptor("%E6" +
                            "%80%81%E5" +
                            "%AE%A2%E6" +
                            "%B0%91%E5" +
                            "%AE%BF/3.0" +
                            " CFNetwork/808.1.4" +
                            " Darwin/16.1.0"))
                    .build();
            Request request = null;
            String hostUrl = SDK.config().getApiUrl(data.apiName);

            Logger.i(hostUrl);
            // Only getList sends GET through this task, and it supplies both lat and lng.
            if (data.method == HttpMethod.GET) {
                request = new Request.Builder()
                        .url(hostUrl)
                        .get()
                        .addHeader("token", SDK.sharedUtil().getString(RequestWapper.REQ_TOKEN))
                        .addHeader("platform", "android")
                        .addHeader("lat", data.lat)
                        .addHeader("lng", data.lng)
                        .build();

            } else if (data.method == HttpMethod.POST) {
                // When isLogin is false, data is serialized field by field; when true, the
                // ready-made encryptData is sent as the data field.
                if (!data.isLogin) {
                    request = new Request.Builder()
                            .url(hostUrl)
                            .addHeader("token", SDK.sharedUtil().getString(RequestWapper.REQ_TOKEN))
                            .addHeader("platform", "android")
                            .post(RequestWapper.create(data.data))
                            .build();
                }else {

                    request = new Request.Builder()
                            .url(hostUrl)
                            .addHeader("token", SDK.sharedUtil().getString(RequestWapper.REQ_TOKEN))
                            .addHeader("platform", "android")
                            .post(RequestWapper.create(data.encryptData, data.isLogin))
                            .build();
                }

            } else if (data.method == HttpMethod.PUT) {
                request = new Request.Builder()
                        .url(hostUrl)
                        .addHeader("token", "this is token from river")
                        .addHeader("platform", "android")
                        .put(RequestWapper.create(data.data))
                        .build();
            } else if (data.method == HttpMethod.DELETE) {
                request = new Request.Builder()
                        .url(hostUrl)
                        .addHeader("token", "this is token from river")
                        .addHeader("platform", "android")
                        .delete(RequestWapper.create(data.data))
                        .build();
            } else {
                // Fallback for a method that matches none of the verbs, such as null.
                request = new Request.Builder()
                        .url(hostUrl)
                        .addHeader("token", "this is token from river")
                        .addHeader("platform", "android")
                        .get()
                        .build();
            }

            Call call = client.newCall(request);

            String resStr = null;
            try {
                // A transport failure leaves resStr null, which onPostExecute reports as
                // failed(-1).
                Response response = call.execute();
                Logger.e(response.headers().toString());
                resStr = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return resStr;
        }

        @Override
        protected void onPostExecute(String response) {
            Logger.i("response: " + response);
            // No dialog to dismiss here; parsing, decryption and code dispatch match
            // NetHelperTask.
            if (response != null && !TextUtils.isEmpty(response)) {
                String data = "";
                try {
                   ResponseDataBean responseDataBean = JSON.parseObject(response, ResponseDataBean.class);
                   data = DesUtil.decrypt(responseDataBean.getData(), SDK.config().SIGNKEY());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(data)) {
                    listener.failed(-1, "unknow error");
                    Logger.e(response);
                    Logger.e("response is error !!!");
                } else {
                    Logger.i("============Data==============");
                    Logger.i(data);
                    Logger.i("============Data==============");
                    try {
                        // A clazz outside the BaseRepDto hierarchy makes the cast fail, and the
                        // catch reports failed(-1).
                        BaseRepDto rep = (BaseRepDto) JSON.parseObject(data, clazz);
                        if (rep.code == TKApiStatus.SUCCESS.getCode()) {
                            listener.success(rep.code, rep);
                        }else if (rep.code ==TKApiStatus.NOT_AUTH.getCode()){//登陆返回错误码
                            // Also needs an Activity context, since the intent has no new-task
                            // flag; a rejection is caught and reported as failed(-1).
                            context.startActivity(new Intent("cn.melvezo.taike.ui.login"));
                            ToastUtil.show(context,rep.msg);
                        }else{
                            listener.failed(rep.code, rep.msg);
                            ToastUtil.show(context,rep.msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.failed(-1, "unknow error");
                    }
                }
            } else {
                // No reply or an empty one: the connection failed, timed out or the server sent no body.
                listener.failed(-1, "unknow error");
            }
        }
    }

}
