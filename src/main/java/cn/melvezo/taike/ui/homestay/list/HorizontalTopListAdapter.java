/*
 * ListView adapter over the caller's BillBoardBean list. Each row shows the entry's cover, title
 * and first subtitle, and a tap starts BnbDetailActivity for that entry's bid. getView reuses a
 * recycled row when one is given and keeps its looked-up views in a ViewHolder stored as the row's
 * tag.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.BillBoardBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;

import java.util.ArrayList;

/**
 * Entries of one billboard. Keeps the caller's list; the caller refills it and calls
 * notifyDataSetChanged. The screen sets no item listener, so a row tap opens BnbDetailActivity
 * with the "bid" extra.
 */
public class HorizontalTopListAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount, getItem and getView all read the caller's current list.
     */
    private ArrayList<BillBoardBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public HorizontalTopListAdapter(Context context, ArrayList<BillBoardBean> data) {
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
        // The id is just the position, so the same entry gets a different id after items ahead of
        // it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and tagged only when no recycled view is given; a recycled row already
        // carries its ViewHolder tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.horizontal_top_list_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Declared final so the listener set below opens this entry rather than one from a later
        // getView call.
        final BillBoardBean item = mData.get(position);
        Util.loadPic2ImageView(mContext, item.getCover(), holder.cover);
        holder.title.setText(item.getTitle());
        holder.summary.setText(item.getSubTitle1());
        // A new listener is set on every call, so a reused row never opens the entry it showed
        // before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BnbDetailActivity.class);
                intent.putExtra(BnbDetailActivity.BID, item.getBid());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the three child views so findViewById runs once per inflated row instead of on every
     * getView.
     */
    static class ViewHolder {
        ImageView cover;
        TextView title;
        TextView summary;

        ViewHolder(View view) {
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            summary = view.findViewById(R.id.summary);
        }
    }
}
