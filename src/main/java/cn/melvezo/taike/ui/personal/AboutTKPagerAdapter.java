/*
 * Supplies a ViewPager with one image page per drawable id, in array order. instantiateItem
 * inflates a page, shows the drawable at that position, adds the page to the container and returns
 * the page itself as its key. isViewFromObject and destroyItem rely on that key being the view.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvezo.taike.R;

/**
 * One image page per drawable id, in array order; the page count is the array length.
 */
public class AboutTKPagerAdapter extends PagerAdapter {
    private int[] mDrawableIds;
    private LayoutInflater mInflater;

    public AboutTKPagerAdapter(int[] drawableIds, Context context) {
        mDrawableIds = drawableIds;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty array gives no pages; a null array throws here.
        return mDrawableIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's root must be an ImageView or this cast throws. Inflating with attachToRoot
        // false returns that root unattached, so it is added to the container by hand below.
        ImageView image = (ImageView) mInflater.inflate(R.layout.about_tk_pager_item, container, false);
        image.setImageResource(mDrawableIds[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
