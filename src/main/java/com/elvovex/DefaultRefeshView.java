/*
 * Builds a pull-to-refresh header: a 56 by 56 icon sits above a small grey label in a vertical
 * layout as wide as the screen. The RefreshView state callbacks drive it. canRefresh sets the
 * isRefresh flag and beginDown clears it. beginRefresh restarts the refreshing animation loaded
 * from resources on the icon. refreshComplete and stopAnimation clear that animation. Every
 * text-setting callback writes the same waiting message, so the label does not change between
 * states.
 */
package com.elvovex;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultRefeshView extends RefreshView {
	public static final String TAG = "com.elvovex.DefaultRefreshView";

	private LinearLayout mLinearLayout;

	private ImageView mImageView;

	private Animation mRefreshingAnimation;

	private Animation mPullAnimation;

	private TextView mTextView;

	/**
	 * Set to true when the pull passes the maximum distance in canRefresh, and reset to false by
	 * the next beginDown.
	 */
	private boolean isRefresh;

	private boolean isFirstCallBeginDown = true;

	/**
	 * Both screen sizes are in pixels and are filled by getScreenPixel in the constructor; only
	 * the width is used for layout.
	 */
	private int mScreenHeight;
	private int mScreenWidth;

	public DefaultRefeshView(Context context) {
		super(context);
		// Must run before the layout params below are built, because they read mScreenWidth, which
		// would still be 0 otherwise.
		getScreenPixel();
		mLinearLayout = new LinearLayout(context);
		mImageView = new ImageView(context);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// These fixed 56 pixel sizes replace the WRAP_CONTENT values passed to the constructor
		// above.
		layoutParams.width = 56;
		layoutParams.height = 56;
		mImageView.setLayoutParams(layoutParams);
		mImageView.setImageResource(R.drawable.loading_icon);
		
		mTextView = new TextView(context);
		mTextView.setTextSize(12.0F);
		mTextView.setTextColor(getResources().getColor(R.color.default_text_color));
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setPadding(0, 20, 0, 30);
		// This replaces the colour set from the resource two calls earlier, so the label is drawn
		// in light grey (204, 204, 204).
		mTextView.setTextColor(Color.rgb(204, 204, 204));
		
		View view = new View(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(1, 0, 1));
		
		mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mLinearLayout.addView(mImageView);
		mLinearLayout.addView(mTextView);
		addView(mLinearLayout);
		
		mRefreshingAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_refreshing_anim);
		// A linear interpolator keeps the animation at a constant speed and overrides any
		// interpolator declared in the animation resource.
		mRefreshingAnimation.setInterpolator(new LinearInterpolator());
	}

	private void getScreenPixel() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		mScreenWidth = wm.getDefaultDisplay().getWidth();
		mScreenHeight = wm.getDefaultDisplay().getHeight();

	}

	@Override
	public void normal() {
		mTextView.setText("加载中请耐心等待哦！");
		Log.v(TAG, "normal");
	}

	@Override
	public void beginDown(float downRate) {
		Log.d("TAG", "downRate=" + downRate);

		Log.v(TAG, "beginDown");

		if (isFirstCallBeginDown) {
		}
		// Starting a new pull after the threshold was passed clears the flag, so canRefresh must
		// fire again to set it.
		if (isRefresh) {
			isRefresh = false;
		}
		mTextView.setText("加载中请耐心等待哦！");
	}

	/**
	 * Event : When downRate up over than max down distance
	 * 事件:当下拉距离超过限定最大值
	 */
	@Override
	public void canRefresh() {
		Log.v(TAG, "canRefresh");

		isRefresh = true;
		mTextView.setText("加载中请耐心等待哦！");
	}

	/**
	 * Event : When begin to refresh
	 * 事件:开始刷新
	 */
	@Override
	public void beginRefresh() {
		Log.v(TAG, "beginRefresh");

		// Clearing first makes the animation restart from its beginning even if it is already
		// running on the icon.
		mImageView.clearAnimation();
		mImageView.startAnimation(mRefreshingAnimation);

	}

	/**
	 * Event : Refresh is complete
	 * 事件:刷新完成
	 */
	@Override
	public void refreshComplete() {
		Log.v(TAG, "refreshComplete");

		mTextView.setText("加载中请耐心等待哦！");

		// Stops the refreshing animation started in beginRefresh, the same as stopAnimation does.
		mImageView.clearAnimation();
	}

	@Override
	public void beginAnimation() {

	}

	@Override
	public void stopAnimation() {
		mImageView.clearAnimation();
	}

}
