package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for use inside a vertically scrolling parent: while a drag is mostly horizontal it asks
 * the parent not to intercept, so the parent only takes vertical drags.
 */
public class ViewPagerInListView extends ViewPager {

    private float mDownX;
    private float mDownY;

    public ViewPagerInListView(Context context) {
        super(context);
    }

    public ViewPagerInListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Keep the gesture until its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Vertical-or-equal moves hand the gesture back to the parent.
                boolean horizontal = Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY);
                getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
