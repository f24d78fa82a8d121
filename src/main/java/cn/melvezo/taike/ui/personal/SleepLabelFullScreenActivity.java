/*
 * Shows a list of sleep sign image URLs from the intent in a full-screen ViewPager, opening at the
 * given position. initViews registers with the WeChat API, sets the adapter, and adds two
 * listeners. The touch listener closes the screen on a tap. The page listener keeps
 * mCurrentPostion in step with the visible page. Tapping share reads that position to build a
 * ShareBean and opens WXEntryActivity with it.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.ShareBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class SleepLabelFullScreenActivity extends TKBaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Callers put the URL list under URL and the starting index under POSITION.
     */
    public static final String URL = "url";
    public static final String POSITION = "pos";
    private int mCurrentPostion;
    private ArrayList<String> mUrls;

    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set on ACTION_DOWN and compared with the ACTION_UP coordinates to tell a tap from a swipe.
     */
    private float downY;
    private float downX;

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sleep_label_full_screen_activity;
    }

    @Override
    public void initViews() {
        regToWx();
        Intent intent = getIntent();
        mUrls = intent.getStringArrayListExtra(URL);
        // An intent without POSITION yields -1 here.
        mCurrentPostion = intent.getIntExtra(POSITION, -1);
        SleepLabelPagerAdapter adapter = new SleepLabelPagerAdapter(mUrls, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(mCurrentPostion);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float y = event.getY();
                float x = event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = x;
                        downY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Movement under 10 pixels on both axes counts as a tap. For example, a
                        // down at (100,200) with an up at (105,207) finishes the screen, while an
                        // up at (120,200) counts as a swipe and falls through.
                        if (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                            //点击退出
                            finish();
                            return true;
                        }
                        break;
                }
                // Returning false lets the ViewPager still handle the event, so swiping between
                // pages keeps working. Only a recognised tap is consumed.
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the index current, since goToShareActivity reads it to pick which URL to
                // share.
                mCurrentPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.share})
    void click(View view) {
        switch (view.getId()) {
            case R.id.share:
                //share
                goToShareActivity();
                break;
        }
    }

    private void goToShareActivity() {
        HashMap<String, String> map = new HashMap<>();
        // Tags the analytics share event so sleep sign shares can be told apart.
        map.put("type", "sleep_sign");
        MobclickAgent.onEvent(this, "share", map);
        Intent intent = new Intent(this, WXEntryActivity.class);
        ShareBean shareBean = new ShareBean();
        // The same image URL serves as both the link and the cover.
        shareBean.setUrl(mUrls.get(mCurrentPostion));
        shareBean.setCover(mUrls.get(mCurrentPostion));
        shareBean.setTitle("态客");
        shareBean.setDesc("");
        shareBean.setType(1);
        intent.putExtra("share_data", shareBean);
        startActivity(intent);
        // Plays bottom_popup_window_in for the share screen's entry, with 0 meaning no exit
        // animation for this one.
        overridePendingTransition(R.anim.bottom_popup_window_in, 0);
    }

}
