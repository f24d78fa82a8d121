package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView that loads more at its end: when a scroll stops with the last row in view, it shows a
 * "loading" footer and calls OnRefreshListener.onLoadingMore(); hideFooterView() ends the load.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private LinearLayout mFooterView;
    private LinearLayout mFooterContent;
    private OnRefreshListener mOnRefreshListener;
    private boolean isLoadingMore;

    public RefreshListView(Context context) {
        super(context);
        initFooterView(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooterView(context);
    }

    private void initFooterView(Context context) {
        mFooterContent = new LinearLayout(context);
        mFooterContent.setOrientation(LinearLayout.HORIZONTAL);
        mFooterContent.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooterContent.setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mFooterContent.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.rgb(153, 153, 153));
        text.setPadding(padding, 0, 0, 0);
        mFooterContent.addView(text);

        // The wrapper stays in the list; hiding its content shrinks it to zero height.
        mFooterView = new LinearLayout(context);
        mFooterView.addView(mFooterContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mFooterContent.setVisibility(GONE);
        addFooterView(mFooterView, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Hides the footer once a load-more request has ended, allowing the next one.
     */
    public void hideFooterView() {
        mFooterContent.setVisibility(GONE);
        isLoadingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a scroll that stops (or flings) at the last row loads more, so a short list does not
        // keep loading by itself on layout.
        if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && !isLoadingMore && mOnRefreshListener != null
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            isLoadingMore = true;
            mFooterContent.setVisibility(VISIBLE);
            setSelection(getCount() - 1);
            mOnRefreshListener.onLoadingMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
