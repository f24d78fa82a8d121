/*
 * Runs the home screen, where four tab fragments share one container. A bottom-tab click resets
 * every tab to its unselected look, hides the current fragment and adds or shows the chosen one in
 * one committed transaction. It then marks that tab selected and sets the header text. Bus events
 * drive onEventBusCallBack, which animates between the plain title and the search title and
 * records each fragment's reported position; a later switch to that tab uses it to pick which
 * title shows. At start the homestay tab is shown and a sleep-sign request may open
 * SleeperSignsActivity, and a "Logout" event finishes the activity.
 */
package cn.melvezo.taike.ui.frontpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.melvezo.net.EventMsgBean;
import cn.melvezo.net.model.SleepSignResultDto;
import cn.melvezo.net.model.request.SleepSignReqBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.base.TKBaseFragment;
import cn.melvezo.taike.ui.holiday.HomeHolidayFragment;
import cn.melvezo.taike.ui.homestay.HomeBnbsFragment;
import cn.melvezo.taike.ui.personal.PersonalCenterFragment;
import cn.melvezo.taike.ui.search.SearchActivity;
import cn.melvezo.taike.ui.sleeper.HomeSleeperFragment;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

public class HomePageActivity extends TKBaseActivity {
    public static final String TAG = HomePageActivity.class.getName();
    @BindView(R.id.header_title) TextView headerTitle;
    @BindView(R.id.header_right_button) ImageView headerRightButton;
    @BindView(R.id.container) FrameLayout container;

    @BindView(R.id.search) EditText search;
    @BindView(R.id.search_header_button) ImageView searchHeaderButton;

    @BindView(R.id.search_title) View searchTitle;
    @BindView(R.id.title) View title;

    @BindView(R.id.bottom_tab_personal_img) ImageView mBottomTabPersonalImg;
    @BindView(R.id.bottom_tab_homestay_img) ImageView mBottomTabHomestayImg;
    @BindView(R.id.bottom_tab_holiday_img) ImageView mBottomTabHolidayImg;
    @BindView(R.id.bottom_tab_sleeper_img) ImageView mBottomTabSleeperImg;

    @BindView(R.id.bottom_tab_personal_text) TextView mBottomTabPersonalText;
    @BindView(R.id.bottom_tab_holiday_text) TextView mBottomTabHolidayText;
    @BindView(R.id.bottom_tab_sleeper_text) TextView mBottomTabSleeperText;
    @BindView(R.id.bottom_tab_homestay_text) TextView mBottomTabHomestayText;

    /**
     * Each tab fragment is created on first use and then kept, so switching back shows the same
     * instance with its state.
     */
    private TKBaseFragment mHomeBnbsFragment;
    private TKBaseFragment mHomeHolidayFragment;
    private TKBaseFragment mHomeSleeperFragment;
    private TKBaseFragment mPersonalFragment;

    /**
     * The fragment now shown. addOrShowFragment hides it on every switch, so it must be set before
     * any tab click, which initMiddleTab does.
     */
    private TKBaseFragment mCurrentFragment;
    /**
     * Begun in click before the tab helpers run; addOrShowFragment is what commits it.
     */
    private FragmentTransaction ft;

    /**
     * Last position reported per tab by onEventBusCallBack. A value of 0, also the default, makes
     * a switch to that tab show searchTitle, and any other value shows title.
     */
    private int mHomeBnbFirstVisibleItem;
    private int mHolidayBnbFirstVisibleItem;
    private int mSleepFirstVisibleItem;
    private int mPersonalCenterFirstVisibleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews builds the tabs afresh, so the fragments of an earlier instance are not
        // restored beside them.
        super.onCreate(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_activity;
    }

    @Override
    public void initViews() {

        initMiddleTab();
    }

    /**
     * Shows the homestay fragment as the first tab and then starts loadData.
     */
    private void initMiddleTab() {
        if (mHomeBnbsFragment == null) mHomeBnbsFragment = new HomeBnbsFragment();

        // Adds only when not already attached, so the container never holds it twice.
        if (!mHomeBnbsFragment.isAdded()) {
            ft = this.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, mHomeBnbsFragment).commit();
            mCurrentFragment = mHomeBnbsFragment;
        }
        // Marks homestay selected directly, since clickButtonPreAction is not run at start.
        mBottomTabHomestayImg.setImageResource(R.drawable.home_navi_homestay_drawable);
        mBottomTabHomestayText.setTextColor(ContextCompat.getColor(this, R.color.tk_col_1));
        loadData();
    }

    @OnClick({R.id.bottom_tab_holiday, R.id.bottom_tab_homestay, R.id.bottom_tab_sleeper, R.id.bottom_tab_personal, R.id.header_right_button,
             R.id.title_bar})
    void click(View v) {
        int id = v.getId();
        // Each click gets a fresh transaction, and only the four tab cases commit it, through
        // addOrShowFragment.
        ft = this.getSupportFragmentManager().beginTransaction();
        switch(id) {
            case R.id.bottom_tab_homestay:
                // Every tab case resets all tabs first, so only the tab chosen next ends up
                // highlighted.
                clickButtonPreAction();
                clickMiddleTab();
                break;
            case R.id.bottom_tab_holiday:
                clickButtonPreAction();
                clickLeftTab();
                break;
            case R.id.bottom_tab_sleeper:
                clickButtonPreAction();
                clickRightTab();
                break;
            case R.id.bottom_tab_personal:
                clickButtonPreAction();
                clickPersonalTab();
                break;
            case R.id.title_bar:
                // Clicking the title bar scrolls the visible tab's fragment back to its top.
                if (mCurrentFragment != null) {
                    mCurrentFragment.scrollToTop();
                }
                break;
            case R.id.header_right_button:
                MobclickAgent.onEvent(this, "header_right_button");
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnFocusChange(R.id.search)
    void onFocusChanged(View view, boolean hasFocus) {
        Log.v(TAG, "==========" + hasFocus);
        // Only gaining focus opens search; losing it does nothing.
        if (hasFocus) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            MobclickAgent.onEvent(this, "search");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping focus on leaving lets the field gain focus afresh on the next tap and open
        // search again; if it stayed focused, no focus change would fire.
        search.clearFocus();
    }

    /**
     * Sets every tab to its plain icon and tk_col_3 text; the tab helpers then give one tab its
     * selected icon and tk_col_1.
     */
    private void clickButtonPreAction() {
        mBottomTabHolidayImg.setImageResource(R.drawable.home_navi_aesthetics);
        mBottomTabHolidayText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_3));
        mBottomTabHomestayImg.setImageResource(R.drawable.home_navi_default);
        mBottomTabHomestayText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_3));
        mBottomTabSleeperImg.setImageResource(R.drawable.home_navi_sleeper);
        mBottomTabSleeperText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_3));
        mBottomTabPersonalImg.setImageResource(R.drawable.home_navi_personal);
        mBottomTabPersonalText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_3));
    }

    private void clickLeftTab() {
        if (mHomeHolidayFragment == null) mHomeHolidayFragment = new HomeHolidayFragment();
        addOrShowFragment(ft, mHomeHolidayFragment);

        // Example: if holiday last reported 5, title shows and searchTitle hides; if it reported 0
        // or never reported, searchTitle shows.
        if (mHolidayBnbFirstVisibleItem == 0) {
            searchTitle.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        } else {
            searchTitle.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }
        mBottomTabHolidayImg.setImageResource(R.drawable.home_navi_aesthetics_selected);
        mBottomTabHolidayText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_1));
        headerTitle.setText("度 假 美 学");
        MobclickAgent.onEvent(this, "bottom_tab_holiday");
    }

    private void clickMiddleTab() {
        if (mHomeBnbsFragment == null) mHomeBnbsFragment = new HomeBnbsFragment();
        addOrShowFragment(ft, mHomeBnbsFragment);
        if (mHomeBnbFirstVisibleItem == 0) {
            searchTitle.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        } else {
            searchTitle.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }
        mBottomTabHomestayImg.setImageResource(R.drawable.home_navi_default_selected);
        mBottomTabHomestayText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_1));
        headerTitle.setText("城外游的100种玩法");
        MobclickAgent.onEvent(this, "bottom_tab_homestay");
    }

    private void clickRightTab() {
        if (mHomeSleeperFragment == null) mHomeSleeperFragment = new HomeSleeperFragment();
        addOrShowFragment(ft, mHomeSleeperFragment);
        if (mSleepFirstVisibleItem == 0) {
            searchTitle.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        } else {
            searchTitle.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }
        mBottomTabSleeperImg.setImageResource(R.drawable.home_navi_sleeper_selected);
        mBottomTabSleeperText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_1));
        headerTitle.setText("试 睡 大 师");
        MobclickAgent.onEvent(this, "bottom_tab_sleeper");
    }

    private void clickPersonalTab() {
        if (mPersonalFragment == null) mPersonalFragment = new PersonalCenterFragment();
        addOrShowFragment(ft, mPersonalFragment);
        if (mPersonalCenterFirstVisibleItem == 0) {
            searchTitle.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        } else {
            searchTitle.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }
        mBottomTabPersonalImg.setImageResource(R.drawable.home_navi_personal_selected);
        mBottomTabPersonalText.setTextColor(ContextCompat.getColor(HomePageActivity.this, R.color.tk_col_1));
        headerTitle.setText("个 人 中 心");
        MobclickAgent.onEvent(this, "bottom_tab_personal");
    }

    /**
     * Does nothing when the fragment is already current, so clicking the selected tab leaves it as
     * it is. Example: from homestay, the first holiday click hides homestay and adds holiday; a
     * later homestay click hides holiday and shows homestay, which is already added.
     */
    private void addOrShowFragment(FragmentTransaction transaction,
                                   TKBaseFragment fragment) {
        if (mCurrentFragment != fragment) {
            if (!fragment.isAdded()) {
                transaction.hide(mCurrentFragment).add(R.id.container, fragment).commit();
            } else {
                transaction.hide(mCurrentFragment).show(fragment).commit();
            }
            mCurrentFragment = fragment;
        }
    }

    /**
     * Posts a SleepSignReqBean built from Util.getImie to the current sleep-sign endpoint and
     * parses the reply as SleepSignResultDto.
     */
    private void loadData() {
        SDK.net().post(HomePageActivity.this, "api/v2/sleepsigns/current", new SleepSignReqBean(Util.getImie(HomePageActivity.this)), SleepSignResultDto.class,
                new ITKNetListener<SleepSignResultDto>() {
                    @Override
                    public void success(int requestCode, SleepSignResultDto data) {

                        // Opens SleeperSignsActivity only when the reply says SUCCESS, has
                        // content, is not marked read and carries a non-empty url, which is passed
                        // on as sleep_sign_url.
                        if ("SUCCESS".equals(data.getMsg()) && data.getContent() != null && !data.getContent().isIsRead() && !TextUtils.isEmpty(data.getContent().getUrl())) {
                            Intent intent = new Intent(HomePageActivity.this, SleeperSignsActivity.class);
                            intent.putExtra("sleep_sign_url", data.getContent().getUrl());
                            startActivity(intent);

                        }

                    }

                    @Override
                    public void failed(int requestCode, String info) {

                    }
                }
        );

    }

    @Subscribe
    public void onEventBusCallBack(EventMsgBean bean){
        // A "Logout" message closes the home screen instead of touching the titles.
        if ("Logout".equals(bean.getMsg())) {
            finish();
        } else {

            // A true flag fades title out and searchTitle in, using the two anim resources; the
            // else branch does the reverse and also hides the keyboard.
            if (bean.isControlFlag()) {
                Animation gone = AnimationUtils.loadAnimation(this, R.anim.visible_to_gone);
                title.setAnimation(gone);
                gone.start();
                title.setVisibility(View.GONE);
                Animation visible = AnimationUtils.loadAnimation(this, R.anim.gone_to_visible);
                searchTitle.setAnimation(visible);
                visible.start();
                searchTitle.setVisibility(View.VISIBLE);

                // whatType names the fragment whose position what1 carries; an unmatched type
                // stores nothing.
                if ("HomeBnbsFragment".equals(bean.getWhatType())) {
                    mHomeBnbFirstVisibleItem = bean.getWhat1();
                } else if ("HomeHolidayFragment".equals(bean.getWhatType())) {
                    mHolidayBnbFirstVisibleItem = bean.getWhat1();
                } else if ("HomeSleeperFragment".equals(bean.getWhatType())) {
                    mSleepFirstVisibleItem = bean.getWhat1();
                } else if ("PersonalCenterFragment".equals(bean.getWhatType())) {
                    mPersonalCenterFirstVisibleItem = bean.getWhat1();
                }

            } else {
                if (!bean.isControlFlag()) {
                    Animation visible = AnimationUtils.loadAnimation(this, R.anim.gone_to_visible);
                    title.setAnimation(visible);
                    visible.start();
                    title.setVisibility(View.VISIBLE);
                    Animation gone = AnimationUtils.loadAnimation(this, R.anim.visible_to_gone);
                    searchTitle.setAnimation(gone);
                    gone.start();
                    searchTitle.setVisibility(View.GONE);

                    if ("HomeBnbsFragment".equals(bean.getWhatType())) {
                        mHomeBnbFirstVisibleItem = bean.getWhat1();
                    } else if ("HomeHolidayFragment".equals(bean.getWhatType())) {
                        mHolidayBnbFirstVisibleItem = bean.getWhat1();
                    } else if ("HomeSleeperFragment".equals(bean.getWhatType())) {
                        mSleepFirstVisibleItem = bean.getWhat1();
                    } else if ("PersonalCenterFragment".equals(bean.getWhatType())) {
                        mPersonalCenterFirstVisibleItem = bean.getWhat1();
                    }

                    hideSoftInput();
                }

            }
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active, using the search field's window
        // token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
        }
    }

}
