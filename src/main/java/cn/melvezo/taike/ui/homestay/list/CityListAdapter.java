/*
 * Adapts the caller's list of BnbsTypeBean cities into grid rows with cover, title, subtitle,
 * weather, temperature and hot and new labels. Rows are recycled: a new row gets a ViewHolder
 * stored as its tag, and later calls reuse that holder and only rebind the data for the position.
 * The holder sizes the cover and the grey overlay from the screen width once, when the row is
 * created.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melvezo.net.model.BnbsTypeBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {
    /**
     * Stored by reference, so the adapter reads the caller's list itself rather than a copy.
     */
    private ArrayList<BnbsTypeBean> mCityList;
    private LayoutInflater inflater;
    private Context mContext;

    public CityListAdapter(ArrayList<BnbsTypeBean> list,Context context) {
        super();
        this.mCityList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow items if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row needs a holder; a recycled convertView already carries one as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.citys_list_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        Util.loadPic2ImageView(mContext, mCityList.get(position).getCover(),
                viewHolder.cover);
        viewHolder.summary
                .setText(mCityList.get(position).getSubTitle1());
        viewHolder.title
                .setText(mCityList.get(position).getTitle());
        viewHolder.weather.setText(mCityList.get(position).getWeather());
        viewHolder.temperature.setText(mCityList.get(position).getTemperature()+"℃");
        // Visibility is set in both branches because a recycled row may still show a label from
        // its previous position.
        if("1".equals(mCityList.get(position).getHot())){
            viewHolder.hot.setVisibility(View.VISIBLE);
        }else{
            viewHolder.hot.setVisibility(View.GONE);
        }
        if("1".equals(mCityList.get(position).getNew_new())){
            viewHolder.newLabel.setVisibility(View.VISIBLE);
        }else{
            viewHolder.newLabel.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * An inner, non-static class, so it can read the adapter's mContext for the size math.
     */
    public class ViewHolder {
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.summary)
        TextView summary;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.hot_label)
        ImageView hot;
        @BindView(R.id.new_label)
        ImageView newLabel;
        @BindView(R.id.grey_cover)
        View greyCover;
        @BindView(R.id.weather_container)
        ViewGroup weatherContainer;
        @BindView(R.id.weather)
        TextView weather;
        @BindView(R.id.temperature)
        TextView temperature;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
            // Half of the screen width minus 20dp, e.g. on a 1080px screen where 20dp is 60px,
            // (1080 - 60) / 2 = 510px; the grey overlay gets the same square size.
            cover.getLayoutParams().height = (Util.getScreenWidth(mContext)-Util.dip2px(mContext,20.0F))/2;
            greyCover.getLayoutParams().width = (Util.getScreenWidth(mContext)-Util.dip2px(mContext,20.0F))/2;
            greyCover.getLayoutParams().height = (Util.getScreenWidth(mContext)-Util.dip2px(mContext,20.0F))/2;
        }
    }
}
