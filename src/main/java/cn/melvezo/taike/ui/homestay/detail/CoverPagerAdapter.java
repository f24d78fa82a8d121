/*
 * Pager adapter over a list of image URL strings. Each page inflates cover_pager_item and loads
 * its URL into the image view. The page view is both added to the container and returned as the
 * key, which isViewFromObject compares by identity.
 */
package cn.melvezo.taike.ui.homestay.detail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * One page per image URL of the detail screen's cover pager. The page count is the list size,
 * which the activity shows as "n/size".
 */
public class CoverPagerAdapter extends PagerAdapter {
    /**
     * Held by reference; an empty list gives zero pages.
     */
    private ArrayList<String> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public CoverPagerAdapter(ArrayList<String> urls, Context context) {
        this.mData = urls;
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
        View view = mInflater.inflate(R.layout.cover_pager_item, container, false);
        ImageView cover = view.findViewById(R.id.cover);
        Util.loadPic2ImageView(mContext, mData.get(position), cover);
        // Needed because inflate did not attach the page; destroyItem removes this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
