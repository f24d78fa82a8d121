/*
 * Shows one holiday aesthetics article. The launching Intent supplies the id and the title.
 * initViews sets up the header, a square cover shadow, a JavaScript-enabled WebView and a pager of
 * similar items, then loadData fetches the detail. A successful response is kept in mData, and
 * setData fills the views, the HTML body and the similar list from it. The loading dialog closes
 * when the page finishes rendering, when the content is null or when the request fails. mData also
 * gates sharing, while the favorite button sets the star state on the server and swaps its icon
 * from the reply.
 */
package cn.melvezo.taike.ui.holiday.detail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.AestheticsDetailRepDto;
import cn.melvezo.net.model.HolidayAestheticBean;
import cn.melvezo.net.model.HolidayAestheticWebBean;
import cn.melvezo.net.model.response.AddToFavoriteResultRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.personal.SendSMSActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.taike.wxapi.WXEntryActivity;
import cn.melvezo.util.SharedUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 节日详情
 */

public class HolidayDetailActivity extends TKBaseActivity {

    /**
     * Intent extra keys: a caller puts the int id under HOLIDAY_ID and the header text under
     * HOLIDAY_TITLE.
     */
    public static final String HOLIDAY_ID = "holiday_id";
    public static final String HOLIDAY_TITLE = "holiday_title";

    @BindView(R.id.header_two_title)
    TextView mTitle;
    @BindView(R.id.tel)
    ImageView mTel;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.favorite)
    ImageView mFavorite;
    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.cover_shadow)
    ImageView mCoverShadow;
    @BindView(R.id.holiday_title)
    TextView mHolidayTitle;
    @BindView(R.id.holiday_subtitle)
    TextView mHolidaySubTitle;
    @BindView(R.id.holiday_author)
    TextView mHolidayAuthor;
    @BindView(R.id.holiday_content)
    WebView mHolidayContent;
    @BindView(R.id.view_pager)
    ViewPager mHolidaySimilar;

    /**
     * Detail from the last successful load; it stays null until then, which goToShareActivity
     * checks before sharing.
     */
    private HolidayAestheticWebBean mData;
    private int mId;

    private ArrayList<HolidayAestheticBean> mSimilarData;
    private HolidayDetailSimilarListAdapter mAdapter;
    /**
     * Makes the loading dialog appear only on the first load of this activity instance; loadData
     * clears it right after showing the dialog.
     */
    private boolean isFirstEntry = true;

    private TKLoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.holiday_detail;
    }

    @Override
    public void initViews() {
        // -1 marks a missing id. The screen then keeps its empty views, and no request is sent and
        // no WebView listener is set up.
        mId = getIntent().getIntExtra(HOLIDAY_ID, -1);

        mTel.setVisibility(View.GONE);
        mShare.setVisibility(View.VISIBLE);
        mFavorite.setVisibility(View.VISIBLE);

        mTitle.setText(getIntent().getStringExtra(HOLIDAY_TITLE));

        // The shadow is a square as wide as the screen, matching the cover image that setData
        // loads at screen width for both width and height.
        mCoverShadow.setLayoutParams(
                new LinearLayout.LayoutParams(Util.getScreenWidth(this),
                        Util.getScreenWidth(this)));

        mHolidayContent.getSettings().setJavaScriptEnabled(true);
        mHolidayContent.setWebChromeClient(new WebChromeClient());

        if (isFirstEntry && loadingDialog == null) {
            loadingDialog = new TKLoadingDialog.Builder(this)
                    .create();
        }

        // The adapter is given this same list, so setData refills it in place and calls
        // notifyDataSetChanged instead of creating a new adapter.
        mSimilarData = new ArrayList<>();

        mAdapter = new HolidayDetailSimilarListAdapter(mSimilarData, this);
        mHolidaySimilar.setAdapter(mAdapter);
        mHolidaySimilar.setCurrentItem(0);
        mHolidaySimilar.setPageMargin(40);
        mHolidaySimilar.setOffscreenPageLimit(5);
        if (mId != -1) {
            loadData();
            setListener();
        }

    }

    /**
     * 载入数据
     */

    private void loadData() {
        if (isFirstEntry && loadingDialog != null) {
            loadingDialog.show();
            isFirstEntry = false;
        }

        // Requests the detail for mId; for example, id 12 gives the path api/v2/aesthetics/12.
        SDK.net().getList(this, "api/v2/aesthetics/" + mId, "", "", AestheticsDetailRepDto.class, new ITKNetListener<AestheticsDetailRepDto>() {
            @Override
            public void success(int code, AestheticsDetailRepDto data) {
                // A null content leaves the screen unfilled and closes the loading dialog, with no
                // error toast.
                mData = data.getContent();

                if (mData != null)
                    setData();
                else if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public void failed(int code, String msg) {
                Toast.makeText(HolidayDetailActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();

                // On failure the dialog is dismissed here; on success it is dismissed when the
                // WebView finishes rendering, or at once when there is no content.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    private void setData() {

        // The favorite icon starts from the server's like flag, so the screen reflects the stored
        // state before any tap.
        if (mData.isLike()) {
            mFavorite.setImageResource(R.drawable.favorite_on);
        } else {
            mFavorite.setImageResource(R.drawable.favorite);
        }

        Util.loadPic2ImageView(this, mData.getCover(), mCover, Util.getScreenWidth(this), Util.getScreenWidth(this));

        mHolidayTitle.setText(mData.getAesthetics().getTitle());
        mHolidaySubTitle.setText(mData.getAesthetics().getSubTitle());
        mHolidayAuthor.setText("作者：" + mData.getAesthetics().getAuthor());

        // Renders the article body from a string as UTF-8 text/html with no base URL, so relative
        // links inside it have nothing to resolve against.
        mHolidayContent.loadDataWithBaseURL(null, mData.getContent(), "text/html", "UTF-8", null);

        // Dismisses the loading dialog once the WebView finishes the page, so the dialog covers
        // both the request and the rendering.
        mHolidayContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });

        // Clearing before adding keeps a repeated load from duplicating the similar items.
        mSimilarData.clear();
        mSimilarData.addAll(mData.getSimilars());
        mAdapter.notifyDataSetChanged();

        // The pager height is the screen width minus 60dp plus 70dp in pixels. On a 1080-pixel
        // screen where dip2px gives 180 and 210, that is 1080 - 180 + 210 = 1110.
        mHolidaySimilar.getLayoutParams().height = Util.getScreenWidth(this) - Util.dip2px(this, 60) + Util.dip2px(this, 70);

    }

    /**
     * Turns network image loading on once a page finishes. A WebView holds one WebViewClient, so
     * the client that setData sets after the data arrives takes the place of this one.
     */
    private void setListener() {
        mHolidayContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mHolidayContent.getSettings().setBlockNetworkImage(false);
            }
        });
    }

    /**
     * One handler serves the back, favorite and share views and dispatches by view id; the binding
     * class wires these clicks through a debouncing listener.
     */
    @OnClick({R.id.header_two_back, R.id.favorite, R.id.share})
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_two_back:
                finish();
                break;
            case R.id.favorite:
                MobclickAgent.onEvent(this, "favorite");
                addToFavorite();
                break;
            case R.id.share:
                goToShareActivity();
                break;
        }
    }

    /**
     * Without a saved token the user is sent to the SMS login screen and no request is made.
     */
    private void addToFavorite() {
        if (TextUtils.isEmpty(SDK.sharedUtil().getString("token"))) {
            goToLogin();
        } else
            SDK.net().get(this, "api/v2/aesthetics/" + mId + "/star", AddToFavoriteResultRepDto.class, new ITKNetListener<AddToFavoriteResultRepDto>() {
                @Override
                public void success(int code, AddToFavoriteResultRepDto data) {
                    // The icon changes only when msg is exactly SUCCESS: type like shows the
                    // filled icon and any other type the outline. Any other msg leaves the icon as
                    // it was and shows nothing.
                    if ("SUCCESS".equals(data.getMsg())) {
                        if ("like".equals(data.getContent().getType())) {
                            mFavorite.setImageResource(R.drawable.favorite_on);
                        } else {
                            mFavorite.setImageResource(R.drawable.favorite);
                        }
                    }
                }

                @Override
                public void failed(int code, String msg) {
                    Toast.makeText(HolidayDetailActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                }
            });
    }

    private void goToLogin() {
        Intent intent = new Intent(this, SendSMSActivity.class);
        startActivity(intent);
    }

    private void goToShareActivity() {
        // nothing to share until the detail has loaded
        if (mData == null) {
            return;
        }

        // Logs an analytics event tagged with the share type before opening the share screen.
        HashMap<String ,String> map = new HashMap<String ,String>();
        map.put("type", "holiday_bnb");//类型参数
        MobclickAgent.onEvent(this, "share", map);

        Intent intent = new Intent(this, WXEntryActivity.class);
        intent.putExtra("share_data", mData.getShare());
        startActivity(intent);
        // The share screen slides in from the bottom; 0 gives the outgoing activity no animation.
        overridePendingTransition(R.anim.bottom_popup_window_in, 0);
    }
}
