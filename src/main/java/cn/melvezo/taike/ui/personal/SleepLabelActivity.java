/*
 * Shows the user's sleep signs grouped by month, newest first, fetching one month per request from
 * "api/v2/sleepsigns/month". initViews calls loadFirstMonthData for the current month. On success
 * that method replaces the list with that month and immediately chains loadNextMonthData for the
 * month before. Each load-more from the list footer then appends the month before mMonth, so
 * mMonth always holds the oldest month shown. Pull-to-refresh starts over from mCurrentMonth. The
 * loading dialog appears only on the first load; it and the refresh spinner are cleared when a
 * chain ends or fails.
 */
package cn.melvezo.taike.ui.personal;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.SleepLabelPerMonthBean;
import cn.melvezo.net.model.request.SleepLabelReqBean;
import cn.melvezo.net.model.response.SleepLabelResultRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.OnRefreshListener;
import cn.melvezo.taike.ui.widget.RefreshListView;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.elvovex.PullToRefreshView;

import java.util.ArrayList;

public class SleepLabelActivity extends TKBaseActivity {


    @BindView(R.id.header_three_back)
    ImageView headerThreeBack;
    @BindView(R.id.header_three_title)
    TextView headerThreeTitle;
    @BindView(R.id.header_three_right_button)
    TextView headerThreeRightButton;
    @BindView(R.id.pull_to_refresh_list)
    RefreshListView pullToRefreshList;
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView pullToRefreshView;

    private SleepLabelListViewAdapter adapter;
    public final static String TAG = "cn.melvezo.taike.ui.personal.SleepLabelActivity";
    /**
     * The same list instance is handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private ArrayList<SleepLabelPerMonthBean> labelPerMonth;
    /**
     * Months are strings whose first four characters are the year and the rest the month, as
     * getLastMonth produces, e.g. "201903".
     */
    private String mCurrentMonth;
    private String mMonth;
    /**
     * Ensures the dialog is created and shown only for the first load. Later refreshes rely on the
     * pull spinner alone.
     */
    private boolean isFirstEntry = true;
    private TKLoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.sleep_label_activity;
    }

    @Override
    public void initViews() {
        headerThreeRightButton.setVisibility(View.GONE);
        headerThreeTitle.setText("睡 签");
        labelPerMonth = new ArrayList<>();
        pullToRefreshView.setmTargetColor(Color.rgb(34,34,34));
        adapter = new SleepLabelListViewAdapter(this, labelPerMonth);
        pullToRefreshList.setAdapter(adapter);
        if (isFirstEntry && loadingDialog == null) {
            loadingDialog = new TKLoadingDialog.Builder(this).create();
        }
        mCurrentMonth = Util.getCurrentMonth();
        mMonth = mCurrentMonth;
        loadFirstMonthData(mCurrentMonth);
        setListener();
    }

    @OnClick({R.id.header_three_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_three_back:
                finish();
                break;
        }
    }

    private void loadFirstMonthData(final String month) {

        // Clearing the flag here means a pull-to-refresh calling this method again shows no
        // dialog.
        if (isFirstEntry && loadingDialog != null) {
            loadingDialog.show();
            isFirstEntry = false;
        }
        SDK.net().post(this,"api/v2/sleepsigns/month",new SleepLabelReqBean(month),SleepLabelResultRepDto.class, new ITKNetListener<SleepLabelResultRepDto>() {
            @Override
            public void success(int code, SleepLabelResultRepDto data) {
                // A reply whose msg is not "SUCCESS" stops the spinner and dialog without a toast
                // and without loading the previous month.
                if ("SUCCESS".equals(data.getMsg())) {
                    SleepLabelPerMonthBean labels = new SleepLabelPerMonthBean();
                    // For month "201903" this gives "2019年03月", because substring(4) keeps the
                    // zero-padded month.
                    labels.setCreateTime(month.substring(0, 4) + "年" + month.substring(4) + "月");
                    labels.setLabels(data.getContent());
                    // Clearing first makes a refresh replace the months already listed rather than
                    // append duplicates.
                    labelPerMonth.clear();
                    labelPerMonth.add(labels);
                    adapter.notifyDataSetChanged();
                    // mMonth is the last month shown; loading more asks for the month before it.
                    mMonth = month;
                    // Chaining straight into the previous month makes the first screen show two
                    // months. The dialog stays up until that second request returns.
                    loadNextMonthData(getLastMonth(month));
                } else {
                    if (pullToRefreshView != null) {
                        pullToRefreshView.setRefreshing(false);
                    }
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void failed(int code, String msg) {
                if (pullToRefreshView != null) {
                    pullToRefreshView.setRefreshing(false);
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(SleepLabelActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadNextMonthData(final String month) {

        SDK.net().post(this,"api/v2/sleepsigns/month", new SleepLabelReqBean(month), SleepLabelResultRepDto.class, new ITKNetListener<SleepLabelResultRepDto>() {
            @Override
            public void success(int code, SleepLabelResultRepDto data) {
                // The dialog and spinner are cleared whatever msg the reply carries, because this
                // request ends the chain.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (pullToRefreshView != null) {
                    pullToRefreshView.setRefreshing(false);
                }
                // On a non-"SUCCESS" reply mMonth is left unchanged, so the next load-more asks
                // for the same month again.
                if ("SUCCESS".equals(data.getMsg())) {
                    SleepLabelPerMonthBean labels = new SleepLabelPerMonthBean();
                    labels.setCreateTime(month.substring(0, 4) + "年" + month.substring(4) + "月");
                    labels.setLabels(data.getContent());
                    labelPerMonth.add(labels);
                    adapter.notifyDataSetChanged();
                    // Advancing mMonth makes the next onLoadingMore request step one more month
                    // back.
                    mMonth = month;
                    pullToRefreshList.hideFooterView();
                }

            }

            @Override
            public void failed(int code, String msg) {
                if (pullToRefreshView != null) {
                    pullToRefreshView.setRefreshing(false);
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                pullToRefreshList.hideFooterView();
                Toast.makeText(SleepLabelActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    protected void setListener() {
        pullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // mCurrentMonth was captured once in initViews. A refresh restarts from that
                // month, dropping every older month that was loaded.
                loadFirstMonthData(mCurrentMonth);
            }

            @Override
            public void onBeginPullDown() {
            }

            @Override
            public void onRefreshComplete() {
            }
        });
        pullToRefreshList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onDownPullRefresh() {

            }

            @Override
            public void onLoadingMore() {
                // Loads the month just before the oldest one shown. For example, with mMonth
                // "202401" the request is for "202312".
                loadNextMonthData(getLastMonth(mMonth));
            }
        });
    }

    /**
     * Steps a year-month string back by one month, wrapping January to December of the year
     * before, and zero-pads the month. For example, "202401" gives cMonth 1, so rYear is 2023 and
     * rMonth 0 becomes 12, giving "202312". "202310" gives rMonth 9, which is padded to "202309".
     * Non-digit input makes Long.valueOf throw NumberFormatException.
     */
    public String getLastMonth(String month) {
        long cYear = Long.valueOf(month.substring(0, 4));
        long cMonth = Long.valueOf(month.substring(4));
        long rMonth = cMonth - 1;
        long rYear = cYear;
        if (cMonth == 1) {
            rYear = cYear - 1;
        }
        if (rMonth == 0) {
            rMonth = 12;
        }
        if (rMonth < 10) {
            return String.valueOf(rYear) + "0" + String.valueOf(rMonth);
        } else {
            return String.valueOf(rYear) + String.valueOf(rMonth);
        }
    }

}
