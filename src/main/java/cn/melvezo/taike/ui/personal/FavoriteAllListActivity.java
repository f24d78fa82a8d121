/*
 * Shows every entry of one favorite group passed in the intent, with the group's type as the
 * title, and opens the bnb or holiday detail screen for a tapped row. initViews reads the group,
 * builds the adapter over its entry list and attaches the row listener. The back header view
 * finishes the activity.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.response.FavoriteGroupByType;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.holiday.detail.HolidayDetailActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;

public class FavoriteAllListActivity extends TKBaseActivity{

    @BindView(R.id.header_three_title)
    TextView header_title;
    @BindView(R.id.header_three_right_button)
    TextView header_right_button;
    @BindView(R.id.list_view)
    ListView list;
    /**
     * Extra key that must match the one FavoriteAdapter uses when it launches this screen.
     */
    public static final String DATA = "data";
    private FavoriteAllListAdapter mAdapter;
    private FavoriteGroupByType mData;

    @Override
    public int getLayoutId() {
        return R.layout.favorite_all_list;
    }

    @Override
    public void initViews() {
        // The right header button is hidden whether or not a group arrived.
        header_right_button.setVisibility(View.GONE);
        mData = (FavoriteGroupByType)getIntent().getSerializableExtra(DATA);
        // Without a group, the title, adapter and row listener are never set, which leaves an
        // empty list.
        if (mData != null) {
            header_title.setText(mData.getType());
            mAdapter = new FavoriteAllListAdapter(mData.getList(), FavoriteAllListActivity.this);
            list.setAdapter(mAdapter);
            // Attached only once mData is known to be non-null, so the listener can read it
            // without a check.
            setListener();
        }
    }

    private void setListener(){
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                if ("民宿".equals(mData.getType())) {
                    intent.setClass(FavoriteAllListActivity.this, BnbDetailActivity.class);
                    // The row position indexes the same list the adapter was built from, so it
                    // picks the tapped entry.
                    intent.putExtra("bid", mData.getList().get(position).getBid());
                } else {
                    intent.setClass(FavoriteAllListActivity.this, HolidayDetailActivity.class);
                    intent.putExtra("holiday_id", mData.getList().get(position).getBid());
                    intent.putExtra("holiday_title", mData.getList().get(position).getTitle());
                }
                FavoriteAllListActivity.this.startActivity(intent);
            }
        });
    }

    @OnClick({R.id.header_three_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_three_back:
                finish();
                break;
        }
    }
}
