package cn.melvezo.sdk.interfaces;

import android.content.Context;

/**
 * 用来实现网络请求
 */
public interface NetHelper {

    <T> void get(Context context, String url, Class<T> clazz, ITKNetListener<T> listener);

    <T> void getList(Context context, String url, String cursor,final String limit, Class<T> clazz, ITKNetListener<T> listener);

    <T> void post(Context context, String url, boolean isReturnJsonArray, String json, Class<T> clazz, ITKNetListener<T> listener);

    <T> void post(Context context, String url, String json, boolean isReturnJsonArray, final Class<T> clazz, final ITKNetListener<T> pListener);

    <T> void post(Context context, String url, Object object, Class<T> clazz, ITKNetListener<T> listener);

    <T> void put(Context context, String url, Object object, Class<T> clazz, ITKNetListener<T> listener);

    <T> void delete(Context context, String url, Class<T> clazz, ITKNetListener<T> listener);
}
