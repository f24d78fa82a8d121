package com.elvovex;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base for pull-to-refresh header views; each abstract method reacts to one stage of a pull, from
 * normal state through refresh to completion.
 */
public abstract class RefreshView extends FrameLayout {
	@SuppressWarnings("unused")
	private Context mContext;

	public RefreshView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Event : Normal State
	 * 事件:正常状态
	 */
	public abstract void normal();

	/**
	 * Event : When begin to down downRate
	 * 事件:开始下拉刷新
	 * @param downRate 下拉比率
	 */
	public abstract void beginDown(float downRate);
	
	/**
	 * Event : When downRate up over than max down distance
	 * 事件:当下拉距离超过限定最大值
	 */
	public abstract void canRefresh();

	/**
	 * Event : When begin to refresh
	 * 事件:开始刷新
	 */
	public abstract void beginRefresh();

	/**
	 * Event : Refresh is complete
	 * 事件:刷新完成
	 */
	public abstract void refreshComplete();

	/**
	 * Begin Animation
	 * 开始动画
	 */
	public abstract void beginAnimation();

	/**
	 * Stop Animation
	 * 停止动画
	 */
	public abstract void stopAnimation();
	
}
