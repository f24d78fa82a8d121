/*
 * Shows the About screen as six drawable images in a swipeable pager, with a "current/total"
 * counter under it. initViews fills the image array before building the adapter and the page
 * listener, because both read it and the counter uses its length.
 */
package cn.melvezo.taike.ui.personal;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.ViewPagerInListView;

/**
 * 关于态客的界面
 */
public class AboutTKActivity extends TKBaseActivity{
    Dialog dialog;
    @BindView(R.id.header_three_right_button)
    TextView right_button;
    @BindView(R.id.header_three_title)
    TextView title;
    @BindView(R.id.cover)
    ViewPagerInListView cover;
    @BindView(R.id.page)
    TextView page;
    AboutTKPagerAdapter mAdapter;
    private int[] mockData;
    @Override public int getLayoutId() {

        return R.layout.profile_about_activity;
    }

    @Override public void initViews() {
        title.setText("态 客");
        right_button.setVisibility(View.GONE);
        // Length 6 matches the six slots that mockData assigns; a smaller array would throw there,
        // and any change here also changes the total shown in the counter.
        mockData = new int[6];
        mockData();
        // The counter starts at 1/6 because the pager opens on the first image.
        page.setText("1/" + mockData.length);
        mAdapter = new AboutTKPagerAdapter(mockData, this);
        cover.setAdapter(mAdapter);
        setListener();
    }

    /**
     * 顶部图片
     */
    private void mockData() {
        mockData[0] = R.drawable.about_1;
        mockData[1] = R.drawable.about_2;
        mockData[2] = R.drawable.about_3;
        mockData[3] = R.drawable.about_4;
        mockData[4] = R.drawable.about_5;
        mockData[5] = R.drawable.about_6;
    }

    /**
     * 翻页时更新页码
     */
    private void setListener() {
        cover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override public void onPageSelected(int position) {
                // Positions are zero-based, so the third image (position 2) shows 3/6.
                page.setText((position + 1) + "/" + mockData.length);
            }
            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @OnClick({R.id.header_three_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_three_back:
                // Back closes the screen without setting any result.
                finish();
                break;
        }
    }


}
