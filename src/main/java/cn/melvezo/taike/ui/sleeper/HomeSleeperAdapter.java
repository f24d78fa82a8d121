/*
 * Fills a ListView with rows of sleeper profiles. The adapter keeps the list it is given rather
 * than copying it, so the owner can clear and refill that list and then call notifyDataSetChanged
 * to redraw. Each row shows the avatar, introduction, name and profession. Tapping the avatar
 * opens it full screen.
 */
package cn.melvezo.taike.ui.sleeper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melvezo.net.model.SleeperMasterBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;
import java.util.List;

public class HomeSleeperAdapter extends BaseAdapter {

    /**
     * The owner shares this list; it may be null, which getCount turns into zero rows.
     */
    private ArrayList<SleeperMasterBean> mData;
    private LayoutInflater inflater;
    private Context mContext;

    public HomeSleeperAdapter(Context context, ArrayList<SleeperMasterBean> data) {
        mData = data;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    public List<SleeperMasterBean> getData() {
        return mData;
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to count minus one return null instead of throwing.
        return (position < 0 || position >= getCount()) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final SleeperMasterBean item = mData.get(position);
        if (convertView == null || convertView.getTag() != item.getClass()) {
            convertView = inflater.inflate(R.layout.sleeper_master_list_item, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            // The holder is stored as the view's tag so the line below can read it back without
            // looking the views up again.
            convertView.setTag(viewHolder);
        }
        ViewHolder vh = (ViewHolder) convertView.getTag();
        // A null avatar skips loading, leaving whatever image the row view already shows.
        if(item.getAvatar()!=null){
            Util.loadPic2ImageView(mContext,item.getAvatar(),vh.cover);
        }

        if(item.getIntroduction().split("#").length!=0){
            // Each '#' in the introduction becomes a line break, so "a#b" shows as two lines.
            vh.sleeper_introduction.setText(item.getIntroduction().replace("#","\n"));
        }else{
            vh.sleeper_introduction.setText(item.getIntroduction());
        }
        vh.sleeper_name.setText(item.getUsername());
        vh.sleeper_job.setText(item.getProfession());
        // A new listener is set on every getView call and captures this row's item, so a reused
        // view opens the avatar of the item it now shows.
        vh.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,ImageFullScreenActivity.class);
                intent.putExtra(ImageFullScreenActivity.URL,item.getAvatar());
                mContext.startActivity(intent);

            }
        });

        return convertView;
    }


    /**
     * viewHolder
     */
    public class ViewHolder {

        @BindView(R.id.circle_image)
        public ImageView cover;

        @BindView(R.id.sleeper_introduction)
        public TextView sleeper_introduction;

        @BindView(R.id.sleeper_name)
        public TextView sleeper_name;

        @BindView(R.id.sleeper_job)
        public TextView sleeper_job;

        /**
         * ButterKnife fills the annotated fields from the row view through the generated binding
         * class.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
