/*
 * Feeds the holiday list: each row is inflated from holiday_home_list_item once, and recycled rows
 * reuse the ViewHolder stored in the view tag. getView fills the cover, subtitle, title,
 * collection count and channel from the item, and sets the new and hot badges and the spacer
 * between them. The list object is the caller's own, so the caller changes it in place and then
 * calls notifyDataSetChanged.
 */
package cn.melvezo.taike.ui.holiday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melvezo.net.model.HolidayAestheticBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeHolidayAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The same list instance the fragment clears and refills; a null list gives a count of zero.
     */
    private ArrayList<HolidayAestheticBean> mData;

    public HomeHolidayAdapter(Context context, ArrayList<HolidayAestheticBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < getCount() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reloaded in
        // a different order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolidayAestheticBean item = mData.get(position);
        ViewHolder holder = null;
        // Only a new row inflates and binds a holder; a recycled row takes its holder from the tag
        // set here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.holiday_home_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        // A cover is loaded only when the item has a non-null cover URL.
        if (holder.cover != null && item.getCover() != null) {
            Util.loadPic2ImageView(mContext, item.getCover(), holder.cover);
        } else if (holder.cover != null) {
            // A recycled row drops the cover of the item it showed before.
            Glide.clear(holder.cover);
        }
        holder.summary.setText(item.getSubTitle());
        holder.title.setText(item.getTitle());
        holder.collectionNum.setText(String.valueOf(item.getCollection_num()));
        // A non-empty channel name shows the channel label; an empty one hides it.
        if(!item.getChannelName().isEmpty()){
            holder.channel.setVisibility(View.VISIBLE);
            holder.channel.setText(item.getChannelName());
        }else{
            holder.channel.setVisibility(View.GONE);
        }
        // The new badge depends on the int flag 1, while the hot badge below compares the string
        // "1".
        if(item.getNew_aesthetics() == 1){
            holder.newLabel.setVisibility(View.VISIBLE);
        }else{
            holder.newLabel.setVisibility(View.GONE);
        }
        if ("1".equals(item.getHot())) {
            holder.hotLable.setVisibility(View.VISIBLE);
        } else {
            holder.hotLable.setVisibility(View.GONE);
        }
        // The middle spacer sits between the two badges, so it shows only when both are shown: hot
        // "1" and new 1 give VISIBLE, either one alone gives GONE.
        if ("1".equals(item.getHot()) && item.getNew_aesthetics()==1 ) {
            holder.spaceMiddle.setVisibility(View.VISIBLE);
        } else {
            holder.spaceMiddle.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.summary)
        TextView summary;
        @BindView(R.id.current_activity_title)
        TextView title;
        @BindView(R.id.hot_label)
        ImageView hotLable;
        @BindView(R.id.new_label)
        ImageView newLabel;
        @BindView(R.id.space_middle)
        View spaceMiddle;
        @BindView(R.id.space_left)
        View spaceLeft;
        @BindView(R.id.space_right)
        View spaceRight;
        @BindView(R.id.collection_num)
        TextView collectionNum;
        @BindView(R.id.channel)
        TextView channel;
        @BindView(R.id.grey_cover)
        View greyCover;
        /**
         * ViewHolder is an inner class, so it reads the adapter's mContext; the cover height is
         * set once per new holder to the screen width minus Util.dip2px(mContext, 32f), and
         * recycled rows keep that height.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            cover.getLayoutParams().height = Util.getScreenWidth(mContext) - Util.dip2px(mContext, 32f);
        }
    }
}
