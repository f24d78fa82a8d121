/*
 * Maps each SearchListBean's type to one of three row kinds and fills that row from the bean.
 * getView asks getItemViewType for the kind and inflates a layout only when no recycled view is
 * given. The text of non-homestay rows comes from headerText. SearchResultAdapter overrides both
 * methods, and VIEW_HEADER and VIEW_BNB are package-visible so that it can return them.
 */
package cn.melvezo.taike.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.SearchListBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * Suggestion list of SearchActivity. Types: 0 and 2 are section headers (text in title), 1 is a
 * homestay (cover, title, subTitle), 3 and 5 are hot words (title only). Clicks are handled by
 * SearchActivity.
 */
public class SearchAdapter extends BaseAdapter {
    static final int VIEW_HEADER = 0;
    static final int VIEW_BNB = 1;
    private static final int VIEW_WORD = 2;
    private ArrayList<SearchListBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public SearchAdapter(ArrayList<SearchListBean> data, Context context) {
        mData = data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 to 2), because the ListView keeps a
        // separate pool of recycled views for each type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1, 3 and 5 falls to the header layout. For example, 0, 2 or an
        // unexpected 4 all become VIEW_HEADER.
        switch (mData.get(position).getType()) {
            case 1:
                return VIEW_BNB;
            case 3:
            case 5:
                return VIEW_WORD;
            default:
                return VIEW_HEADER;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchListBean item = mData.get(position);
        if (getItemViewType(position) == VIEW_BNB) {
            ItemHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.search_list_item, parent, false);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.title.setText(item.getTitle());
            holder.subtitle.setText(item.getSubTitle());
            Util.loadPic2ImageView(mContext, item.getCover(), holder.cover);
        } else {
            // header and hot-word rows are a single TextView each
            if (convertView == null) {
                // convertView always comes from the same view type, so a recycled header is never
                // reused as a hot-word row. That is why choosing the layout only on inflation is
                // enough.
                int layout = getItemViewType(position) == VIEW_WORD
                        ? R.layout.search_word_list_item : R.layout.search_header_list_item;
                convertView = mInflater.inflate(layout, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.title)).setText(headerText(item));
        }
        return convertView;
    }

    /** The text of a header or hot-word row. */
    String headerText(SearchListBean item) {
        return item.getTitle();
    }

    /**
     * Caches the three views of a homestay row, so that rebinding a recycled row skips the
     * lookups.
     */
    static class ItemHolder {
        ImageView cover;
        TextView title;
        TextView subtitle;

        ItemHolder(View view) {
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }
    }
}
