/*
 * A RecyclerView that asks the parent given through setmParent not to intercept touches while the
 * drag is mostly horizontal. Direction is measured from the down point to the current point and
 * judged again on every move, so a drag that turns vertical frees the parent again. With no parent
 * set, it acts as a plain RecyclerView.
 */
package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class RecyclerViewInListView extends RecyclerView {

    /**
     * The down point of the current gesture, recorded in onTouchEvent.
     */
    private float downX;

    private float downY;
    private ViewGroup mParent;

    public RecyclerViewInListView(Context context) {
        super(context);
    }

    public RecyclerViewInListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewInListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be set before touches arrive for the lock to apply; null disables it.
     */
    public void setmParent(ViewGroup mParent) {
        this.mParent = mParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Keep horizontal drags from being taken over by the parent
                if (Math.abs(downX - e.getX()) > Math.abs(downY - e.getY()) && mParent != null) {
                    mParent.requestDisallowInterceptTouchEvent(true);
                } else if (mParent != null) {
                    mParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
