/*
 * Shows a grid of homestay topics handed over whole in the TOPIC_DATA extra, with no network
 * request of its own. When the extra is absent, no adapter or listeners are set and the grid stays
 * empty. Tapping a topic opens TopicBnbsListActivity with that topic's id and title. During user
 * scrolling, the scroll listener swaps the plain title bar for the search bar once the first topic
 * reaches the top, and swaps back at the top of the grid. It uses mScrollState and
 * isFirstHeaderShow to track which bar is showing.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BnbsTypeBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.search.SearchActivity;
import cn.melvezo.taike.ui.widget.HeaderGridView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TopicsListActivity extends TKBaseActivity {

    @BindView(R.id.header_two_title)
    TextView title;

    @BindView(R.id.tel)
    ImageView tel;

    @BindView(R.id.favorite)
    ImageView favorite;

    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.title)
    View titleLayout;

    @BindView(R.id.title_search_layout)
    View titleSearchLayout;

    @BindView(R.id.header_four_title)
    TextView headerTitle;

    @BindView(R.id.topic_list_view)
    HeaderGridView topic_list_view;

    private TopicListAdapter adapter;

    private ArrayList<BnbsTypeBean> mTopicList = new ArrayList<BnbsTypeBean>();

    public static final String TOPIC_DATA = "Topic_Data";

    @Override
    public int getLayoutId() {
        return R.layout.topic_bnb_list;
    }

    @Override
    public void initViews() {
        // The same caption goes into both title bars, so it stays the same when they are swapped.
        title.setText("城外游主题精选");
        headerTitle.setText("城外游主题精选");
        tel.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        favorite.setVisibility(View.GONE);
        View placeHolderHeader = LayoutInflater.from(this).inflate(R.layout.placeholder_layout, null);
        if (getIntent().getSerializableExtra(TOPIC_DATA) != null) {
            // The list is copied into mTopicList, which both the adapter and the click handler
            // index into.
            mTopicList.addAll((ArrayList<BnbsTypeBean>)getIntent().getSerializableExtra(TOPIC_DATA));
            adapter = new TopicListAdapter(mTopicList, this);
            // The placeholder header is added before setAdapter; the click handler offsets
            // positions to skip its row.
            topic_list_view.addHeaderView(placeHolderHeader);
            topic_list_view.setAdapter(adapter);
            setListener();
        }
    }

    private void setListener() {
        topic_list_view.setOnItemClickListener((parent, view, position, id) -> {
            // The header fills the first row of two cells, as in CitysListActivity.
            int index = position - 2;
            // Positions 0 and 1 belong to the header row and are ignored; position 2 maps to index
            // 0, the first topic.
            if (index < 0)
                return;
            Intent intent = new Intent();
            intent.setClass(TopicsListActivity.this, TopicBnbsListActivity.class);
            intent.putExtra(TopicBnbsListActivity.TOPIC_TITLE, mTopicList.get(index).getTitle());
            // These are the keys TopicBnbsListActivity reads to choose and label its topic.
            intent.putExtra(TopicBnbsListActivity.TOPIC_ID, mTopicList.get(index).getId());
            startActivity(intent);
        });
        topic_list_view.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Recorded so onScroll can tell touch scrolling and flings apart from the idle
                // state.
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Swaps to the search bar when item 2, the first topic, becomes the top visible
                // item during a touch scroll or fling while the flag is false.
                if ((mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) && firstVisibleItem == 2 && !isFirstHeaderShow) {
                    titleLayout.setVisibility(View.GONE);
                    titleSearchLayout.setVisibility(View.VISIBLE);
                    isFirstHeaderShow = true;
                }
                // Swaps back at the top. Because isFirstHeaderShow starts true, the first touch
                // scroll at the top runs this branch and sets it false; only after that can
                // reaching item 2 show the search bar.
                if ((mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) && firstVisibleItem == 0 && isFirstHeaderShow) {
                    titleLayout.setVisibility(View.VISIBLE);
                    titleSearchLayout.setVisibility(View.GONE);
                    isFirstHeaderShow = false;
                }
            }
        });
    }

    @OnClick({R.id.header_two_back, R.id.header_four_back, R.id.title, R.id.header_four_right_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.title:
                // Scrolls the grid back to its top.
                topic_list_view.smoothScrollToPosition(0);
                break;
            case R.id.header_two_back:
            case R.id.header_four_back:
                finish();
                break;
            case R.id.header_four_right_button:
                // Logs an analytics event for the search button before opening SearchActivity.
                MobclickAgent.onEvent(this, "header_four_right_button");
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /** ListView滑动时的状态。 */
    private int mScrollState;
    /** ListView滑动时是否第一次显示标题右侧搜索图标。 */
    private boolean isFirstHeaderShow = true;
}
