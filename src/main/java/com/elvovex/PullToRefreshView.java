package com.elvovex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container. Its first child is a DefaultRefeshView header hidden above the top;
 * the second (from XML) is the scrolling content. A downward drag while the content is at its top
 * pulls both down; released past the header height it starts refreshing and calls onRefresh(),
 * and setRefreshing(false) slides the header away again.
 */
public class PullToRefreshView extends ViewGroup {

	public interface OnRefreshListener {
		/** A pull has started. */
		void onBeginPullDown();

		/** The pull was released far enough: reload the data, then call setRefreshing(false). */
		void onRefresh();

		/** setRefreshing(false) ended the refresh. */
		void onRefreshComplete();
	}

	/** The content follows the finger at half speed. */
	private static final float DRAG_RATE = 0.5f;

	private RefreshView mHeaderView;
	private OnRefreshListener mListener;
	private final int mTouchSlop;

	private float mInitialY;
	private float mInitialX;
	private boolean mIsBeingDragged;
	private boolean mCanRefreshReported;
	private boolean mRefreshing;
	private float mOffset;
	private ValueAnimator mAnimator;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderView = new DefaultRefeshView(context);
		mHeaderView.normal();
		// Added in the constructor, so it is child 0 and the inflated content is child 1.
		addView(mHeaderView);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	/**
	 * Colour of the area behind the header.
	 */
	public void setmTargetColor(int color) {
		mHeaderView.setBackgroundColor(color);
	}

	/**
	 * true shows the header as refreshing (without calling onRefresh); false ends a refresh.
	 */
	public void setRefreshing(boolean refreshing) {
		if (refreshing == mRefreshing) {
			return;
		}
		mRefreshing = refreshing;
		if (refreshing) {
			mHeaderView.beginRefresh();
			animateOffsetTo(mHeaderView.getMeasuredHeight());
		} else {
			mHeaderView.refreshComplete();
			animateOffsetTo(0);
			if (mListener != null) {
				mListener.onRefreshComplete();
			}
		}
	}

	private View getTarget() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		View target = getTarget();
		if (target != null) {
			target.measure(
					MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The header sits just above the top edge; the offset moves both down as translationY.
		mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), r - l, 0);
		View target = getTarget();
		if (target != null) {
			target.layout(getPaddingLeft(), getPaddingTop(),
					getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
		}
	}

	private boolean canChildScrollUp() {
		View target = getTarget();
		return target != null && target.canScrollVertically(-1);
	}

	/**
	 * Starts a drag once the finger has moved down by more than the touch slop, mostly vertically,
	 * while the content is at its top and no refresh runs.
	 */
	private void startDragIfNeeded(MotionEvent ev) {
		float dy = ev.getY() - mInitialY;
		float dx = ev.getX() - mInitialX;
		if (!mIsBeingDragged && !mRefreshing && dy > mTouchSlop && dy > Math.abs(dx) && !canChildScrollUp()) {
			mIsBeingDragged = true;
			mCanRefreshReported = false;
			// Measured from here, so the content does not jump by the slop.
			mInitialY = ev.getY();
			if (mAnimator != null) {
				mAnimator.cancel();
			}
			mHeaderView.beginDown(0);
			if (mListener != null) {
				mListener.onBeginPullDown();
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialX = ev.getX();
				mInitialY = ev.getY();
				mIsBeingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				startDragIfNeeded(ev);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mIsBeingDragged = false;
				break;
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Reached only when no child took the down; keep the gesture to watch for a pull.
				mInitialX = ev.getX();
				mInitialY = ev.getY();
				mIsBeingDragged = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				startDragIfNeeded(ev);
				if (mIsBeingDragged) {
					float offset = Math.max(0, (ev.getY() - mInitialY) * DRAG_RATE);
					setOffset(offset);
					float threshold = mHeaderView.getMeasuredHeight();
					mHeaderView.beginDown(threshold > 0 ? offset / threshold : 1);
					if (offset >= threshold && !mCanRefreshReported) {
						mCanRefreshReported = true;
						mHeaderView.canRefresh();
					} else if (offset < threshold) {
						mCanRefreshReported = false;
					}
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mIsBeingDragged) {
					mIsBeingDragged = false;
					if (ev.getActionMasked() == MotionEvent.ACTION_UP
							&& mOffset >= mHeaderView.getMeasuredHeight()) {
						mRefreshing = true;
						mHeaderView.beginRefresh();
						animateOffsetTo(mHeaderView.getMeasuredHeight());
						if (mListener != null) {
							mListener.onRefresh();
						}
					} else {
						mHeaderView.normal();
						animateOffsetTo(0);
					}
				}
				return true;
		}
		return true;
	}

	private void setOffset(float offset) {
		mOffset = offset;
		mHeaderView.setTranslationY(offset);
		View target = getTarget();
		if (target != null) {
			target.setTranslationY(offset);
		}
	}

	private void animateOffsetTo(float offset) {
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		mAnimator = ValueAnimator.ofFloat(mOffset, offset);
		mAnimator.setDuration(200);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setOffset((Float) animation.getAnimatedValue());
			}
		});
		mAnimator.start();
	}
}
