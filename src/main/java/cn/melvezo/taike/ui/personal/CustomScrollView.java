/*
 * Reports every scroll-offset change of a ScrollView to one optional listener, after the base
 * class has handled the change.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that hands every scroll position change to its OnScrollChanged listener.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollChanged {
        void change(int l, int t, int oldl, int oldt);
    }

    private OnScrollChanged mOnScrollChanged;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null stops the callbacks; a later call replaces the earlier listener.
     */
    public void setmOnScrollChanged(OnScrollChanged onScrollChanged) {
        mOnScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) {
            // t and oldt are the new and previous vertical offsets. For example, scrolling down
            // 30px from 100 gives t = 130 and oldt = 100.
            mOnScrollChanged.change(l, t, oldl, oldt);
        }
    }
}
