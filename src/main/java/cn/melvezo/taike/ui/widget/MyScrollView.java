package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when the content leaves the top (SCROLL_AWAY_FROM_TOP, 1) and
 * when it is back at the top (SCROLL_AT_TOP, 16). Each code is reported once per change.
 */
public class MyScrollView extends ScrollView {

    public static final int SCROLL_AWAY_FROM_TOP = 1;
    public static final int SCROLL_AT_TOP = 16;

    public interface ScrollViewListener {
        void scrollOrientation(int direction);
    }

    private ScrollViewListener mListener;
    private int mLastDirection = SCROLL_AT_TOP;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmListener(ScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int direction = t > 0 ? SCROLL_AWAY_FROM_TOP : SCROLL_AT_TOP;
        if (direction != mLastDirection) {
            mLastDirection = direction;
            if (mListener != null) {
                mListener.scrollOrientation(direction);
            }
        }
    }
}
