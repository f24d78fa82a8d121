/*
 * Contract with two callbacks, for pull-down refresh and for loading more.
 */
package cn.melvezo.taike.ui.widget;

public interface OnRefreshListener {
    /**
     * 用户下拉刷新回调的接口方法
     */
    public void onDownPullRefresh();
    /**
     * 加载更多的回调接口方法
     */
    public void onLoadingMore();
}
