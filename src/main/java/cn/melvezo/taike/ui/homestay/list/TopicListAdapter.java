/*
 * Fills a grid of topic cells from a list of BnbsTypeBean, showing each topic's cover, title and
 * first subtitle. getView inflates a cell only when the grid has none to recycle, keeps the cell's
 * child views in a ViewHolder stored as the view tag, and rebinds every field on each call. The
 * list is held by reference, so the caller edits it and then notifies the adapter.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.BnbsTypeBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * Grid cells of topics (cover, title, summary), the topic counterpart of CityListAdapter.
 * TopicsListActivity handles the item clicks itself.
 */
public class TopicListAdapter extends BaseAdapter {
    /**
     * Must not be null: getCount and getView read it directly.
     */
    private ArrayList<BnbsTypeBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public TopicListAdapter(ArrayList<BnbsTypeBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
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
        // Position doubles as the id, so ids do not follow an item when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.topic_list_item, parent, false);
            // The holder is created only here, so the cover height in its constructor is set once
            // per inflated cell.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        BnbsTypeBean item = mData.get(position);
        // All three views are set on every call, because a recycled cell still shows the previous
        // topic's values.
        Util.loadPic2ImageView(mContext, item.getCover(), holder.cover);
        holder.title.setText(item.getTitle());
        holder.summary.setText(item.getSubTitle1());
        return convertView;
    }

    /**
     * Inner rather than static because the constructor reads mContext. Example: on a 1080px wide
     * screen where dip2px gives 60px for 20dp, the cover height is (1080 - 60) / 2 = 510px.
     */
    class ViewHolder {
        ImageView cover;
        TextView title;
        TextView summary;

        ViewHolder(View view) {
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            summary = view.findViewById(R.id.summary);
            // Two columns: the cover is as high as half of the screen width minus 20dp, as in
            // CityListAdapter.
            cover.getLayoutParams().height = (Util.getScreenWidth(mContext) - Util.dip2px(mContext, 20.0F)) / 2;
        }
    }
}
