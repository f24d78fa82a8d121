package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView with header views. Each header fills one whole row: it takes getNumColumns() positions,
 * the header itself in the first cell (drawn across the row) and blank cells after it. So with
 * two columns and one header, the first item is at position 2.
 */
public class HeaderGridView extends GridView {

    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private HeaderAdapter mHeaderAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before setAdapter.
     */
    public void addHeaderView(View view) {
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        mHeaderViews.add(container);
    }

    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mHeaderViews.isEmpty()) {
            super.setAdapter(adapter);
            return;
        }
        mHeaderAdapter = new HeaderAdapter(adapter);
        super.setAdapter(mHeaderAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is only known after measuring (auto_fit); positions depend on it.
        if (mHeaderAdapter != null) {
            mHeaderAdapter.setNumColumns(getNumColumns());
        }
    }

    /**
     * Header cell: as wide as the grid, though placed in the first column.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = HeaderGridView.this.getMeasuredWidth()
                    - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Blank cell after a header, as tall as the header so the row keeps the header's height.
     */
    private static class BlankCell extends View {
        private final View mHeader;

        BlankCell(Context context, View header) {
            super(context);
            mHeader = header;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeader.getMeasuredHeight());
        }
    }

    /**
     * Puts the header cells before the wrapped adapter's items and forwards its change
     * notifications.
     */
    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;
        private int mNumColumns = 1;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            int columns = getNumColumns();
            if (columns > 0) {
                mNumColumns = columns;
            }
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void setNumColumns(int numColumns) {
            if (numColumns > 0 && numColumns != mNumColumns) {
                mNumColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        private int headerCells() {
            return mHeaderViews.size() * mNumColumns;
        }

        @Override
        public int getCount() {
            return headerCells() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Header cells are never recycled.
            return position < headerCells() ? ITEM_VIEW_TYPE_IGNORE
                    : mAdapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerCells()) {
                View header = mHeaderViews.get(position / mNumColumns);
                if (position % mNumColumns == 0) {
                    return header;
                }
                return new BlankCell(parent.getContext(), header);
            }
            return mAdapter.getView(position - headerCells(), convertView, parent);
        }
    }
}
