/*
 * Loads one city's stay list from the network and shows it under an inflated header that carries
 * the city cover, summary, labels and weather. initViews builds the header and adapter and reads
 * the city title and id from the intent. It starts loadData only when an id was passed; a pull on
 * the refresh view calls loadData again. loadData's callback stores the response in mData, redraws
 * the header through setHeader, refills the shared mBnbs list in place and stops the refresh
 * spinner on success and failure alike. The loading dialog appears only for the first load.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.CityBnbsListRepDto;
import cn.melvezo.net.model.CitysBnbListBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.elvovex.PullToRefreshView;

import java.util.ArrayList;

/**
 * Shows the stays of one city under a header view. Nothing is loaded on start unless the starting
 * intent carries CITY_ID.
 */
public class CityBnbsListActivity extends TKBaseActivity {
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView pull_to_refresh_view;
    @BindView(R.id.pull_to_refresh_list)
    ListView pull_to_refresh_list;
    @BindView(R.id.header_two_title)
    TextView title;
    private CityBnbsListAdapter mAdpter;
    private ImageView mHeaderCover;
    private TextView mHeaderTitle;
    private TextView mHeaderSummary;
    private ImageView mLeftLabel,mRightLabel;
    private TextView mType;

    /**
     * Backing list handed to the adapter once in initViews; later loads clear and refill it rather
     * than replace it, so the adapter keeps the same instance it was given.
     */
    private ArrayList<BnbBean> mBnbs;

    /**
     * Intent extra keys; CitysListActivity sets both when it opens this screen.
     */
    public static final String CITY_TITLE = "title";
    public static final String CITY_ID = "id";

    @BindView(R.id.header_weather)
    TextView mHeaderWeather;

    private TKLoadingDialog loadingDialog;

    /**
     * True until the first loadData shows the loading dialog; later loads from pull-to-refresh run
     * without it.
     */
    private boolean isFirstEntry = true;

    /**
     * City id from the intent, or -1 when the extra is missing, in which case no load starts on
     * open.
     */
    private int id;

    /**
     * Content of the last successful response; setHeader reads its item, so it must be set before
     * setHeader runs.
     */
    private CitysBnbListBean mData;

    @Override
    public int getLayoutId() {
        return R.layout.city_bnbs_list;
    }

    @Override
    public void initViews() {
        title.setText(getIntent().getStringExtra(CITY_TITLE));
        // Inflated without a parent and added below as a list header, so it sits at list position
        // 0 and scrolls with the stays.
        View headView = getLayoutInflater().inflate(R.layout.page_title_view, null);
        mHeaderCover = headView.findViewById(R.id.header_cover);
        mHeaderTitle = headView.findViewById(R.id.header_title);
        mHeaderSummary = headView.findViewById(R.id.header_summary);
        mType = headView.findViewById(R.id.type);
        mLeftLabel = headView.findViewById(R.id.left_label);
        mRightLabel = headView.findViewById(R.id.right_label);
        id = getIntent().getIntExtra(CITY_ID, -1);
        Log.v("TAG","id="+id);
        if(isFirstEntry&&loadingDialog==null){
            loadingDialog = new TKLoadingDialog.Builder(this).create();
        }
        mBnbs = new ArrayList<BnbBean>();
        mAdpter = new CityBnbsListAdapter(this, mBnbs);
        // The false flag makes the header unselectable, so taps on it are not handled as item
        // clicks.
        pull_to_refresh_list.addHeaderView(headView, null, false);
        pull_to_refresh_list.setAdapter(mAdpter);
        if(id!=-1) {
            loadData();
        }
        setListener();
    }

    private void loadData() {
        // Only the first call shows the dialog and clears the flag; if id was -1 on open, the
        // first pull-to-refresh is that call and shows it.
        if(isFirstEntry&&loadingDialog!=null){
            loadingDialog.show();
            isFirstEntry = false;
        }

        // The city id goes into the request path, e.g. id 12 gives api/v4/cities/12/bnblist; lat
        // and lng are passed along with it.
        SDK.net().getList(this, "api/v4/cities/" + id + "/bnblist", lat, lng, CityBnbsListRepDto.class, new ITKNetListener<CityBnbsListRepDto>() {
            @Override
            public void success(int code, CityBnbsListRepDto data) {
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // A null body leaves the header and list as they were; only the spinner is stopped
                // below.
                if (data != null) {
                    mData = data.getContent();
                    // Weather and temperature go on two lines, e.g. Sunny and 25 show as Sunny, a
                    // line break, then 25℃.
                    mHeaderWeather.setText(mData.getItem().getWeather() + "\n" + mData.getItem().getTemperature() + "℃");
                    setHeader();
                    mBnbs.clear();
                    mBnbs.addAll(mData.getBnbs());
                    mAdpter.notifyDataSetChanged();
                }
                // Stops the pull spinner in every outcome; the check covers the field having been
                // cleared by unbind.
                if (pull_to_refresh_view != null) {
                    pull_to_refresh_view.setRefreshing(false);
                }
            }

            @Override
            public void failed(int code, String msg) {
                // On a network error the toast asks the user to retry later, and the list keeps
                // its previous content.
                Toast.makeText(CityBnbsListActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG)
                        .show();
                if (pull_to_refresh_view != null) {
                    pull_to_refresh_view.setRefreshing(false);
                }
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fills the header from mData.getItem(), so callers must have set mData first.
     */
    private void setHeader() {
        mHeaderTitle.setText(mData.getItem().getSubTitle1());
        // The cover is requested at screen width in both dimensions, giving a square image.
        Util.loadPic2ImageView(this, mData.getItem().getImage(), mHeaderCover, Util.getScreenWidth(this), Util.getScreenWidth(this));
        // Each # in the information text becomes a line break, so a#b shows as two lines.
        mHeaderSummary.setText(mData.getItem().getInformation().replace("#","\n"));
        // Both flags "1": hot image on the left label and new image on the right. Only new: the
        // right label shows new and the left is hidden. Only hot: the right label shows the hot
        // image and the left is hidden. Neither: both are hidden. Every branch sets visibility, so
        // a reload cannot leave a label from earlier data.
        if("1".equals(mData.getItem().getNew_new())&&"1".equals(mData.getItem().getHot())){
            mRightLabel.setVisibility(View.VISIBLE);
            mLeftLabel.setVisibility(View.VISIBLE);
            mRightLabel.setImageResource(R.drawable.new_label);
            mLeftLabel.setImageResource(R.drawable.hot_label);
        }else if("1".equals(mData.getItem().getNew_new())){
            mRightLabel.setVisibility(View.VISIBLE);
            mLeftLabel.setVisibility(View.GONE);
            mRightLabel.setImageResource(R.drawable.new_label);
        }else if("1".equals(mData.getItem().getHot())){
            mLeftLabel.setVisibility(View.GONE);
            mRightLabel.setVisibility(View.VISIBLE);
            mRightLabel.setImageResource(R.drawable.hot_label);
        }else{
            mLeftLabel.setVisibility(View.GONE);
            mRightLabel.setVisibility(View.GONE);
        }
        mType.setText("城外游目的地精选");
    }


    /**
     * Tapping the title scrolls the list back to the top; the back button closes the screen.
     */
    @OnClick({R.id.header_two_back, R.id.title})
    void click(View v) {
        switch (v.getId()) {
            case R.id.title:
                pull_to_refresh_list.smoothScrollToPosition(0);
                break;
            case R.id.header_two_back:
                finish();
                break;
        }
    }

    /**
     * Pull-to-refresh repeats loadData for the same id; the other two callbacks do nothing beyond
     * a log line.
     */
    private void setListener() {
        pull_to_refresh_view
                .setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        loadData();
                    }

                    @Override
                    public void onBeginPullDown() {
                    }

                    @Override
                    public void onRefreshComplete() {
                        Log.v("TAG", "onRefreshComplete");
                    }

                });
    }
}
