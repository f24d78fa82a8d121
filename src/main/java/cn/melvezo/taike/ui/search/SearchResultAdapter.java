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
 * Result list of SearchActivity. Type 0 is a section header whose text is the label (必住民宿,
 * 度假美学, 目的地, 主题); types 1 (homestay), 2 (holiday), 3 (city) and 5 (topic) are rows with
 * cover, title and subTitle. Clicks are handled by SearchActivity.
 */
public class SearchResultAdapter extends BaseAdapter {
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM = 1;
    private ArrayList<SearchListBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public SearchResultAdapter(ArrayList<SearchListBean> data, Context context) {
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
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType() == 0 ? VIEW_HEADER : VIEW_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchListBean item = mData.get(position);
        if (getItemViewType(position) == VIEW_HEADER) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.search_header_list_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.title)).setText(item.getLabel());
            return convertView;
        }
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
        return convertView;
    }

    static class ItemHolder {
        ImageView cover;
        TextView title;
        TextView subtitle;

        ItemHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
        }
    }
}
