/*
 * Callback for one request; action tells the caller which request finished.
 */
package cn.melvezo.sdk.interfaces;

/**
 * 服务器数据返回回调
 */
public interface ITKNetListener<T> {
    void success(int action, T data);

    void failed(int action, String error);
}
