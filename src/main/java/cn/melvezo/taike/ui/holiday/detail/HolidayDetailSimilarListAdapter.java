/*
 * Builds one pager page per HolidayAestheticBean in the caller's list. Each page inflates the item
 * layout, sizes the cover, loads the image and title, and gets a tap that starts
 * HolidayDetailActivity with the item's aid and title. The pager adds and removes pages through
 * instantiateItem and destroyItem, and the inflated view itself serves as the page key.
 */
package cn.melvezo.taike.ui.holiday.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.HolidayAestheticBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * Pages of similar holiday items (cover + title). The host sets the pager height to
 * screen width - 60dp + 70dp, so the cover is screen width - 60dp high and the title gets the rest.
 * A tap opens that item's HolidayDetailActivity.
 */
public class HolidayDetailSimilarListAdapter extends PagerAdapter {
    /**
     * Held by reference, so the page count follows the caller's list, and the caller must call
     * notifyDataSetChanged after changing it.
     */
    private ArrayList<HolidayAestheticBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public HolidayDetailSimilarListAdapter(ArrayList<HolidayAestheticBean> data, Context context) {
        mData = data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declared final so the click listener below captures this page's item.
        final HolidayAestheticBean item = mData.get(position);
        View view = mInflater.inflate(R.layout.holiday_detail_similar_pager_item, container, false);
        ImageView cover = view.findViewById(R.id.cover);
        TextView title = view.findViewById(R.id.title);
        // Example: if the screen is 1080px wide and 60dp comes to 180px, the cover is 1080 - 180 =
        // 900px high.
        cover.getLayoutParams().height = Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60);
        Util.loadPic2ImageView(mContext, item.getCover(), cover);
        title.setText(item.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HolidayDetailActivity.class);
                intent.putExtra(HolidayDetailActivity.HOLIDAY_ID, item.getAid());
                intent.putExtra(HolidayDetailActivity.HOLIDAY_TITLE, item.getTitle());
                mContext.startActivity(intent);
            }
        });
        // The page was inflated with attachToRoot false, so it must be added here; destroyItem
        // removes the same view again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
