/*
 * Supplies banner pages for the home header pager from a list the caller owns and refills in
 * place. Each page inflates an image sized from the screen width, loads the banner cover into it,
 * and on tap opens a screen chosen by the banner's web flag and the page position.
 */
package cn.melvezo.taike.ui.homestay;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvezo.net.model.Banner;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.TKWebActivity;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

public class HomeHeaderPagerAdapter extends PagerAdapter {
  private Context mContext;
  private ArrayList<Banner> mData;
  private LayoutInflater mLayoutInflater;
  /**
   * Read once in the constructor; every page height derives from it.
   */
  private int mScreenWidth;
  private int mPosition;
  private ArrayList<String> mCoverUrl;

  public HomeHeaderPagerAdapter(Context context, ArrayList<Banner> data) {
    this.mContext = context;
    this.mData = data;
    this.mLayoutInflater = LayoutInflater.from(context);
    mScreenWidth = Util.getScreenWidth(context);

  }

  @Override
  public int getCount() {
    return mData.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Every page is built again on notifyDataSetChanged, so a new banner list shows its own covers
    // and links.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    View view = mLayoutInflater.inflate(R.layout.home_header_pager_adapter_item, null);
    ImageView cover = view.findViewById(R.id.cover);
    // Overwritten by every page built; click handling uses the final position parameter captured
    // for each page instead.
    mPosition = position;
    final Banner data = mData.get(mPosition);
    // The height is the screen width times 0.56215, for example 1080 px wide gives 607 px.
    cover.getLayoutParams().height = (int) (mScreenWidth * 0.56215);
    Util.loadPic2ImageView(mContext, data.getCover(), cover);
    container.addView(view);

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        Log.v("TAG___________________", position + "");

        // A web flag of "0" opens an in-app screen; any other value opens the URL in
        // TKWebActivity. In the fragment's padded list, position 1 is the first real banner and
        // position 2 the second.
        if ("0".equals(data.getWeb())) {
          intent.putExtra("URL", data.getUrl());//内部页面
          if (position == 2) {
            intent.putExtra("TITLE", "年 度 榜 单");
            intent.setClass(mContext, BillBoardListActivity.class);
          } else if (position == 1) {
            intent.putExtra("TITLE", "最 新 推 荐");
            intent.setClass(mContext, RecommendBnbActivity.class);
          } else {
            intent.putExtra("TITLE", "");
            intent.setClass(mContext, BillBoardListActivity.class);
          }
        } else {
          intent.putExtra("URL", data.getUrl());//外链
          intent.setClass(mContext, TKWebActivity.class);
        }

        mContext.startActivity(intent);
      }
    });
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the view this page added, so each page is rebuilt from the current list when it is
    // needed again.
    container.removeView((View) object);
  }

}
