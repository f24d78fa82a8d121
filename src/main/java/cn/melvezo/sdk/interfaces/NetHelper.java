package cn.melvezo.sdk.interfaces;

import android.content.Context;

/**
 * 用来实现网络请求
 */
public interface NetHelper {

    <T> void get(Context context, String url, Class<T> clazz, ITKNetListener<T> listener);

    <T> void getList(Context context, String url, String lat,final String lng, Class<T> clazz, ITKNetListener<T> listener);

    <T> void post(Context context, String url, boolean isLogin, String encryptData, Class<T> clazz, ITKNetListener<T> listener);

    <T> void post(Context context, String url, String imageString, boolean isUpload, final Class<T> clazz, final ITKNetListener<T> listener);

    <T> void post(Context context, String url, Object object, Class<T> clazz, ITKNetListener<T> listener);

    <T> void put(Context context, String url, Object object, Class<T> clazz, ITKNetListener<T> listener);

    <T> void delete(Context context, String url, Class<T> clazz, ITKNetListener<T> listener);
}
