/*
 * Shows a list of recommended homestays, loaded from the path of a URL passed in the launching
 * intent, and reloads it on pull-down. initViews reads that URL, attaches an adapter to the shared
 * mBnbList, prepares a loading dialog and starts the first loadData; each later pull-down calls
 * loadData again. loadData sends the list request, and its callback refills the list, then
 * dismisses the dialog and ends the refresh indicator whether the request succeeds or fails. The
 * header's back button closes the screen.
 */
package cn.melvezo.taike.ui.homestay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.HomeRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.ListViewIncludeViewPager;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.elvovex.PullToRefreshView;

import java.net.URI;
import java.util.ArrayList;

/**
 * 最新推荐列表页面
 */

public class RecommendBnbActivity extends TKBaseActivity {

    @BindView(R.id.header_three_back)
    ImageView headerThreeBack;
    @BindView(R.id.header_three_title)
    TextView headerThreeTitle;
    @BindView(R.id.header_three_right_button)
    TextView headerThreeRightButton;
    @BindView(R.id.pull_to_refresh_list)
    ListViewIncludeViewPager pullToRefreshList;
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView pullToRefreshView;

    /**
     * The activity owns this list and hands it to the adapter by reference, so it is cleared and
     * refilled in place and never reassigned.
     */
    private ArrayList<BnbBean> mBnbList;
    private RecommendBnbAdapter mAdapter;
    private String url;
    /**
     * Stays true until the first load shows the loading dialog; later loads, including
     * pull-to-refresh, show only the pull indicator.
     */
    private boolean isFirstEntry = true;
    private TKLoadingDialog loadingDialog;
    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_bnb_activity;
    }

    @Override
    public void initViews() {
        headerThreeTitle.setText("最 新 推 荐");
        headerThreeRightButton.setVisibility(View.GONE);
        // The intent must carry a "URL" extra: without it this yields null and URI.create then
        // throws, and a malformed value makes URI.create throw IllegalArgumentException.
        url = getIntent().getStringExtra("URL");
        // Only the path component is kept, so the scheme, host and query string of the extra never
        // reach the request.
        path = URI.create(url).getPath();

        mBnbList = new ArrayList<>();
        mAdapter = new RecommendBnbAdapter(mBnbList, this);
        pullToRefreshList.setAdapter(mAdapter);

        if (isFirstEntry) {
            if (loadingDialog == null) {
                loadingDialog = new TKLoadingDialog.Builder(this).create();
            }
        }

        // The first load runs before the refresh listener is registered, so a pull does not
        // trigger it.
        loadData();
        pullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onBeginPullDown() {
            }

            @Override
            public void onRefreshComplete() {
            }
        });
    }

    private void loadData() {
        // The flag flips only after the dialog has actually been shown, so a null dialog leaves it
        // true for the next call.
        if (isFirstEntry) {
            if (loadingDialog != null) {
                loadingDialog.show();
                isFirstEntry = false;
            }
        }

        // Requests the list for path with the location values lat and lng and parses the reply
        // into HomeRepDto; results arrive through the listener below.
        SDK.net().getList(this, path, lat, lng, HomeRepDto.class, new ITKNetListener<HomeRepDto>() {
            @Override
            public void success(int requestCode, HomeRepDto homeRepDto) {
                // The list is replaced only when content is present and msg equals SUCCESS; any
                // other reply leaves the previous items on screen but still closes the dialog and
                // the refresh indicator.
                if (homeRepDto.getContent() != null && "SUCCESS".equals(homeRepDto.getMsg())) {
                    // Clearing first makes a refresh replace the items instead of appending to
                    // them; the adapter holds this same list, so notifying it is enough to redraw.
                    mBnbList.clear();
                    mBnbList.addAll(homeRepDto.getContent().getBnbs());
                    mAdapter.notifyDataSetChanged();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (pullToRefreshView != null) {
                    pullToRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void failed(int requestCode, String error_msg) {
                // On failure the current items stay on screen and only a toast reports the network
                // error.
                Toast.makeText(RecommendBnbActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (pullToRefreshView != null) {
                    pullToRefreshView.setRefreshing(false);
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.header_three_back})
    void click(View view) {
        // Only the back button is registered for this handler, so any other id has no effect.
        switch (view.getId()) {
            case R.id.header_three_back:
                finish();
                break;
        }
    }
}
