/*
 * Lists holiday items under a header view and loads them from "api/v4/aesthetics/" through
 * SDK.net().getList, replacing the list contents on success. initViews creates the shared list and
 * the adapter before the first loadData, and pull-to-refresh calls loadData again. A loading
 * dialog appears only on the first load. Tapping a row opens HolidayDetailActivity with that
 * item's id and title. While the user scrolls, the fragment posts an EventMsgBean on the Bus each
 * time the header leaves or returns to the top.
 */
package cn.melvezo.taike.ui.holiday;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.melvezo.net.AestheticsRepDto;
import cn.melvezo.net.EventMsgBean;
import cn.melvezo.net.core.Bus;
import cn.melvezo.net.model.HolidayAestheticBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseFragment;
import cn.melvezo.taike.ui.holiday.detail.HolidayDetailActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.elvovex.PullToRefreshView;

import java.util.ArrayList;

public class HomeHolidayFragment extends TKBaseFragment {
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.pull_to_refresh_list)
    ListView mPullToRefreshList;
    private HomeHolidayAdapter mHomeHolidayAdapter;
    private ArrayList<HolidayAestheticBean> mData;
    public static final String TYPE_HOME_HOLIDAY = "HomeHolidayFragment";
    /**
     * Last scroll state seen, so header events are posted only while the list is touch-scrolled or
     * flinging.
     */
    private int mScrollState;
    /**
     * True after the "header left" event has been posted; each change of state is therefore posted
     * once, not on every onScroll call.
     */
    private boolean isFirstHeaderShow;
    private TextView headerTitle;
    /**
     * Cleared by the first loadData, so pull-to-refresh reloads run without the dialog.
     */
    private boolean isFirstEntry = true;
    private TKLoadingDialog loadingDialog;

    @Override
    public int getViewId() {
        return R.layout.home_holiday_fragment;
    }

    @Override
    protected void initViews() {
        mData = new ArrayList<HolidayAestheticBean>();
        View header_text = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_text, null);
        headerTitle = header_text.findViewById(R.id.header_title);
        headerTitle.setText("度假美学");
        // The header takes list position 0, which shifts every item by one in the click handler.
        mPullToRefreshList.addHeaderView(header_text);
        mHomeHolidayAdapter = new HomeHolidayAdapter(getActivity(), mData);
        mPullToRefreshList.setAdapter(mHomeHolidayAdapter);

        // The dialog is built only on the first pass and only when none exists yet.
        if (isFirstEntry&&loadingDialog==null) {
            loadingDialog = new TKLoadingDialog.Builder(getActivity()).create();
        }
        loadData();
    }

    private void loadData() {
        if (isFirstEntry&&loadingDialog!=null) {
            loadingDialog.show();
            isFirstEntry = false;
        }
        SDK.net().getList(getActivity(), "api/v4/aesthetics/", "", "", AestheticsRepDto.class, new ITKNetListener<AestheticsRepDto>() {
            @Override
            public void success(int code, AestheticsRepDto data) {
                if (loadingDialog!=null&&loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The list is cleared and refilled in place, because the adapter keeps a reference
                // to this same mData object.
                if (data != null) {
                    if (data != null) {
                        mData.clear();
                        mData.addAll(data.getContent());
                        mHomeHolidayAdapter.notifyDataSetChanged();
                    }
                }
                // The fragment binding's unbind sets this field to null, so a reply that arrives
                // after unbinding skips it.
                if (mPullToRefreshView != null) {
                    mPullToRefreshView.setRefreshing(false); // 下拉刷新完成时，调用该方法，通知mPullToRefreshView 更新界面
                }
            }

            @Override
            public void failed(int code, String msg) {
                // On failure the old list stays as it was, and only the toast, the refresh state
                // and the dialog change.
                Toast.makeText(getActivity(), "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (mPullToRefreshView != null) {
                    mPullToRefreshView.setRefreshing(false); // 下拉刷新完成时，调用该方法，通知mPullToRefreshView 更新界面
                }
                if (loadingDialog!=null&&loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onBeginPullDown() {

            }

            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onRefreshComplete() {

            }
        });
        mPullToRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position < 1 || position > mData.size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HolidayDetailActivity.class);
                // position - 1 turns a list position into an mData index; the first item at
                // position 1 reads mData.get(0).
                intent.putExtra("holiday_id", mData.get(position - 1).getAid());
                intent.putExtra("holiday_title", mData.get(position - 1).getTitle());
                startActivity(intent);
            }
        });

        mPullToRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem 1 means the header has scrolled off; the event carries the old
                // value false, and only then is the flag set to true.
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL || mScrollState == SCROLL_STATE_FLING)
                        && firstVisibleItem == 1 && isFirstHeaderShow == false) {
                    Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, firstVisibleItem, TYPE_HOME_HOLIDAY));
                    isFirstHeaderShow = true;
                }
                // Scrolling back so the header is first posts an event with true and resets the
                // flag, which lets the next scroll-off post again.
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL || mScrollState == SCROLL_STATE_FLING)
                        && firstVisibleItem == 0 && isFirstHeaderShow) {
                    Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, firstVisibleItem, TYPE_HOME_HOLIDAY));
                    isFirstHeaderShow = false;
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        // Smooth-scrolls to the header at position 0.
        mPullToRefreshList.smoothScrollToPosition(0);
    }
}
