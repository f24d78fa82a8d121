/*
 * Switches its whole content between two lists. While the bill list is non-empty, every row is a
 * bill row and the count is the bill list's size; otherwise every row is a bnb row counted from
 * the bnb list. getItemViewType picks the type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the holder by checking its class. Both lists are held by reference,
 * so the adapter shows whatever the activity has put in them at the time of the next notify.
 */
package cn.melvezo.taike.ui.homestay;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.HotBnbsBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;

import java.util.ArrayList;

/**
 * Shows the bill list when it has items, otherwise the bnb list (the activity fills only one of
 * them). A tap on a bill row goes to the activity's listener with the position in the bill list;
 * a tap on a bnb row opens BnbDetailActivity with the "bid" extra.
 */
public class BillBoardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives bill-row taps only; the adapter does no navigation of its own for bills.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int TYPE_BILL = 0;
    private static final int TYPE_BNB = 1;

    /**
     * Neither list may be null: getItemViewType and getItemCount call size() on mBills, and also
     * on mBnbs when mBills is empty.
     */
    private ArrayList<HotBnbsBean> mBills;
    private ArrayList<BnbBean> mBnbs;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public BillBoardListAdapter(ArrayList<HotBnbsBean> bills, ArrayList<BnbBean> bnbs, Context context) {
        this.mBills = bills;
        this.mBnbs = bnbs;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * May be left unset, in which case bill taps are ignored.
     */
    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position. With 3 bills and 10 bnbs, every position is
        // TYPE_BILL and only 3 rows show; with 0 bills, all 10 rows are TYPE_BNB.
        return mBills.size() != 0 ? TYPE_BILL : TYPE_BNB;
    }

    @Override
    public int getItemCount() {
        return mBills.size() != 0 ? mBills.size() : mBnbs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BILL) {
            return new BillViewHolder(mInflater.inflate(R.layout.billboard_bill_list_item, parent, false));
        }
        return new BnbViewHolder(mInflater.inflate(R.layout.home_bnbs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class, which onCreateViewHolder chose from the same view type.
        if (holder instanceof BillViewHolder) {
            ((BillViewHolder) holder).title.setText(mBills.get(position).getTitle());
            // A new listener is set on every bind, so a recycled row reports the position it was
            // last bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // position is an index into mBills, which the listener uses to find the
                        // tapped bill.
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
        } else {
            BnbViewHolder bnbHolder = (BnbViewHolder) holder;
            final BnbBean item = mBnbs.get(position);
            Util.loadPic2ImageView(mContext, item.getCover(), bnbHolder.cover);
            bnbHolder.title.setText(item.getTitle());
            bnbHolder.summary.setText(item.getSubTitle1());
            // A null or empty distance hides the view. It is made visible again explicitly because
            // a recycled holder may arrive with it GONE.
            if (TextUtils.isEmpty(item.getDistance())) {
                bnbHolder.distance.setVisibility(View.GONE);
            } else {
                bnbHolder.distance.setVisibility(View.VISIBLE);
                bnbHolder.distance.setText(item.getDistance());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bnb rows bypass mOnItemClickListener and start the detail screen directly
                    // with the item's bid.
                    Intent intent = new Intent(mContext, BnbDetailActivity.class);
                    intent.putExtra(BnbDetailActivity.BID, item.getBid());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds only the title view of billboard_bill_list_item.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        BillViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    /**
     * Holds the views of home_bnbs_list_item, the same row layout that HomeBnbsAdapter uses.
     */
    static class BnbViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView summary;
        TextView distance;

        BnbViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            summary = view.findViewById(R.id.summary);
            distance = view.findViewById(R.id.distance);
        }
    }
}
