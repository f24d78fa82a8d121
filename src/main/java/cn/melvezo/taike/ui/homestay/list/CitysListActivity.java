/*
 * Shows a grid of destination cities passed in through the intent, below a placeholder header, and
 * opens CityBnbsListActivity with the tapped city's title and id. If the CITYS_DATA extra is
 * missing, no adapter or listeners are set and the grid stays empty. A scroll listener switches
 * between the plain title bar and the search title bar depending on the first visible position. It
 * uses mScrollState and isFirstHeaderShow so that it acts only during user scrolling and only once
 * per switch. Click handlers cover scrolling to the top, the two back buttons and opening search.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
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

public class CitysListActivity extends TKBaseActivity {
    @BindView(R.id.citys_bnb_list_view)
    HeaderGridView citys_list_view;
    @BindView(R.id.title_search_layout)
    View titleSearchLayout;
    @BindView(R.id.title)
    View titleLayout;
    @BindView(R.id.tel)
    ImageView tel;
    @BindView(R.id.header_four_title)
    TextView headerTitle;
    @BindView(R.id.header_two_title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.favorite)
    ImageView favorite;

    /**
     * Intent extra key; initViews casts the value to an ArrayList of BnbsTypeBean, so it must be
     * one.
     */
    public static final String CITYS_DATA = "Citys_Data";

    private CityListAdapter adapter;

    /**
     * Filled once in initViews and shared with the adapter; a grid click at position p reads index
     * p - 2 here.
     */
    private ArrayList<BnbsTypeBean> mCityList = new ArrayList<BnbsTypeBean>();

    /**
     * Last state reported by onScrollStateChanged; onScroll acts only while it is touch scroll or
     * fling.
     */
    private int mScrollState;

    private int mPosition;

    /**
     * True while the scroll logic has the search title bar shown; because it starts true, the
     * first switch it can make is back to the plain title bar at position 0.
     */
    private boolean isFirstHeaderShow = true;

    @Override
    public int getLayoutId() {
        return R.layout.citys_list;
    }

    @Override
    public void initViews() {
        // Both title views get the same text, and the phone, share and favorite icons are hidden
        // on this screen.
        title.setText("城外游目的地精选");
        tel.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        favorite.setVisibility(View.GONE);
        headerTitle.setText("城外游目的地精选");
        View placeHolderHeader = LayoutInflater.from(this).inflate(
                R.layout.placeholder_layout, null);
        // The extra is read twice, once to test for null and once to copy its items into
        // mCityList.
        if (getIntent().getSerializableExtra(CITYS_DATA) != null) {
            mCityList.addAll((ArrayList<BnbsTypeBean>)getIntent().getSerializableExtra
                    (CITYS_DATA));
            adapter = new CityListAdapter(mCityList,this);
            citys_list_view.addHeaderView(placeHolderHeader);
            citys_list_view.setAdapter(adapter);
            setListener();
        }
    }

    private void setListener(){
        citys_list_view
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Positions 0 and 1 are ignored and 2 opens the first city, e.g. position
                        // 5 opens mCityList index 3.
                        mPosition = position - 2;
                        if (mPosition >= 0) {
                            Intent intent = new Intent();
                            intent.setClass(CitysListActivity.this,
                                    CityBnbsListActivity.class);
                            intent.putExtra(CityBnbsListActivity.CITY_TITLE,mCityList.get(mPosition).getTitle());
                            intent.putExtra(CityBnbsListActivity.CITY_ID,mCityList.get(mPosition).getId());
                            startActivity(intent);
                        }
                    }
                });

        citys_list_view.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // When position 2 becomes the first visible item during a user scroll, the search
                // title bar replaces the plain one; the flag stops this from repeating on every
                // scroll event.
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL || mScrollState == SCROLL_STATE_FLING)&& firstVisibleItem == 2) {
                    if(!isFirstHeaderShow) {
                        titleLayout.setVisibility(View.GONE);
                        titleSearchLayout.setVisibility(View.VISIBLE);
                        isFirstHeaderShow = true;
                    }
                }
                // Back at position 0 the plain title bar returns, again only once until the next
                // switch.
                if ((mScrollState == SCROLL_STATE_TOUCH_SCROLL || mScrollState == SCROLL_STATE_FLING)&& firstVisibleItem == 0) {
                    if(isFirstHeaderShow) {
                        titleLayout.setVisibility(View.VISIBLE);
                        titleSearchLayout.setVisibility(View.GONE);
                        isFirstHeaderShow = false;
                    }
                }

            }

        });
    }

    @OnClick({R.id.header_two_back,R.id.title,R.id.header_four_back,R.id.header_four_right_button})
    void click(View view){
        switch (view.getId()){
            // Tapping the title scrolls the grid back to the top.
            case R.id.title :
                citys_list_view.smoothScrollToPosition(0);
                break;
            case R.id.header_two_back:
            case R.id.header_four_back:
                finish();
                break;
            case R.id.header_four_right_button:
                //搜索
                MobclickAgent.onEvent(this,"header_four_right_button");
                Intent intent = new Intent(this,SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

}
