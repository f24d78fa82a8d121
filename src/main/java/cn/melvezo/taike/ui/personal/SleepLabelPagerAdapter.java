package cn.melvezo.taike.ui.personal;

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
 * Full-screen sleep-sign images. The list comes from the "url" extra and is null when the extra is
 * missing, which shows no page. The pages are not clickable, so a tap reaches the pager's touch
 * listener in SleepLabelFullScreenActivity (which closes the screen).
 */
public class SleepLabelPagerAdapter extends PagerAdapter {
    private ArrayList<String> mUrls;
    private Context mContext;
    private LayoutInflater mInflater;

    public SleepLabelPagerAdapter(ArrayList<String> urls, Context context) {
        mUrls = urls;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mUrls != null ? mUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = (ImageView) mInflater.inflate(R.layout.sleep_label_pager_item, container, false);
        Util.loadPic2ImageView(mContext, mUrls.get(position), image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
