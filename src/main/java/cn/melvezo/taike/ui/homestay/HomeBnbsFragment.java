/*
 * Shows the homestay home page: a pull-to-refresh list of stay listings under two inflated
 * headers, one a text title and one holding a looping banner pager, horizontal city and topic
 * strips, and three column shortcuts. initViews builds the headers and hands each adapter a list
 * the fragment owns, then calls loadData, which fetches the homepage endpoint and refills those
 * same lists in place before notifying each adapter. setListener dereferences views and adapters
 * created in initViews, so it needs initViews to have run first. The lists must be cleared and
 * refilled, never replaced, because the adapters keep references to them.
 */
package cn.melvezo.taike.ui.homestay;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.melvezo.net.EventMsgBean;
import cn.melvezo.net.HomeStayBean;
import cn.melvezo.net.core.Bus;
import cn.melvezo.net.model.Banner;
import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.BnbsTypeBean;
import cn.melvezo.net.model.ColumnsBean;
import cn.melvezo.net.model.HomeRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.SpaceItemDecoration;
import cn.melvezo.taike.ui.TKWebActivity;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.base.TKBaseFragment;
import cn.melvezo.taike.ui.homestay.list.CityBnbsListActivity;
import cn.melvezo.taike.ui.homestay.list.CitysListActivity;
import cn.melvezo.taike.ui.homestay.list.TopicBnbsListActivity;
import cn.melvezo.taike.ui.homestay.list.TopicsListActivity;
import cn.melvezo.taike.ui.widget.ListViewIncludeViewPager;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.taike.ui.widget.WrapContentViewPager;

import com.elvovex.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeBnbsFragment extends TKBaseFragment implements View.OnClickListener {
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.pull_to_refresh_list)
    ListViewIncludeViewPager mPullToRefreshList;
    private WrapContentViewPager mHeaderViewPager;
    private RecyclerView mHeaderViewPagerCity;
    private RecyclerView mHeaderViewPagerTopic;
    private ArrayList<BnbBean> mBnbList;
    private HomeBnbsAdapter mAdapter;
    /**
     * Banner list padded for looping: for banners [A, B, C] it holds [C, A, B, C, A], so its size
     * is the banner count plus two, or zero when there are no banners.
     */
    private ArrayList<Banner> mHeaderData;
    private ArrayList<BnbsTypeBean> mCityCoverData;
    private ArrayList<BnbsTypeBean> mTopicCoverData;
    private HomeHeaderPagerAdapter mHeaderAdapter;
    private HomeStayHeaderPagerAdapter mHeaderCityAdapter;
    private HomeStayHeaderPagerAdapter mHeaderTopicAdapter;

    private HomeStayBean mHomeData;
    /**
     * Last scroll state reported by the list; onScroll reads it so only touch scrolls and flings
     * post header events.
     */
    private int mScrollState;
    /**
     * True while the list is scrolled so that the page header (item 1) is topmost; it makes each
     * crossing post one event instead of one per scroll callback.
     */
    private boolean isFirstHeaderShow;
    /**
     * Last selected banner page, read when the pager goes idle to decide whether it sits on an
     * edge copy.
     */
    private int mPosition;
    private View showMoreCity;
    private View showMoreTopic;
    private ImageView mWantSleep;
    private ImageView mBySleep;
    private ImageView mWantBuild;

    View title_one;
    View title_two;
    View title_three;

    /**
     * The loading dialog is built and shown only for the first load; later pull refreshes show
     * only the pull indicator.
     */
    private boolean isFirstEntry = true;
    /**
     * Tag carried by every Bus event this fragment posts, so receivers can tell its events apart.
     */
    public static final String TYPE_HOME_BNB = "HomeBnbsFragment";
    private TKLoadingDialog loadingDialog;

    private TextView headerTitle;

    @Override
    public int getViewId() {
        return R.layout.home_homestay_fragment;
    }

    @Override
    protected void initViews() {
        // These lists are created once here and passed to the adapters below; every later load
        // mutates these same instances.
        mBnbList = new ArrayList<>();
        mCityCoverData = new ArrayList<>();
        mTopicCoverData = new ArrayList<>();
        mHeaderData = new ArrayList<>();
        columns = new ArrayList<>();

        if (isFirstEntry && loadingDialog == null) {
            loadingDialog = new TKLoadingDialog.Builder(getActivity()).create();
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because it is added to the list as a header view below.
        View header_text = inflater.inflate(R.layout.list_header_text, null);
        header_text.setPadding(Util.dip2px(getActivity(), 16), 0, 0, 0);
        View home_page_header = inflater.inflate(R.layout.home_page_header, null);
        mHeaderViewPager = home_page_header.findViewById(R.id.home_header_horizontal_list);
        mHeaderViewPager.setPageMargin(20);
        // Page margin is 20 pixels; the offscreen limit is raised to the padded banner count after
        // each load.
        mHeaderViewPager.setOffscreenPageLimit(3);

        title_one = home_page_header.findViewById(R.id.title_one);
        title_two = home_page_header.findViewById(R.id.title_two);
        title_three = home_page_header.findViewById(R.id.title_three);

        headerTitle = header_text.findViewById(R.id.header_title);
        headerTitle.setText("城外游的100种玩法");
        mHeaderViewPagerCity = home_page_header.findViewById(R.id.home_header_pager_city);
        LinearLayoutManager cityManager = new LinearLayoutManager(getActivity());
        cityManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHeaderViewPagerCity.setLayoutManager(cityManager);
        showMoreCity = home_page_header.findViewById(R.id.show_more_city);

        mHeaderViewPagerTopic = home_page_header.findViewById(R.id.home_header_pager_topic);
        LinearLayoutManager topicManager = new LinearLayoutManager(getActivity());
        topicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHeaderViewPagerTopic.setLayoutManager(topicManager);
        showMoreTopic = home_page_header.findViewById(R.id.show_more_topic);
        home_page_header.findViewById(R.id.want_sleep_container).setOnClickListener(this);
        home_page_header.findViewById(R.id.by_sleep_container).setOnClickListener(this);
        home_page_header.findViewById(R.id.want_build_container).setOnClickListener(this);

        // Header order matters: the text header becomes list item 0 and the page header item 1,
        // which the scroll listener's firstVisibleItem checks rely on.
        mPullToRefreshList.addHeaderView(header_text);
        mPullToRefreshList.addHeaderView(home_page_header);

        mAdapter = new HomeBnbsAdapter(mBnbList, getActivity());
        mHeaderAdapter = new HomeHeaderPagerAdapter(getActivity(), mHeaderData);
        mHeaderCityAdapter = new HomeStayHeaderPagerAdapter(getActivity(), mCityCoverData);
        mHeaderTopicAdapter = new HomeStayHeaderPagerAdapter(getActivity(), mTopicCoverData);
        // One decoration instance, 5 dp converted to pixels, is shared by the city and topic
        // strips.
        SpaceItemDecoration space = new SpaceItemDecoration(Util.dip2px(getActivity(), 5), getActivity());
        mPullToRefreshList.setAdapter(mAdapter);
        mHeaderViewPager.setAdapter(mHeaderAdapter);
        mHeaderViewPagerCity.addItemDecoration(space);
        mHeaderViewPagerCity.setAdapter(mHeaderCityAdapter);
        mHeaderViewPagerTopic.addItemDecoration(space);
        mHeaderViewPagerTopic.setAdapter(mHeaderTopicAdapter);
        // Loading starts only after every adapter exists, because the success callback notifies
        // all of them.
        loadData();
    }

    @Override
    protected void setListener() {
        // A pull re-runs the whole homepage load; both success and failure end the refreshing
        // state.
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
        mHeaderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jump from the duplicated edge pages to their real counterparts for endless looping
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Size above 2 means at least one real banner. With 3 banners the size is 5:
                    // idle on page 0 (copy of C) jumps to page 3 (real C), and idle on page 4
                    // (copy of A) jumps to page 1 (real A); passing false skips the animation so
                    // the jump is not seen.
                    if (mHeaderData.size() > 2) {
                        if (mPosition == 0) {
                            mHeaderViewPager.setCurrentItem(mHeaderData.size() - 2, false);
                        } else if (mPosition == mHeaderData.size() - 1) {
                            mHeaderViewPager.setCurrentItem(1, false);
                        }
                    }
                }
            }
        });
        showMoreCity.setOnClickListener(this);
        showMoreTopic.setOnClickListener(this);
        // The tapped position indexes mCityCoverData, the list this adapter was built on, so title
        // and id match the tapped cover.
        mHeaderCityAdapter.setmOnItemClickListener(new HomeStayHeaderPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CityBnbsListActivity.class);
                intent.putExtra("title", mCityCoverData.get(position).getTitle());
                intent.putExtra("id", mCityCoverData.get(position).getId());
                startActivity(intent);

            }
        });
        // Same as the city strip, but for topics and the topic list screen.
        mHeaderTopicAdapter.setmOnItemClickListener(new HomeStayHeaderPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), TopicBnbsListActivity.class);
                intent.putExtra("title", mTopicCoverData.get(position).getTitle());
                intent.putExtra("id", mTopicCoverData.get(position).getId());
                startActivity(intent);

            }
        });


        mPullToRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The event carries the flag before it flips: scrolling the page header to the top
                // posts false, then sets the flag true.
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL ||
                        mScrollState == SCROLL_STATE_FLING) && firstVisibleItem == 1) {
                    if (!isFirstHeaderShow) {
                        Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, firstVisibleItem, TYPE_HOME_BNB));
                        isFirstHeaderShow = true;
                    }
                }
                // Scrolling back until the text header (item 0) is topmost posts true, then clears
                // the flag, so events alternate one per crossing.
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL ||
                        mScrollState == SCROLL_STATE_FLING) && firstVisibleItem == 0) {
                    if (isFirstHeaderShow) {
                        Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, firstVisibleItem, TYPE_HOME_BNB));
                        isFirstHeaderShow = false;
                    }

                }
            }
        });

    }

    /**
     * Filled from the response's columns and read by onClick at indices 0, 1 and 2; a response
     * with no columns leaves the previous entries in place.
     */
    private ArrayList<ColumnsBean> columns;

    private void loadData() {
        // isFirstEntry is cleared here, so the dialog shows for the first load only.
        if (isFirstEntry && loadingDialog != null) {
            loadingDialog.show();
            isFirstEntry = false;
        }


        // Coordinates come from the hosting activity cast to TKBaseActivity, so the fragment must
        // be hosted by that type or the cast throws ClassCastException.
        SDK.net().getList(getActivity(), "api/v4/homepage", ((TKBaseActivity) getActivity()).lat, ((TKBaseActivity) getActivity()).lng, HomeRepDto.class, new ITKNetListener<HomeRepDto>() {
            @Override
            public void success(int status, HomeRepDto data) {
                // A null body updates nothing, but the refresh indicator and dialog below are
                // still ended.
                if (data != null) {

                    if (data.getContent().getColumns() != null && data.getContent().getColumns().size() != 0) {
                        columns.clear();
                        columns.addAll(data.getContent().getColumns());
                    }
                    // mHomeData must be set before the two header setters run, since both read
                    // from it.
                    mHomeData = data.getContent();
                    setCityHeaderData();
                    setTopicHeaderData();
                    // Pad the banner list with the last item in front and the first item at the end for looping;
                    // no banners leave it empty
                    mHeaderData.clear();
                    if (mHomeData.getBanner().size() != 0) {
                        mHeaderData.add(mHomeData.getBanner().get(mHomeData.getBanner().size() - 1));
                        for (int i = 0; i < mHomeData.getBanner().size(); i++) {
                            mHeaderData.add(mHomeData.getBanner().get(i));
                        }
                        mHeaderData.add(mHomeData.getBanner().get(0));
                    }
                    mHeaderAdapter.notifyDataSetChanged();
                    // With a looped list, start on page 1, the first real banner, not its leading
                    // copy.
                    if (mHeaderData.size() > 2) {
                        mHeaderViewPager.setCurrentItem(1);
                    } else {
                        mHeaderViewPager.setCurrentItem(0);
                    }
                    // Keeping every padded page alive means the edge-to-real jumps land on pages
                    // already built.
                    mHeaderViewPager.setOffscreenPageLimit(mHeaderData.size());

                    mBnbList.clear();
                    mBnbList.addAll(mHomeData.getBnbs());
                    mAdapter.notifyDataSetChanged();

                    // Section titles appear only once a non-null response has arrived.
                    title_one.setVisibility(View.VISIBLE);
                    title_two.setVisibility(View.VISIBLE);
                    title_three.setVisibility(View.VISIBLE);


                }
                // Null-checked because the callback can arrive after the view binding's unbind has
                // nulled this field.
                if (mPullToRefreshView != null) {
                    mPullToRefreshView.setRefreshing(false);
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void failed(int status, String errorMsg) {
                // A failure keeps whatever the last successful load showed and only ends the
                // loading states.
                Toast.makeText(getActivity(), "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (mPullToRefreshView != null) {
                    mPullToRefreshView.setRefreshing(false);
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    /**
     * Replaces the city strip items from the current mHomeData in place, keeping the adapter's
     * list reference.
     */
    private void setCityHeaderData() {
        mCityCoverData.clear();
        mCityCoverData.addAll(mHomeData.getCitys().getItems());
        mHeaderCityAdapter.notifyDataSetChanged();
    }

    private void setTopicHeaderData() {
        mTopicCoverData.clear();
        mTopicCoverData.addAll(mHomeData.getTopics().getItems());
        mHeaderTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void scrollToTop() {
        // Position 0 is the text header, so this scrolls to the very top of the page.
        mPullToRefreshList.smoothScrollToPosition(0);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.want_sleep_container:
                MobclickAgent.onEvent(getActivity(), "want_sleep_container");
                intent.setClass(getActivity(), TKWebActivity.class);
                intent.putExtra("URL", columns.get(0).getUrl());
                intent.putExtra("COVER", columns.get(0).getCover());
                startActivity(intent);
                break;
            case R.id.by_sleep_container:
                MobclickAgent.onEvent(getActivity(), "by_sleep_container");
                intent.setClass(getActivity(), TKWebActivity.class);
                intent.putExtra("URL", columns.get(1).getUrl());
                intent.putExtra("COVER", columns.get(1).getCover());
                startActivity(intent);
                break;
            case R.id.want_build_container:
                MobclickAgent.onEvent(getActivity(), "want_build_container");
                intent.setClass(getActivity(), TKWebActivity.class);
                intent.putExtra("URL", columns.get(2).getUrl());
                intent.putExtra("COVER", columns.get(2).getCover());
                startActivity(intent);
                break;
            case R.id.show_more_city:
                MobclickAgent.onEvent(getActivity(), "show_more_city");
                intent.setClass(getActivity(), CitysListActivity.class);
                intent.putExtra("Citys_Data", mHomeData.getCitys().getEndPageData());
                startActivity(intent);
                break;
            case R.id.show_more_topic:
                MobclickAgent.onEvent(getActivity(), "show_more_topic");
                intent.setClass(getActivity(), TopicsListActivity.class);
                intent.putExtra("Topic_Data", mHomeData.getTopics().getEndPageData());
                startActivity(intent);
                break;
        }
    }
}
