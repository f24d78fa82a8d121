/*
 * Keeps this ListView from taking horizontal drags away from its children. During each gesture it
 * adds up the absolute x and y movement since the down event. Once the x total is larger than the
 * y total, it declines to intercept, so the child keeps the touch stream; otherwise the default
 * ListView interception decides.
 */
package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ListViewIncludeViewPager extends ListView{

    private float mLastX;
    private float mLastY;
    private float mDistanceX;
    private float mDistanceY;

    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    int mLastAct = -1;
    boolean mIntercept = false;

    public ListViewIncludeViewPager(Context context) {
        super(context);
    }

    public ListViewIncludeViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewIncludeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor creates the detector, so it stays null after the
        // other constructors.
        mGestureDetector = new GestureDetector(new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset the totals on each down so one gesture's movement never carries into the
                // next.
                mDistanceX = mDistanceY = 0f;
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();
                // These are sums of absolute steps, not net displacement; for example, steps of
                // (10,2) then (8,3) give X=18 and Y=5, so interception is declined.
                mDistanceX += Math.abs(curX - mLastX);
                mDistanceY += Math.abs(curY - mLastY);
                mLastX = curX;
                mLastY = curY;
                // Mostly horizontal movement is left to the child (e.g. a ViewPager)
                if (mDistanceX > mDistanceY) {
                    mIntercept = true;
                    mLastAct = MotionEvent.ACTION_MOVE;
                    // Returning here skips super, so ListView's own interception logic does not
                    // see this move.
                    return false;
                }
                break;

        }
        mLastAct = event.getAction();
        mIntercept = false;
        return super.onInterceptTouchEvent(event);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // An equal step counts as vertical; true is returned only when the horizontal step is
            // strictly larger.
            if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                return false;
            }
            return true;
        }
    }
}
