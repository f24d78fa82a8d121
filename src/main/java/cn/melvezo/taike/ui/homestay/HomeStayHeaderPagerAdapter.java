/*
 * RecyclerView adapter over the fragment's BnbsTypeBean list, where each row shows the item's
 * cover image and title. Navigation is left to the fragment, which registers a listener through
 * setmOnItemClickListener and receives the tapped row's position. Without a listener, taps do
 * nothing. The list is kept by reference, so the fragment must notify the adapter after changing
 * it.
 */
package cn.melvezo.taike.ui.homestay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.BnbsTypeBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;

import java.util.ArrayList;

/**
 * Horizontal strip of city or topic covers on the home tab. Keeps the fragment's list; a tap
 * reports the position in that list to the fragment's listener.
 */
public class HomeStayHeaderPagerAdapter extends RecyclerView.Adapter<HomeStayHeaderPagerAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context mContext;
    private ArrayList<BnbsTypeBean> mData;
    private LayoutInflater mInflater;
    /**
     * Null until the fragment sets it. It is checked at tap time, so it may be set after rows are
     * bound.
     */
    private OnItemClickListener mOnItemClickListener;

    public HomeStayHeaderPagerAdapter(Context context, ArrayList<BnbsTypeBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.home_stay_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BnbsTypeBean item = mData.get(position);
        Util.loadPic2ImageView(mContext, item.getCover(), holder.cover);
        holder.title.setText(item.getTitle());
        // The listener is replaced on each bind. The captured final position is the index the row
        // was bound with, and the fragment uses it to look up the item in its own list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Public because it is the adapter's type parameter. Its child views are looked up once per
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;

        ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
        }
    }
}
