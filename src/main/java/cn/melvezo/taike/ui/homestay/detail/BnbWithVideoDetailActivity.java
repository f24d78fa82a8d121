/*
 * Shows a homestay detail screen topped by a muted, looping header video. After a 500 ms delay it
 * fetches the record for the id from the intent, then fills an auto-rotating cover pager, favorite
 * counts, distance, guide, editor text, author, host, a two-image preview, the full article and a
 * pager of similar entries. One Handler runs the delayed load (what 3), the 4-second cover
 * rotation (what 1) and a title-bar switch (what 2), and onDestroy clears it. The music stream is
 * muted at start, restored in onPause and muted again in onResume while isSilenceStatus holds; the
 * voice button toggles that flag. The share, call and avatar handlers do nothing until a load has
 * succeeded.
 */
package cn.melvezo.taike.ui.homestay.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.BnbDetailBean;
import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.BnbDetailRepBean;
import cn.melvezo.net.model.HtmlContentFormBean;
import cn.melvezo.net.model.response.AddToFavoriteResultRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.personal.SendSMSActivity;
import cn.melvezo.taike.ui.sleeper.ImageFullScreenActivity;
import cn.melvezo.taike.ui.widget.CustomVideoView;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.taike.ui.widget.VerticalElasticityScrollView;
import cn.melvezo.taike.ui.widget.ViewPagerInListView;
import cn.melvezo.taike.wxapi.WXEntryActivity;
import cn.melvezo.util.SharedUtil;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 带视频的小站详情
 */
public class BnbWithVideoDetailActivity extends TKBaseActivity {

    /**
     * Intent extra key for the integer id. initViews reads it with -1 as the default, and the id
     * goes into both the detail path and the favorite path.
     */
    public static final String BID = "bid";

    @BindView(R.id.hoster_content)
    TextView hoster_content;
    @BindView(R.id.author_name)
    TextView author_name;
    @BindView(R.id.author_profession)
    TextView author_profession;
    @BindView(R.id.path_guide)
    TextView path_guide;

    /**
     * Backing list for the similar-entries pager, handed to its adapter once in initViews.
     * loadData clears and refills this same list, then notifies the adapter, so the reference must
     * not be replaced.
     */
    private ArrayList<BnbBean> similarBnbs;
    private SimilarBnbPagerAdapter similarAdapter;

    @BindView(R.id.wow_title)
    TextView mWowTitle;
    @BindView(R.id.bnb_detail_wow)
    TextView mBnbDetailWow;

    @BindView(R.id.header_video)
    CustomVideoView mHeaderVideo;
    @BindView(R.id.loading_img)
    ImageView mLoadingImg;
    @BindView(R.id.header_video_container)
    ViewGroup mHeaderVideoContainer;
    // 拨打小站电话的Dialog
    private Dialog mCallDialog;

    // viewpager
    @BindView(R.id.cover)
    ViewPagerInListView mCover;
    @BindView(R.id.page)
    TextView mPage;
    private CoverPagerAdapter mPagerAdapter;
    /**
     * Cover image URLs, refilled in place like similarBnbs. Its size sets the total in the page
     * label and the point where rotation wraps back to 0.
     */
    private ArrayList<String> mCoverUrl;

    // 第5、6个item的收藏数
    @BindView(R.id.header_five_favorite_count)
    TextView header_five_favorite_count;
    @BindView(R.id.header_six_favorite_count)
    TextView header_six_favorite_count;
    // 第5、6个item的地理位置区块对象
    @BindView(R.id.location_container)
    ViewGroup location_container;
    @BindView(R.id.location)
    TextView location;

    // 图文内容区块
    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.content_container_half_container)
    LinearLayout content_container_half_container;
    @BindView(R.id.content_container_half)
    LinearLayout content_container_half;
    @BindView(R.id.content_title)
    TextView content_title;
    @BindView(R.id.content_subtitle)
    TextView content_subtitle;
    @BindView(R.id.show_all_content)
    LinearLayout show_all_content;

    // 图文内容区块对应的view
    @BindView(R.id.content_container_all)
    LinearLayout content_container_all;

    // 下方主要内容区块的一些对象
    @BindView(R.id.content_bottom_author)
    TextView content_bottom_author;
    @BindView(R.id.content_bottom_price)
    TextView content_bottom_price;
    @BindView(R.id.content_bottom_address)
    TextView content_bottom_address;

    // 待你而来item
    @BindView(R.id.hoster_pic)
    CircleImageView hoster_pic;
    @BindView(R.id.hoster_nickname)
    TextView hoster_nickname;

    // 作者item
    @BindView(R.id.author_pic)
    CircleImageView author_pic;

    // 更多小站景点
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    // 上下浮动的ScrollView
    @BindView(R.id.my_scrollview)
    VerticalElasticityScrollView my_scrollview;

    // 带白色title背景的view
    @BindView(R.id.title_with_white_background)
    View mTitleWithWhiteBackground;
    // 带透明title背景的view
    @BindView(R.id.title_with_transparent_background)
    View mTitleWithTransparentBackground;

    // 取消静音按钮
    @BindView(R.id.voice)
    ImageView voice;

    // 参数
    private int mBid;
    /**
     * Null until the first successful load. The share, call and avatar click handlers check it;
     * the favorite handlers do not, because addToFavorite only uses mBid.
     */
    private BnbDetailBean mBnbDetailData;

    /**
     * The first loadData sets this false, so the loading dialog is shown at most once even if
     * loadData runs again.
     */
    private boolean isFirstEntry = true;
    private TKLoadingDialog loadingDialog;
    /**
     * Index of the cover being shown. The rotation message advances it and onPageSelected
     * overwrites it, so a manual swipe also moves where the rotation continues from.
     */
    private int mCurrentPosition = 0;

    // ==================微信分享===========================
    private IWXAPI api;
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Builds the WeChat API object for APP_ID and registers the app with it; initViews calls this
     * first.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    private AudioManager audioManager;
    /**
     * Music stream volume captured in initViews before muting. Every unmute writes this value
     * back, and it is not read again afterwards.
     */
    private int mCurrentVolume;
    private boolean isSilenceStatus = true; // 刚开始是静音状态

    @BindView(R.id.show_guide)
    View show_guide;

    /**
     * 控制封面viewpager自动轮播、标题栏切换及延迟加载数据
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 1 steps the cover pager and queues itself again, case 2 switches to the white
            // title bar, and case 3 starts the network load.
            switch (msg.what) {
                case 1:
                    // With three covers, position 2 becomes 3 and fails the size check, so the
                    // pager goes back to item 0. Either way, the next step is queued 4000 ms
                    // later.
                    mCurrentPosition++;
                    if (mCurrentPosition < mCoverUrl.size()) {
                        mCover.setCurrentItem(mCurrentPosition);
                        handler.sendEmptyMessageDelayed(1, 4000);
                    } else {
                        mCurrentPosition = 0;
                        mCover.setCurrentItem(mCurrentPosition);
                        handler.sendEmptyMessageDelayed(1, 4000);
                    }
                    break;
                case 2:
                    mTitleWithWhiteBackground.setVisibility(View.VISIBLE);
                    mTitleWithTransparentBackground.setVisibility(View.GONE);
                    break;
                case 3:
                    loadData();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.bnb_detail_with_video_activity;
    }

    @Override
    public void initViews() {
        regToWx();
        // Without the extra, the id is -1 and the request still goes out with that value.
        mBid = getIntent().getIntExtra(BID, -1);
        // The video header is made one full screen tall, so the detail content starts one screen
        // down.
        mHeaderVideoContainer.getLayoutParams().height = Util.getScreenHeight(this);

        // 静音
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Saved before the stream is set to 0, so changeVolume and onPause can put it back.
        mCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);

        Glide.with(this).load(R.drawable.loading).into(mLoadingImg);
        mCoverUrl = new ArrayList<>();
        mPagerAdapter = new CoverPagerAdapter(mCoverUrl, this);

        similarBnbs = new ArrayList<>();
        // isFirstEntry is still true at this point, so the dialog is created here and loadData
        // shows it.
        if (isFirstEntry && loadingDialog == null) {
            loadingDialog = new TKLoadingDialog.Builder(this).create();
        }
        similarAdapter = new SimilarBnbPagerAdapter(similarBnbs, this);

        // 设置适配器数据
        mCover.setAdapter(mPagerAdapter);
        view_pager.setCurrentItem(0);
        // Page margin is in pixels and the offscreen limit in pages; with a limit of 5, up to five
        // similar items on each side stay built.
        view_pager.setPageMargin(40);
        view_pager.setAdapter(similarAdapter);
        view_pager.setOffscreenPageLimit(5);

        // The load is deferred 500 ms through the handler (what 3) rather than started directly;
        // onDestroy removes the message if the screen closes first.
        Message message = new Message();
        message.what = 3;
        handler.sendMessageDelayed(message, 500);

        setListener();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (isFirstEntry && loadingDialog != null) {
            loadingDialog.show();
            isFirstEntry = false;
        }
        // Requests the detail for mBid along with lat and lng. The success and failure callbacks
        // both dismiss the dialog if it is showing.
        SDK.net().getList(this, "api/v3/wowBnbs/" + mBid, lat, lng, BnbDetailRepBean.class, new ITKNetListener<BnbDetailRepBean>() {

            @Override
            public void success(int code, BnbDetailRepBean data) {
                if (data != null) {
                    mBnbDetailData = data.getContent();

                    // The video starts only when a simple video URL is present; otherwise the
                    // loading image stays over the header.
                    if (mBnbDetailData != null && mBnbDetailData.getBnb3d() != null
                            && !TextUtils.isEmpty(mBnbDetailData.getBnb3d().getVideo_simple())) {
                        mHeaderVideo.setVideoURI(Uri.parse(mBnbDetailData.getBnb3d().getVideo_simple()));
                        mHeaderVideo.start();
                        // The listener is attached after start(). Once the player is prepared, it
                        // starts, loops, and the loading image is removed.
                        mHeaderVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                mLoadingImg.setVisibility(View.GONE);
                                mp.setLooping(true);
                            }
                        });
                    }

                    if (mBnbDetailData != null) {
                        // Replaces the cover list in place. The label starts at "1/N", and the
                        // first rotation step is queued 4000 ms out.
                        mCoverUrl.clear();
                        mCoverUrl.addAll(mBnbDetailData.getAlbum());
                        mPagerAdapter.notifyDataSetChanged();
                        mPage.setText(1 + "/" + mCoverUrl.size());
                        handler.sendEmptyMessageDelayed(1, 4000);

                        // Both header variants show the same count as loaded from the server.
                        header_five_favorite_count.setText("" + mBnbDetailData.getBnb().getCollection_num());
                        header_six_favorite_count.setText("" + mBnbDetailData.getBnb().getCollection_num());
                        // A null or empty distance hides the whole location block.
                        if (TextUtils.isEmpty(mBnbDetailData.getBnb().getDistance())) {
                            location_container.setVisibility(View.GONE);
                        } else {
                            location_container.setVisibility(View.VISIBLE);
                            location.setText("距离你当前的位置" + mBnbDetailData.getBnb().getDistance());
                        }

                        // Only the first guide entry is used. '#' marks line breaks and becomes
                        // <br> for Html.fromHtml; the text stays hidden until show_guide is
                        // tapped.
                        if (mBnbDetailData.getGuide() != null && mBnbDetailData.getGuide().size() != 0) {
                            path_guide.setText(Html.fromHtml(mBnbDetailData.getGuide().get(0).replace("#", "<br>")));
                        }

                        // These helpers rely on mBnbDetailData being non-null, as checked above.
                        // The preview and full content builders add new views on each call without
                        // removing earlier ones.
                        setWow();
                        setAuthor();
                        showHalfContent();
                        showAllContent();
                        setVideo();

                        // Repeats the author data from setAuthor as one string, with the
                        // profession in parentheses.
                        content_bottom_author.setText("图文/" + mBnbDetailData.getSleepMaster().getUsername() + "（"
                                + mBnbDetailData.getSleepMaster().getProfession() + "态客民宿试睡员）");
                        content_bottom_price.setText("价格:" + "\n" + "￥" + mBnbDetailData.getBnb().getLow_price() + "-￥"
                                + mBnbDetailData.getBnb().getTop_price());
                        // Uses the same '#' to <br> convention as the guide; an address without
                        // '#' is set as plain text with no HTML parsing.
                        if (mBnbDetailData.getBnb().getAddress().contains("#")) {
                            content_bottom_address.setText(Html.fromHtml(mBnbDetailData.getBnb().getAddress()
                                    .replace("#", "<br>")));
                        } else {
                            content_bottom_address.setText(mBnbDetailData.getBnb().getAddress());
                        }

                        hoster_nickname.setText(mBnbDetailData.getHosters().getNickname());
                        Util.loadPic2ImageView(BnbWithVideoDetailActivity.this, mBnbDetailData.getHosters().getAvatar(), hoster_pic);
                        hoster_content.setText(mBnbDetailData.getBnb().getHosterSay());

                        // Same in-place refill and notify pattern as mCoverUrl.
                        similarBnbs.clear();
                        similarBnbs.addAll(mBnbDetailData.getSimilars());
                        similarAdapter.notifyDataSetChanged();
                        view_pager.getLayoutParams().height = Util.getScreenWidth(BnbWithVideoDetailActivity.this)
                                - Util.dip2px(BnbWithVideoDetailActivity.this, 60) + Util.dip2px(BnbWithVideoDetailActivity.this, 70);
                    }
                }
                // Runs whether or not data was null, so the dialog never stays up after a
                // successful response.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void failed(int code, String msg) {
                // On failure, earlier views and data are left as they were, and no retry is
                // scheduled.
                Toast.makeText(BnbWithVideoDetailActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置Wow小编
     */
    private void setWow() {
        // The WOW block is filled only when its content is non-null and non-empty; otherwise its
        // title and text keep their layout defaults.
        if (mBnbDetailData.getBnbWowcontent() != null && mBnbDetailData.getBnbWowcontent().getContent() != null
                && !"".equals(mBnbDetailData.getBnbWowcontent().getContent())) {
            mWowTitle.setText("态客WOW" + mBnbDetailData.getBnb().getTitle());
            String content = mBnbDetailData.getBnbWowcontent().getContent();
            mBnbDetailWow.setText(Html.fromHtml(content.replace("#", "<br>")));
        }
    }

    /**
     * 作者
     */
    private void setAuthor() {
        // Reads getSleepMaster() without a null check, as the bottom author line in loadData does.
        Util.loadPic2ImageView(this, mBnbDetailData.getSleepMaster().getAvatar(), author_pic);
        author_name.setText("图文/" + mBnbDetailData.getSleepMaster().getUsername());
        author_profession.setText(mBnbDetailData.getSleepMaster().getProfession() + "态客民宿试睡员");
    }

    private void setVideo() {
        if (mBnbDetailData.getBnb3d() == null) {

        }
    }

    /**
     * 显示半个图文内容
     */
    private void showHalfContent() {
        // Collects the images added so far. Once it holds two, every later item is skipped, text
        // included.
        ArrayList<ImageView> imageViews = new ArrayList<>();
        content_title.setText(mBnbDetailData.getBnb().getTitle());
        content_subtitle.setText(mBnbDetailData.getBnb().getSubTitle1());

        // Horizontal margins go through dip2px, while the 20 vertical ones are raw pixels. Each
        // params object below is shared by every view of its kind built in the loop.
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsText.setMargins(Util.dip2px(this, 16), 20, Util.dip2px(this, 16), 20);

        LinearLayout.LayoutParams paramsFrameLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout.LayoutParams paramsImg = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout.LayoutParams waterMarkParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        waterMarkParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        waterMarkParam.bottomMargin = Util.dip2px(this, 20);

        ArrayList<HtmlContentFormBean> contentFormat = mBnbDetailData.getContentFormat();
        // Example: text, image, text, image, text adds the first four items and skips the last.
        // The loop still runs to the end but does nothing after the second image.
        for (int i = 0; i < contentFormat.size(); i++) {   // 这里控制只显示前两张图片
            if (imageViews.size() != 2) {
                // 图文内容的顺序按照接口给的数据顺序
                if ("text".equals(contentFormat.get(i).getType())) {
                    TextView text = new TextView(this);
                    text.setLayoutParams(paramsText);
                    text.setText(contentFormat.get(i).getContent());
                    text.setTextSize(14);
                    text.setTextColor(Color.rgb(34, 34, 34));
                    text.setLineSpacing(Util.dip2px(this, 28), 0);
                    content_container_half.addView(text);
                } else if ("image".equals(contentFormat.get(i).getType())) {
                    FrameLayout imageContainer = new FrameLayout(this);
                    // paramsFrameLayout is one object reused for every image container, so these
                    // 40-pixel margins apply to all of them.
                    paramsFrameLayout.topMargin = 40;
                    paramsFrameLayout.bottomMargin = 40;
                    imageContainer.setLayoutParams(paramsFrameLayout);

                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(paramsImg);
                    // Each content image is requested at screen width on both sides. The watermark
                    // sits at bottom center, 20 dip2px units up, through waterMarkParam.
                    Util.loadPic2ImageView(this, contentFormat.get(i).getContent(), imageView,
                            Util.getScreenWidth(this), Util.getScreenWidth(this));

                    ImageView watermark = new ImageView(this);
                    watermark.setLayoutParams(waterMarkParam);
                    Util.loadPic2ImageView(this, R.drawable.melvezo_watermark, watermark, Util.dip2px(this, 80),
                            Util.dip2px(this, 80));

                    imageContainer.addView(imageView);
                    imageContainer.addView(watermark);
                    content_container_half.addView(imageContainer);

                    imageViews.add(imageView);
                }
            }
        }
    }

    /**
     * 显示全部图文内容
     */
    private void showAllContent() {
        // Builds the same views as showHalfContent, with no image limit, into
        // content_container_all, which stays hidden until show_all_content is tapped.
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsText.setMargins(Util.dip2px(this, 16), 20, Util.dip2px(this, 16), 20);

        LinearLayout.LayoutParams paramsFrameLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout.LayoutParams paramsImg = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout.LayoutParams waterMarkParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        waterMarkParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        waterMarkParam.bottomMargin = Util.dip2px(this, 20);

        ArrayList<HtmlContentFormBean> contentFormat = mBnbDetailData.getContentFormat();
        // Items whose type is neither text nor image are skipped, here and in showHalfContent.
        for (int i = 0; i < contentFormat.size(); i++) {
            // 图文内容的顺序按照接口给的数据顺序
            if ("text".equals(contentFormat.get(i).getType())) {
                TextView text = new TextView(this);
                text.setLayoutParams(paramsText);
                text.setText(contentFormat.get(i).getContent());
                text.setTextSize(14);
                text.setTextColor(Color.rgb(34, 34, 34));
                text.setLineSpacing(Util.dip2px(this, 28), 0);
                content_container_all.addView(text);
            } else if ("image".equals(contentFormat.get(i).getType())) {
                FrameLayout imageContainer = new FrameLayout(this);
                paramsFrameLayout.topMargin = 40;
                paramsFrameLayout.bottomMargin = 40;
                imageContainer.setLayoutParams(paramsFrameLayout);

                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(paramsImg);
                Util.loadPic2ImageView(this, contentFormat.get(i).getContent(), imageView,
                        Util.getScreenWidth(this), Util.getScreenWidth(this));

                ImageView watermark = new ImageView(this);
                watermark.setLayoutParams(waterMarkParam);
                Util.loadPic2ImageView(this, R.drawable.melvezo_watermark, watermark, Util.dip2px(this, 80),
                        Util.dip2px(this, 80));

                imageContainer.addView(imageView);
                imageContainer.addView(watermark);
                content_container_all.addView(imageContainer);
            }
        }
    }

    /**
     * One handler serves all bound views. The "five" and "six" header variants map to the same
     * actions.
     */
    @OnClick({R.id.author_pic, R.id.show_all_content, R.id.hoster_pic, R.id.click_goto_top, R.id.voice,
            R.id.header_five_share, R.id.header_six_share, R.id.header_five_back, R.id.header_six_back,
            R.id.show_guide, R.id.header_five_favorite, R.id.header_five_tel, R.id.header_six_favorite,
            R.id.header_six_tel})
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_five_back:
            case R.id.header_six_back:
                finish();
                break;
            case R.id.click_goto_top:
                my_scrollview.setPositionTop();
                break;
            case R.id.header_five_share: {
                // Both share buttons log an analytics event with the same type value before trying
                // to open the share screen.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "bnb_detail_with_video");
                MobclickAgent.onEvent(this, "header_five_share", map);
                goToShareActivity();
                break;
            }
            case R.id.header_six_share: {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "bnb_detail_with_video");
                MobclickAgent.onEvent(this, "header_six_share", map);
                goToShareActivity();
                break;
            }
            case R.id.author_pic:
                MobclickAgent.onEvent(this, "author_pic");
                if (mBnbDetailData == null) {
                    break;
                }
                Intent authorIntent = new Intent(this, ImageFullScreenActivity.class);
                authorIntent.putExtra("url", mBnbDetailData.getSleepMaster().getAvatar());
                startActivity(authorIntent);
                break;
            case R.id.show_all_content:
                MobclickAgent.onEvent(this, "show_all_content");
                // Removing the preview container is one-way, since nothing adds it back. The
                // scroll view's parent is then asked not to intercept touches.
                content.removeView(content_container_half_container);
                content_container_all.setVisibility(View.VISIBLE);
                my_scrollview.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case R.id.hoster_pic:
                MobclickAgent.onEvent(this, "hoster_pic");
                if (mBnbDetailData == null) {
                    break;
                }
                Intent hosterIntent = new Intent(this, ImageFullScreenActivity.class);
                hosterIntent.putExtra("url", mBnbDetailData.getHosters().getAvatar());
                startActivity(hosterIntent);
                break;
            case R.id.voice:
                changeVolume();
                break;
            case R.id.show_guide:
                MobclickAgent.onEvent(this, "show_guide");
                // Reveals the guide text that loadData filled and hides the button that revealed
                // it.
                show_guide.setVisibility(View.GONE);
                path_guide.setVisibility(View.VISIBLE);
                break;
            case R.id.header_five_favorite:
                MobclickAgent.onEvent(this, "header_five_favorite");
                // No data check is needed here, because addToFavorite only needs mBid and the
                // login token.
                addToFavorite();
                break;
            case R.id.header_five_tel:
                MobclickAgent.onEvent(this, "header_five_tel");
                if (mBnbDetailData == null) {
                    break;
                }
                // The dialog is built once, with the phone number from the first tap, and reused
                // for every later tap on either tel button.
                if (mCallDialog == null) {
                    mCallDialog = Util.callDialog(this, mBnbDetailData.getBnb().getPhone());
                }
                mCallDialog.show();
                break;
            case R.id.header_six_favorite:
                MobclickAgent.onEvent(this, "header_six_favorite");
                addToFavorite();
                break;
            case R.id.header_six_tel:
                MobclickAgent.onEvent(this, "header_six_tel");
                if (mBnbDetailData == null) {
                    break;
                }
                if (mCallDialog == null) {
                    mCallDialog = Util.callDialog(this, mBnbDetailData.getBnb().getPhone());
                }
                mCallDialog.show();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.header_five_favorite)
    ImageView mHeader_Five_Favorite;

    @BindView(R.id.header_six_favorite)
    ImageView mHeaderSixFavorite;
    @BindView(R.id.header_six_tel)
    ImageView mHeaderSixTel;

    @BindView(R.id.header_five_tel)
    ImageView mHeaderFiveTel;

    /**
     * 添加收藏
     */
    private void addToFavorite() {
        SDK.sharedUtil();
        String token = SharedUtil.getString("token");
        // A missing or empty token sends the user to the SMS screen instead of calling the server.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, SendSMSActivity.class);
            startActivity(intent);
        } else {
            // Every tap hits the same endpoint. The type in the response tells whether the entry
            // is now starred, and the UI is set from that.
            SDK.net().get(this, "api/v2/bnbs/" + mBid + "/star", AddToFavoriteResultRepDto.class, new ITKNetListener<AddToFavoriteResultRepDto>() {
                @Override
                public void success(int code, AddToFavoriteResultRepDto data) {
                    // Any other message, or SUCCESS before the detail has loaded, leaves the
                    // counts and icons unchanged.
                    if ("SUCCESS".equals(data.getMsg()) && mBnbDetailData != null) {
                        // Type "like" means the bnb is now starred: the loaded count plus one and
                        // the filled icon; any other type shows the loaded count and the empty one.
                        int liked = "like".equals(data.getContent().getType()) ? 1 : 0;
                        header_five_favorite_count.setText("" + (mBnbDetailData.getBnb().getCollection_num() + liked));
                        header_six_favorite_count.setText("" + (mBnbDetailData.getBnb().getCollection_num() + liked));
                        if ("like".equals(data.getContent().getType())) {
                            mHeader_Five_Favorite.setImageResource(R.drawable.favorite_on);
                            mHeaderSixFavorite.setImageResource(R.drawable.favorite_on);
                        } else {
                            mHeader_Five_Favorite.setImageResource(R.drawable.favorite);
                            mHeaderSixFavorite.setImageResource(R.drawable.favorite);
                        }
                    } else if ("NOLOGIN".equals(data.getMsg())) {
                        // NOLOGIN only shows a toast; the user is not sent to the SMS screen as
                        // with a missing token.
                        Toast.makeText(BnbWithVideoDetailActivity.this, "登录失效，请重新登录", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void failed(int code, String msg) {
                    Toast.makeText(BnbWithVideoDetailActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 跳转到分享界面
     */
    private void goToShareActivity() {
        // Sharing needs the loaded share payload, so taps made before loading do nothing.
        if (mBnbDetailData == null) {
            return;
        }
        Intent intent = new Intent(this, WXEntryActivity.class);
        intent.putExtra("share_data", mBnbDetailData.getShare());
        startActivity(intent);
        // Uses bottom_popup_window_in as the enter animation and no exit animation.
        overridePendingTransition(R.anim.bottom_popup_window_in, 0);
    }

    /**
     * 调用系统自带播放器播放视频
     */
    private void playVideo() {
        // Hands the full video URL to whatever app handles video/mp4. It needs mBnbDetailData and
        // its bnb3d to be non-null.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(mBnbDetailData.getBnb3d().getVideo());
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    private void setListener() {
        // Scrolling to the next page shows the transparent title bar, and scrolling back shows the
        // white one, the same state that handler case 2 sets.
        my_scrollview.setmScrollCallBack(new VerticalElasticityScrollView.ScrollCallBack() {
            @Override
            public void onScrollToNextPage() {
                mTitleWithWhiteBackground.setVisibility(View.GONE);
                mTitleWithTransparentBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollToBeforePage() {
                mTitleWithWhiteBackground.setVisibility(View.VISIBLE);
                mTitleWithTransparentBackground.setVisibility(View.GONE);
            }
        });

        mCover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label one-based (position 0 of 5 shows "1/5") and syncs the rotation
                // index with the swipe.
                mPage.setText((position + 1) + "/" + mCoverUrl.size());
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The music stream is muted only while this screen is in front.
        if (isSilenceStatus) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mutes again on return only if the user has not unmuted with the voice button.
        if (isSilenceStatus) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the delayed load and the cover rotation, which queues itself again every 4 s.
        handler.removeCallbacksAndMessages(null);
        // After the handler is stopped, the video field is cleared and Glide's request for the
        // loading image is released.
        mHeaderVideo = null;
        Glide.clear(mLoadingImg);
    }

    /**
     * 切换视频静音状态
     */
    private void changeVolume() {
        // Unmuting restores the volume captured in initViews, and muting sets it to 0 again. The
        // icon follows the flag, which onPause and onResume also read.
        if (isSilenceStatus) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
            isSilenceStatus = false;
            voice.setImageResource(R.drawable.voice_open);
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            isSilenceStatus = true;
            voice.setImageResource(R.drawable.voice_closed);
        }
    }

    /**
     * 按增量调整媒体音量，超出范围时不做处理
     */
    public void setAudio(int volume) {
        // Works on the current volume rather than mCurrentVolume. Example: current 5, max 15;
        // volume +3 sets 8, while -6 would give -1 and nothing changes.
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Logs the maximum, then the current volume, under one tag.
        Log.d("==d==", "" + maxVolume);
        Log.d("==d==", "" + currVolume);

        currVolume = currVolume + volume;
        if (currVolume < 0 || currVolume > maxVolume) {
            return;
        } else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume,
                    AudioManager.FLAG_PLAY_SOUND);
        }
    }
}
