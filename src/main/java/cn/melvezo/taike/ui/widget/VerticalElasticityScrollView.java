package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ScrollView;

/**
 * ScrollView with two screen-high pages that switches page when a vertical drag
 * longer than a third of the screen height is released.
 */
public class VerticalElasticityScrollView extends ScrollView {

    public final static String TAG = VerticalElasticityScrollView.class.getName();

    private int mScreenHeight;

    private ScrollCallBack mScrollCallBack;



    private int mDownY;

    private int mUpY;

    /**
     * Page index, either 0 or 1. The page top is index * mScreenHeight.
     */
    private int mCurrentView = 0;

    /**
     * Reads the screen height used as the page height
     * @param context
     * @param attrs
     */
    public VerticalElasticityScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(metrics);
        // Full display height, not the view height. Both pages are assumed to be this tall.
        mScreenHeight = metrics.heightPixels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Records the y position of the down event
     * @param ev
     * @return the result of the default handling
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Also recorded here because when a child consumes the down event, onTouchEvent
                // never sees it.
                mDownY = y;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Decides on release whether to switch to the other page or snap back
     * @param event
     * @return true when the release was handled here, otherwise the default result
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                break;
            case MotionEvent.ACTION_UP:
                // The switch threshold is mScreenHeight / 3 in integer division. At 1920 px it is
                // 640, so a 641 px drag switches and 640 snaps back.
                mUpY = y;

                // Drags toward a side with no further page fall through to normal scrolling.
                if (mCurrentView == 1 && mUpY < mDownY) {//slide up rather than slide down

                    // Do nothing
                } else if (mCurrentView == 0 && mUpY > mDownY){//slide down rather than slide up

                    // Do nothing
                } else if (mCurrentView == 0 && mUpY < mDownY && mDownY - mUpY > mScreenHeight / 3) {//slide up to switch view
                    mCurrentView ++;
                    smoothScrollTo(0, mCurrentView * mScreenHeight);
                    if (mScrollCallBack != null)
                        mScrollCallBack.onScrollToNextPage();
                    // Consuming the up event keeps ScrollView from starting its own fling over the
                    // snap.
                    return true;
                } else if (mCurrentView == 0 && mUpY < mDownY && mDownY - mUpY <= mScreenHeight / 3) {//not allowed to switch view
                    smoothScrollTo(0, mCurrentView * mScreenHeight);
                    return true;
                } else  if (mCurrentView == 1 && mUpY > mDownY && mUpY - mDownY > mScreenHeight / 3) {
                    // Switches back only when at or above the second page's top. Further down, the
                    // release scrolls normally.
                    if (getScrollY() <= mScreenHeight) {//slide down to switch view
                        mCurrentView --;
                        smoothScrollTo(0, 0);
                        if (mScrollCallBack != null)
                            mScrollCallBack.onScrollToBeforePage();
                        return true;
                    }
                } else  if (mCurrentView == 1 && mUpY > mDownY && mUpY - mDownY <= mScreenHeight / 3
                        && getScrollY() < mScreenHeight) {//means cannot switch pages

                    // Snaps back only while scrolled above the second page's top.
                    smoothScrollTo(0, mCurrentView * mScreenHeight);
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Called by external classes to scroll back to the first page
     */
    public void setPositionTop() {
        // The callback fires even when the view is already on the first page.
        mCurrentView = 0;
        smoothScrollTo(0, 0);
        if (mScrollCallBack != null)
            mScrollCallBack.onScrollToBeforePage();
    }

    /**
     * Slide callback
     */
    public interface ScrollCallBack {

        public void onScrollToNextPage();

        public void onScrollToBeforePage();
    }

    public void setmScrollCallBack(ScrollCallBack mScrollCallBack) {
        this.mScrollCallBack = mScrollCallBack;
    }

    public ScrollCallBack getmScrollCallBack() {
        return mScrollCallBack;
    }
}
