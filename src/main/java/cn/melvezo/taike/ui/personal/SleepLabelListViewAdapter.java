/*
 * Fills a ListView from a shared list of SleepLabelPerMonthBean, building each row's content on
 * demand. getView gathers the month's image URLs into a fresh list. It then adds image views,
 * sized from the screen width, in horizontal LinearLayouts and loads each picture through Util.
 * Each image's click listener keeps that list and its own index, and passes both as the URL and
 * POSITION extras.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvezo.net.model.SleepLabelBean;
import cn.melvezo.net.model.SleepLabelPerMonthBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * One row per month: the month label (createTime) and that month's sleep signs, three per line.
 * A tap on a sign opens SleepLabelFullScreenActivity on the month's images at the tapped one.
 */
public class SleepLabelListViewAdapter extends BaseAdapter {
    private static final int COLUMNS = 3;
    private Context mContext;
    /**
     * Held by reference, so changes made by the caller show only after notifyDataSetChanged.
     */
    private ArrayList<SleepLabelPerMonthBean> mData;
    private LayoutInflater mInflater;

    public SleepLabelListViewAdapter(Context context, ArrayList<SleepLabelPerMonthBean> data) {
        mContext = context;
        mData = data;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        SleepLabelPerMonthBean month = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.sleep_label_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.month.setText(month.getCreateTime());
        // A recycled row still holds the previous month's images, so they are removed before the
        // new ones are added.
        holder.labelContainer.removeAllViews();

        // labels is the response content and may be null for a month without signs
        final ArrayList<String> urls = new ArrayList<>();
        if (month.getLabels() != null) {
            for (SleepLabelBean label : month.getLabels()) {
                urls.add(label.getImage());
            }
        }

        // sleep_label_list_item has 12dp padding on each side; 4dp margin around each image
        int margin = Util.dip2px(mContext, 4);
        // Example: a 1080px screen at density 3 gives a margin of 12px and a padding of 72px.
        // (1080 - 72) / 3 = 336, minus 24 gives a width of 312, and the height is 312 * 4 / 3 =
        // 416.
        int width = (Util.getScreenWidth(mContext) - Util.dip2px(mContext, 24)) / COLUMNS - 2 * margin;
        int height = width * 4 / 3;
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // Because 0 % 3 == 0, row is created before it is first used. Five images give two
            // rows, and the second holds only two images.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                holder.labelContainer.addView(row);
            }
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(margin, margin, margin, margin);
            row.addView(image, params);
            Util.loadPic2ImageView(mContext, urls.get(i), image);
            // The listener cannot capture the loop variable, so the index is copied into a final
            // local. urls is also final, and all of this month's images share it.
            final int pos = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SleepLabelFullScreenActivity.class);
                    // Passing the month's whole list lets the full-screen pager swipe across every
                    // image of the month, starting at pos.
                    intent.putStringArrayListExtra(SleepLabelFullScreenActivity.URL, urls);
                    intent.putExtra(SleepLabelFullScreenActivity.POSITION, pos);
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Keeps the two lookups for an inflated row, so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView month;
        LinearLayout labelContainer;

        ViewHolder(View view) {
            month = view.findViewById(R.id.month);
            labelContainer = view.findViewById(R.id.label_container);
        }
    }
}
