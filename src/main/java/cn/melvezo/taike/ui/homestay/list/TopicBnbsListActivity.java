/*
 * Displays one homestay topic, picked by the int extra TOPIC_ID and titled by TOPIC_TITLE, as a
 * header card above the list of homestays it contains. initViews inflates the header and creates
 * the adapter over mBnbs. Given a valid id, it then calls loadData, which the pull-to-refresh
 * listener also calls. A successful reply sets mData, fills the header through setHeader, and
 * refills mBnbs in place before notifying the adapter. A failure shows a toast and leaves the old
 * content. The loading dialog appears only on the first load, both outcomes stop the refresh
 * indicator, and all three title-bar actions are hidden.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.TopicBnbListBean;
import cn.melvezo.net.model.TopicBnbsListRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.elvovex.PullToRefreshView;

import java.util.ArrayList;

public class TopicBnbsListActivity extends TKBaseActivity{

    @BindView(R.id.header_two_title)
    TextView title;

    @BindView(R.id.tel)
    ImageView tel;

    @BindView(R.id.favorite)
    ImageView favorite;

    @BindView(R.id.share)
    ImageView share;
    /** 刷新View。 */
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView pull_to_refresh_view;

    @BindView(R.id.pull_to_refresh_list)
    ListView pull_to_refresh_list;
    /** ListView顶部Header标题。 */
    private TextView mHeaderTitle;
    /** ListView顶部Header底图。 */
    private ImageView mHeaderCover;
    /** ListView顶部Header介绍。 */
    private TextView mHeaderSummary;
    /** ListView顶部Header主题类型。 */
    private TextView mType;
    /** ListView顶部Header左侧标签，如：最新、推荐等。 */
    private ImageView mLeftLabel;
    /** ListView顶部Header右侧标签，如：最新、推荐等。 */
    private ImageView mRightLabel;
    /** ListView数据的适配器。 */
    private TopicBnbsListAdapter mAdpter;
    /** 主题id。 */
    private int id;
    /** 请求到得主题靠顶部信息。 */
    private TopicBnbListBean mData;
    /** 民宿主题里得信息。 */
    private ArrayList<BnbBean> mBnbs;
    /** 是否第一次进入加载Loading显示。 */
    private boolean isFirstEntry = true;
    /** 加载Loading。 */
    private TKLoadingDialog loadingDialog;

    /** 主题ID。 */
    public static final String TOPIC_ID = "id";
    public static final String TOPIC_TITLE = "title";

    @Override
    public int getLayoutId() {
        return R.layout.topic_bnbs_list;
    }

    @Override
    public void initViews() {
        share.setVisibility(View.GONE);
        tel.setVisibility(View.GONE);
        favorite.setVisibility(View.GONE);
        title.setText(getIntent().getStringExtra(TOPIC_TITLE));
        // The header holds the cover, title, summary, type caption and two label slots, all filled
        // by setHeader once data arrives.
        View header = getLayoutInflater().inflate(R.layout.page_title_view, null);
        mHeaderCover = header.findViewById(R.id.header_cover);
        mHeaderTitle = header.findViewById(R.id.header_title);
        mHeaderSummary = header.findViewById(R.id.header_summary);
        mType = header.findViewById(R.id.type);
        mLeftLabel = header.findViewById(R.id.left_label);
        mRightLabel = header.findViewById(R.id.right_label);
        // -1 marks an absent extra and skips the initial request; a pull-down still calls
        // loadData.
        id = getIntent().getIntExtra(TOPIC_ID, -1);
        mBnbs = new ArrayList<BnbBean>();
        // The dialog is built once here and reused; loadData shows it only while isFirstEntry is
        // still true.
        if (isFirstEntry && loadingDialog == null)
            loadingDialog = new TKLoadingDialog.Builder(this).create();
        // mBnbs is shared with the adapter, so later updates must change this list rather than
        // assign a new one.
        mAdpter = new TopicBnbsListAdapter(this, mBnbs);
        // Passing false for isSelectable keeps the header from acting as a selectable list item;
        // it is added before setAdapter, as older ListView versions require.
        pull_to_refresh_list.addHeaderView(header, null, false);
        pull_to_refresh_list.setAdapter(mAdpter);
        if (id != -1)
            loadData();
        setListener();
    }

    /**
     * 根据主题id，获取该主题全部信息并显示。
     */
    private void loadData(){
        // isFirstEntry is cleared after the first show, so refreshes show only the pull-down
        // indicator.
        if (isFirstEntry && loadingDialog != null) {
            loadingDialog.show();
            isFirstEntry = false;
        }
        // The topic id goes inside the path, e.g. id 7 gives api/v4/topics/7/bnblist.
        SDK.net().getList(this, "api/v4/topics/" + id + "/bnblist", lat, lng, TopicBnbsListRepDto.class, new ITKNetListener<TopicBnbsListRepDto>() {

            @Override
            public void success(int code, TopicBnbsListRepDto data) {
                // The dialog is dismissed before the null check, so it never stays up on an empty
                // reply.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (data != null) {
                    mData = data.getContent();
                    setHeader();
                    // Clearing first makes a refresh replace the homestays instead of appending
                    // duplicates.
                    mBnbs.clear();
                    mBnbs.addAll(mData.getBnbs());
                    mAdpter.notifyDataSetChanged();
                }
                if (pull_to_refresh_view != null)
                    pull_to_refresh_view.setRefreshing(false);
            }

            @Override
            public void failed(int code, String msg) {
                // The message is fixed and ignores code and msg; the earlier header and list stay
                // on screen.
                Toast.makeText(TopicBnbsListActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (pull_to_refresh_view != null)
                    pull_to_refresh_view.setRefreshing(false);
                if (loadingDialog !=null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * 顶部封面和介绍控件赋值。
     */
    private void setHeader() {
        mHeaderTitle.setText(mData.getItem().getSubTitle1());
        // The cover is requested at screen width in both dimensions.
        Util.loadPic2ImageView(this, mData.getItem().getImage(), mHeaderCover, Util.getScreenWidth(this), Util.getScreenWidth(this));
        // Each '#' in the topic information becomes a line break, e.g. 'A#B' shows on two lines.
        mHeaderSummary.setText(mData.getItem().getInformation().replace("#", "\n"));
        // A flag counts as set only when it equals the string '1'; null or any other value counts
        // as unset.
        if ("1".equals(mData.getItem().getNew_new()) && "1".equals(mData.getItem().getHot())) {
            mRightLabel.setVisibility(View.VISIBLE);
            mLeftLabel.setVisibility(View.VISIBLE);
            // With both flags set, the right slot shows the new label and the left slot the hot
            // label.
            mRightLabel.setImageResource(R.drawable.new_label);
            mLeftLabel.setImageResource(R.drawable.hot_label);
        } else if ("1".equals(mData.getItem().getNew_new())){
            // New alone uses only the right slot.
            mRightLabel.setVisibility(View.VISIBLE);
            mLeftLabel.setVisibility(View.GONE);
            mRightLabel.setImageResource(R.drawable.new_label);
        } else if ("1".equals(mData.getItem().getHot())) {
            // Hot alone also uses the right slot, so a single label always sits on the right and
            // the left slot is hidden.
            mLeftLabel.setVisibility(View.GONE);
            mRightLabel.setVisibility(View.VISIBLE);
            mRightLabel.setImageResource(R.drawable.hot_label);
        } else {
            // With neither flag set, both slots are hidden, which also clears labels left from a
            // previous load, since refreshes reuse these views.
            mLeftLabel.setVisibility(View.GONE);
            mRightLabel.setVisibility(View.GONE);
        }
        // The type caption is fixed text, not taken from the reply.
        mType.setText("城外游主题精选");
    }

    /**
     * 标题以及返回功能。
     */
    @OnClick({R.id.header_two_back, R.id.title})
    void click (View view) {
        switch (view.getId()) {
            case R.id.header_two_back:
                finish();
                break;
            case R.id.title:
                // The title tap scrolls to the first row, the header card.
                pull_to_refresh_list.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * 列表下拉刷新功能。
     */
    private void setListener() {
        // Each pull-down reruns the full load; the other two callbacks do nothing.
        pull_to_refresh_view.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {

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
}
