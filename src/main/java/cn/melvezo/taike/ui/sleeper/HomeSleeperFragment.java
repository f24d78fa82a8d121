/*
 * Shows a list of sleeper masters under a text header and a cover header, loaded from a network
 * endpoint. initViews builds both headers, attaches the adapter to an empty list and starts the
 * first load. loadData refills that same list on success, and pull-to-refresh calls loadData
 * again. Scroll callbacks post bus events when the first header scrolls out of view or back in.
 * The register button leads to the login screen or a web form, depending on whether a stored token
 * exists.
 */
package cn.melvezo.taike.ui.sleeper;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.EventMsgBean;
import cn.melvezo.net.core.Bus;
import cn.melvezo.net.model.SleepMasterRepBean;
import cn.melvezo.net.model.SleepMasterRepDto;
import cn.melvezo.net.model.SleeperMasterBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.TKWebActivity;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseFragment;
import cn.melvezo.taike.ui.personal.LoginRegisterEntryActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.util.SharedUtil;

import com.junit.exoplayview.ExoPlayerActivity;
import com.elvovex.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeSleeperFragment extends TKBaseFragment {

    /**
     * Sent as the type tag in the bus events posted below, so receivers can tell which fragment
     * posted them.
     */
    public static final String TYPE_HOME_SLEEPER = "HomeSleeperFragment";
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView mPullToRefreshView;

    private ImageView mHeaderCover;

    @BindView(R.id.pull_to_refresh_list)
    ListView mPullToRefreshList;

    private HomeSleeperAdapter mListAdapter;

    private TextView mNaviSummaryTv;


    /**
     * Holds the content of the last successful response; the cover click reads the head video from
     * it.
     */
    SleepMasterRepBean mData;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter sees new rows after notifyDataSetChanged.
     */
    private ArrayList<SleeperMasterBean> sleepMaster;

    private TKLoadingDialog loadingDialog;

    /**
     * The last scroll state from onScrollStateChanged. onScroll gets no state of its own, so it
     * reads this field to act only during a drag or fling.
     */
    private int mScrollState;
    /**
     * True while the text header is scrolled out of view. It lets each transition post only one
     * event, not one per scroll frame.
     */
    private boolean isFirstHeaderShow;

    @BindView(R.id.registerBtn)
    TextView mRegisterBtn;

    /**
     * The first loadData call clears this, so the loading dialog is shown only once.
     */
    private boolean isFirstEntry = true ;

    @Override
    public int getViewId() {
        return R.layout.home_sleeper_fragment;
    }

    @Override
    protected void initViews() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View header = inflater.inflate(R.layout.sleeper_master_navi_header, null);

        mHeaderCover = header.findViewById(R.id.header_cover);

        mNaviSummaryTv = header.findViewById(R.id.naviSummary);

        // Setting the height to the screen width makes the cover header roughly square on a
        // full-width list.
        mHeaderCover.getLayoutParams().height = Util.getScreenWidth(getActivity());

        // Once the first load has run, no dialog is created here, and later loads run without one.
        if(isFirstEntry && loadingDialog == null) {
            loadingDialog = new TKLoadingDialog.Builder(getActivity()).create();
        }

        sleepMaster = new ArrayList<>();

        View header_text = inflater.inflate(R.layout.list_header_text, null);

        header_text.setPadding(Util.dip2px(getActivity(), 16), 0, 0, 0);

        headerTitle = header_text.findViewById(R.id.header_title);

        headerTitle.setText("试睡大师");


        // The text header is added first, so it sits at list position 0 and the cover header at
        // position 1. The scroll checks below rely on this order.
        mPullToRefreshList.addHeaderView(header_text);


        mListAdapter = new HomeSleeperAdapter(getActivity(), sleepMaster);


        // Passing false for isSelectable keeps the cover header from acting as a selectable list
        // item.
        mPullToRefreshList.addHeaderView(header, null, false);

        mPullToRefreshList.setAdapter(mListAdapter);
        // Starts the first load; its callback fills sleepMaster and the summary text.
        loadData();
    }

    private TextView headerTitle;


    @OnClick(R.id.registerBtn)
    void click(View view){
        switch (view.getId()){
            case R.id.registerBtn:

                // Records an analytics event under the "registerBtn" key before navigating.
                MobclickAgent.onEvent(getActivity(),"registerBtn");
                Intent intent =  new Intent();
                //首先判断用户是否登录
                SDK.sharedUtil();
                // TextUtils.isEmpty treats a null token as empty, so a missing token also leads to
                // the login screen. A present token opens the web page, with its address passed
                // under the "URL" extra.
                if (TextUtils.isEmpty(SharedUtil.getString("token"))){
                    intent.setClass(getActivity(), LoginRegisterEntryActivity.class);
                }else {
                    intent.setClass(getActivity(),TKWebActivity.class);
                    intent.putExtra("URL","http://m.melvezo.cn/?r=site/ssform");
                }
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void setListener() {
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull-down reload uses the same path as the first load. The dialog does not
                // show again, because isFirstEntry is already false.
                loadData();
            }

            @Override
            public void onBeginPullDown() {

            }

            @Override
            public void onRefreshComplete() {

            }
        });
        mHeaderCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video only plays once loaded, when the first head entry has a non-empty video
                // URL.
                if (mData != null && mData.getHead() != null && mData.getHead().size() != 0 && mData.getHead().get(0) != null && !TextUtils.isEmpty(mData.getHead().get(0).getHeadVideo())) {
                    Log.v("Video_Url", "path=" + mData.getHead().get(0).getHeadVideo());
                    Intent intent = new Intent(getActivity(), ExoPlayerActivity.class);
                    // The player activity reads the video address from the "URL" extra.
                    intent.putExtra("URL", mData.getHead().get(0).getHeadVideo());
                    startActivity(intent);
                }
            }
        });
        mPullToRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //当前正在滑动 && 第一个可見的item是第2个item
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL || mScrollState == SCROLL_STATE_FLING) && firstVisibleItem == 1 && !isFirstHeaderShow) {
                    // The event carries the flag's value from before it flips. For example, during
                    // a fling that reaches firstVisibleItem 1, one event is posted with false and
                    // 1, and later frames at 1 post nothing.
                    Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, firstVisibleItem, TYPE_HOME_SLEEPER));
                    isFirstHeaderShow = true;
                }
                //当前正在滑动 && 第一个可見的item是第1个item
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL || mScrollState == SCROLL_STATE_FLING) && firstVisibleItem == 0 && isFirstHeaderShow) {
                    // This mirrors the branch above: returning to position 0 posts one event with
                    // true and 0, then resets the flag.
                    Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, firstVisibleItem, TYPE_HOME_SLEEPER));
                    isFirstHeaderShow = false;
                }
            }
        });

    }

    private void loadData() {

        // Only the first call shows the dialog and clears isFirstEntry.
        if(isFirstEntry && loadingDialog != null) {
            loadingDialog.show();
            isFirstEntry = false ;
        }

        // Both callbacks dismiss the dialog if it is showing and stop the refresh spinner, so a
        // load ends the pull-to-refresh state whether it succeeds or fails.
        SDK.net().getList(getActivity(), "api/v2/sleepmaster/homepage", "", "", SleepMasterRepDto.class, new ITKNetListener<SleepMasterRepDto>() {
            @Override
            public void success(int code, SleepMasterRepDto data) {

                if(loadingDialog!=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // A null response or null content leaves the list and summary as they were, but
                // the spinner still stops below.
                if (data != null && data.getContent() != null) {
                    mData  = data.getContent();
                    // As in the adapter, each '#' in the head description becomes a line break in
                    // the summary.
                    if(mData.getHeadDescription().split("#").length!=0){
                        mNaviSummaryTv.setText(mData.getHeadDescription().replace("#","\n"));
                    }else{
                        mNaviSummaryTv.setText(mData.getHeadDescription());
                    }
                    sleepMaster.clear();
                    // Clearing and then calling addAll keeps the adapter's list reference, so a
                    // refresh replaces the rows instead of appending to them.
                    sleepMaster.addAll(mData.getSleepMaster());

                    mListAdapter.notifyDataSetChanged();
                }
                // The binding's unbind sets this field to null, so this check keeps a late
                // response from touching a cleared view.
                if (mPullToRefreshView != null) {
                    mPullToRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void failed(int code, String msg) {
                // Every failure shows the same long toast, whatever the code or message.
                Toast.makeText(getActivity(), "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if(loadingDialog!=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if (mPullToRefreshView != null) {
                    mPullToRefreshView.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        // Position 0 is the text header, so this scrolls to the very top, above the first sleeper
        // row.
        mPullToRefreshList.smoothScrollToPosition(0);
    }

}
