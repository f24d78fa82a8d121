/*
 * Adapts a list of favorite groups to a ListView, one row per group. getView recycles rows through
 * a ViewHolder stored in the row's tag, writes the group type as the row title and hands off to
 * setData. setData fills up to three preview slots from the group's entries and shows or hides the
 * see-all link. Slot taps, set up by setListener, open the bnb or holiday detail screen for the
 * matching entry, and the see-all link opens FavoriteAllListActivity with the whole group. The
 * list passed to the constructor is stored as is, not copied.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melvezo.net.model.response.FavoriteGroupByType;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.holiday.detail.HolidayDetailActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;

import java.util.ArrayList;

public class FavoriteAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Group list shared with the caller; adapter positions index straight into it.
     */
    private ArrayList<FavoriteGroupByType> mData;
    private Context mContext;
    private int	mPosition;

    public FavoriteAdapter( Context context, ArrayList<FavoriteGroupByType> data) {
        mContext = context;
        mData = data;
        // Built once from the context and reused for every row that has to be inflated.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives zero rows.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        final FavoriteGroupByType data = mData.get(position);
        ViewHolder holder;
        // A null convertView means the list has no row to recycle, so one is inflated and its
        // holder is stored in the tag. A recycled row brings back the holder that was made for it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.favorite_home_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.content_title.setText(data.getType());
        // Rows are recycled, so the visibility set in setData's branches overrides whatever an
        // earlier group left on this row.
        setData(data, holder);
        return convertView;
    }

    /**
     * Chooses what to show by entry count. One entry shows slot one only, two entries show slots
     * one and two, and three or more show all three slots filled from the first three entries. An
     * empty list leaves the slots as they are. The see-all link depends only on the group's flag.
     */
    private void setData(final FavoriteGroupByType data, ViewHolder holder) {
        ArrayList<FavoriteGroupByType.FavoriteList> list = data.getList();
        if (list.size() != 0) {
            if (list.size() == 1) {
                holder.content_two.setVisibility(View.GONE);
                holder.content_three.setVisibility(View.GONE);
                holder.content_list_one_title.setText(list.get(0).getTitle());
                holder.content_list_one_subtitle.setText(list.get(0).getSubTitle());
                Util.loadPic2ImageView(mContext, list.get(0).getCover(), holder.content_list_one_image);
                setListener(holder.content_one, data);
            } else if (list.size() == 2) {
                holder.content_two.setVisibility(View.VISIBLE);
                holder.content_three.setVisibility(View.GONE);
                holder.content_list_one_title.setText(list.get(0).getTitle());
                holder.content_list_one_subtitle.setText(list.get(0).getSubTitle());
                Util.loadPic2ImageView(mContext, list.get(0).getCover(), holder.content_list_one_image);
                holder.content_list_two_title.setText(list.get(1).getTitle());
                holder.content_list_two_subtitle.setText(list.get(1).getSubTitle());
                Util.loadPic2ImageView(mContext, list.get(1).getCover(), holder.content_list_two_image);
                setListener(holder.content_one, data);
                setListener(holder.content_two, data);
            } else {
                holder.content_two.setVisibility(View.VISIBLE);
                holder.content_three.setVisibility(View.VISIBLE);
                holder.content_list_one_title.setText(list.get(0).getTitle());
                holder.content_list_one_subtitle.setText(list.get(0).getSubTitle());
                Util.loadPic2ImageView(mContext, list.get(0).getCover(), holder.content_list_one_image);
                holder.content_list_two_title.setText(list.get(1).getTitle());
                holder.content_list_two_subtitle.setText(list.get(1).getSubTitle());
                Util.loadPic2ImageView(mContext, list.get(1).getCover(), holder.content_list_two_image);
                holder.content_list_three_title.setText(list.get(2).getTitle());
                holder.content_list_three_subtitle.setText(list.get(2).getSubTitle());
                Util.loadPic2ImageView(mContext, list.get(2).getCover(), holder.content_list_three_image);
                setListener(holder.content_one, data);
                setListener(holder.content_two, data);
                setListener(holder.content_three, data);
            }
        }
        // The flag comes from the group itself, not from the entry count, so a group with more
        // than three entries still hides the link when the flag is false.
        if (data.isShowBnbButton()) {
            holder.content_check_all_list.setVisibility(View.VISIBLE);
            holder.content_check_all_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FavoriteAllListActivity.class);
                    // The whole group travels as the "data" extra, which FavoriteAllListActivity
                    // reads back with getSerializableExtra under the same key.
                    intent.putExtra("data", data);
                    mContext.startActivity(intent);
                }
            });
        }else {
            // Hiding also matters for recycled rows that showed the link for an earlier group.
            holder.content_check_all_list.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a listener to one slot container. The slot's view id is captured now and, when the
     * slot is tapped, selects entry index 0, 1 or 2. Entries are read from the group's list at tap
     * time, not copied now.
     */
    private void setListener(RelativeLayout slotLayout, final FavoriteGroupByType data){
        final int id = slotLayout.getId();
        slotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A view whose id matches none of the three slots hits no case, and the tap does
                // nothing.
                switch (id) {
                    case R.id.content_one:
                        // A group whose type equals this literal opens BnbDetailActivity with the
                        // entry's bid. Any other type opens HolidayDetailActivity with the same
                        // value as holiday_id, plus the entry's title. FavoriteAllListActivity
                        // applies the same rule.
                        if ("民宿".equals(data.getType())) {
                            intent.setClass(mContext, BnbDetailActivity.class);
                            intent.putExtra("bid", data.getList().get(0).getBid());
                        } else {
                            intent.setClass(mContext, HolidayDetailActivity.class);
                            intent.putExtra("holiday_id", data.getList().get(0).getBid());
                            intent.putExtra("holiday_title", data.getList().get(0).getTitle());
                        }
                        mContext.startActivity(intent);
                        break;
                    case R.id.content_two:
                        if ("民宿".equals(data.getType())) {
                            intent.setClass(mContext, BnbDetailActivity.class);
                            intent.putExtra("bid", data.getList().get(1).getBid());
                        } else {
                            intent.setClass(mContext, HolidayDetailActivity.class);
                            intent.putExtra("holiday_id", data.getList().get(1).getBid());
                            intent.putExtra("holiday_title", data.getList().get(1).getTitle());
                        }
                        mContext.startActivity(intent);
                        break;
                    case R.id.content_three:
                        if ("民宿".equals(data.getType())) {
                            intent.setClass(mContext, BnbDetailActivity.class);
                            intent.putExtra("bid", data.getList().get(2).getBid());
                        } else {
                            intent.setClass(mContext, HolidayDetailActivity.class);
                            intent.putExtra("holiday_id", data.getList().get(2).getBid());
                            intent.putExtra("holiday_title", data.getList().get(2).getTitle());
                        }
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Holds the row's views so that recycled rows skip repeated lookups. ButterKnife.bind fills
     * the annotated fields from the row view.
     */
    class ViewHolder {
        @BindView(R.id.content_title)
        TextView content_title;
        @BindView(R.id.content_one)
        RelativeLayout content_one;
        @BindView(R.id.content_list_one_image)
        ImageView content_list_one_image;
        @BindView(R.id.content_list_one_title)
        TextView content_list_one_title;
        @BindView(R.id.content_list_one_subtitle)
        TextView content_list_one_subtitle;
        @BindView(R.id.content_two)
        RelativeLayout content_two;
        @BindView(R.id.content_list_two_image)
        ImageView content_list_two_image;
        @BindView(R.id.content_list_two_title)
        TextView content_list_two_title;
        @BindView(R.id.content_list_two_subtitle)
        TextView content_list_two_subtitle;
        @BindView(R.id.content_three)
        RelativeLayout content_three;
        @BindView(R.id.content_list_three_image)
        ImageView content_list_three_image;
        @BindView(R.id.content_list_three_title)
        TextView content_list_three_title;
        @BindView(R.id.content_list_three_subtitle)
        TextView content_list_three_subtitle;
        @BindView(R.id.content_check_all_list)
        TextView content_check_all_list;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
