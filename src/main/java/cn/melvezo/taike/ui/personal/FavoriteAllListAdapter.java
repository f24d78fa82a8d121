/*
 * Lists the entries of one favourite group, each with cover, title and subtitle, one row per list
 * element, so a row's position equals its list index. getView reads the item first, then either
 * reuses the recycled row with its ViewHolder tag or inflates a new row, and rebinds all three
 * views every time. The adapter holds the caller's list itself, so edits to it appear after the
 * caller notifies the adapter.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.response.FavoriteGroupByType;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * Every entry of one favourite group, in list order (FavoriteAllListActivity indexes the same list
 * on item click, so there is no header row).
 */
public class FavoriteAllListAdapter extends BaseAdapter {
    /**
     * Must be non-null; every method sizes or indexes it directly.
     */
    private ArrayList<FavoriteGroupByType.FavoriteList> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public FavoriteAllListAdapter(ArrayList<FavoriteGroupByType.FavoriteList> data, Context context) {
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
        // The id equals the position, matching the one-to-one index mapping with no header row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavoriteGroupByType.FavoriteList item = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.favorite_all_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every row this adapter creates carries a ViewHolder tag, so the cast holds for
            // recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinding every field on each call keeps recycled rows from showing the previous entry.
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubTitle());
        Util.loadPic2ImageView(mContext, item.getCover(), holder.cover);
        return convertView;
    }

    /**
     * Static, since it needs only the row view and nothing from the adapter.
     */
    static class ViewHolder {
        ImageView cover;
        TextView title;
        TextView subtitle;

        ViewHolder(View view) {
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }
    }
}
