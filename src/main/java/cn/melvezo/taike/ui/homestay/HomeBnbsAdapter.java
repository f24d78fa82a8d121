package cn.melvezo.taike.ui.homestay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;

import java.util.ArrayList;

/**
 * Rows of homestays on the home tab, below the fragment's two header views, and in the other homestay lists.
 * Keeps the caller's list; the caller refills it and calls notifyDataSetChanged.
 * The screen sets no item listener, so a row tap opens BnbDetailActivity with the "bid" extra.
 */
public class HomeBnbsAdapter extends BaseAdapter {
    private ArrayList<BnbBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public HomeBnbsAdapter(ArrayList<BnbBean> data, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.home_bnbs_list_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final BnbBean item = mData.get(position);
        Util.loadPic2ImageView(mContext, item.getCover(), holder.cover);
        holder.title.setText(item.getTitle());
        holder.summary.setText(item.getSubTitle1());
        // An empty distance hides the distance text, as on the detail screen.
        if (TextUtils.isEmpty(item.getDistance())) {
            holder.distance.setVisibility(View.GONE);
        } else {
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText(item.getDistance());
        }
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

    static class ViewHolder {
        ImageView cover;
        TextView title;
        TextView summary;
        TextView distance;

        ViewHolder(View view) {
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            summary = view.findViewById(R.id.summary);
            distance = view.findViewById(R.id.distance);
        }
    }
}
