/*
 * Pager adapter over the caller's BnbBean list. Each page inflates similar_bnb_pager_item, sets
 * the cover height from the screen width, loads the cover and title, and makes the page tappable.
 * instantiateItem adds the page view to the container and returns it as the key, destroyItem
 * removes it, and isViewFromObject matches by identity.
 */
package cn.melvezo.taike.ui.homestay.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * Pages of similar homestays on the detail screen: cover and title. A tap opens
 * BnbDetailActivity for that homestay with the "bid" extra.
 */
public class SimilarBnbPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, so the page count follows the caller's current list.
     */
    private ArrayList<BnbBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public SimilarBnbPagerAdapter(ArrayList<BnbBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.similar_bnb_pager_item, container, false);
        ImageView cover = view.findViewById(R.id.cover);
        TextView title = view.findViewById(R.id.title);
        // Declared final so the click listener keeps this page's homestay.
        final BnbBean item = mData.get(position);
        // The activity makes the pager screen width - 60dp + 70dp high: the cover takes the
        // screen width - 60dp, the title the rest.
        cover.getLayoutParams().height = Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60);
        // Example: with a 1080px screen where 60dp comes to 180px, the cover height is set to
        // 900px before its image is requested.
        Util.loadPic2ImageView(mContext, item.getCover(), cover);
        title.setText(item.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens another detail screen on top of the current one, keyed by the tapped
                // homestay's bid.
                Intent intent = new Intent(mContext, BnbDetailActivity.class);
                intent.putExtra(BnbDetailActivity.BID, item.getBid());
                mContext.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
