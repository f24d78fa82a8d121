/*
 * Shows the detail page of one homestay, whose integer id arrives in the launching Intent under
 * the "bid" extra. initViews sets up the adapters and the WeChat API, then calls loadData; its
 * success callback fills the header, the cover pager, the tags, the highlighted text, the author,
 * the short and full article bodies, the video, the host block and the similar-homestay pager. The
 * fetched bean is kept in mBnbDetailData, and the click handlers for calling, viewing avatars,
 * sharing and playing the video return early until it is set. A Handler turns the cover pager
 * every 4 seconds, sharing mCurrentPosition with the pager's page listener, and onDestroy empties
 * that Handler's queue.
 */
package cn.melvezo.taike.ui.homestay.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.BnbDetailBean;
import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.BnbDetailRepBean;
import cn.melvezo.net.model.BnbWowBean;
import cn.melvezo.net.model.HtmlContentFormBean;
import cn.melvezo.net.model.response.AddToFavoriteResultRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.personal.SendSMSActivity;
import cn.melvezo.taike.ui.sleeper.ImageFullScreenActivity;
import cn.melvezo.taike.ui.widget.FlowLayout;
import cn.melvezo.taike.ui.widget.MyScrollView;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.taike.ui.widget.ViewPagerInListView;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BnbDetailActivity extends TKBaseActivity {

    /**
     * Key of the Intent extra that carries the homestay id. A missing extra leaves mBid at -1.
     */
    public static final String BID = "bid"; //民宿id

    private final static String APP_ID = "YOUR_WECHAT_APP_ID"; // APPID

    private IWXAPI api; // IWXAPI 是第三方app和微信通信的openapi接口

    @BindView(R.id.header_seven_title)
    TextView mHeaderSevenTitle;

    /**
     * Both favorite-count views show the same number. loadData sets it from the loaded collection
     * count, and addToFavorite rewrites it after each successful toggle.
     */
    @BindView(R.id.header_seven_favorite_count)
    TextView mHeaderSevenFavoriteCount;

    @BindView(R.id.header_five_favorite_count)
    TextView header_five_favorite_count;

    @BindView(R.id.tag_container)
    FlowLayout mTagContainer;

    @BindView(R.id.bnb_detail_wow_container)
    ViewGroup mWowContainer;

    @BindView(R.id.bnb_detail_wow)
    TextView mBnbDetailWow;

    @BindView(R.id.bnb_detail_wow_title)
    TextView mWowTitle;

    @BindView(R.id.page)
    TextView mPage;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.subtitle)
    TextView mSubtitle;

    @BindView(R.id.distance)
    TextView distance;

    @BindView(R.id.bnb_detail_content)
    ViewGroup mBnbDetailContent;

    /**
     * Cover pager backed by mCoverUrl through CoverPagerAdapter. The handler and onPageSelected
     * drive it.
     */
    @BindView(R.id.cover)
    ViewPagerInListView mCover;

    /**
     * Pager of similar homestays backed by similarBnbs. loadData sets its height once the data has
     * arrived.
     */
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.distance_layout)
    LinearLayout distance_layout;

    @BindView(R.id.video)
    VideoView video;

    @BindView(R.id.video_container)
    ViewGroup  video_container;

    @BindView(R.id.video_cover)
    ImageView video_cover;

    @BindView(R.id.video_play)
    ImageView video_play;

    @BindView(R.id.video_title)
    TextView  video_title;

    @BindView(R.id.author_pic)
    CircleImageView author_pic;

    @BindView(R.id.author_name)
    TextView author_name;

    @BindView(R.id.author_profession)
    TextView author_profession;

    @BindView(R.id.hoster_pic)
    CircleImageView hoster_pic;

    @BindView(R.id.hoster_nickname)
    TextView hoster_nickname;

    @BindView(R.id.hoster_content)
    TextView hoster_content;

    @BindView(R.id.click_goto_top)
    ViewGroup mClickGotoTop;

    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Receives the shortened body that showHalfContent builds.
     */
    @BindView(R.id.content_container_half)
    LinearLayout content_container_half;

    /**
     * Holds the shortened body and the show-all button. The show_all_content click removes it from
     * content for good, so the short view cannot come back on this screen.
     */
    @BindView(R.id.content_container_half_container)
    LinearLayout content_container_half_container;

    /**
     * Receives the full body that showAllContent builds. The show_all_content click makes it
     * visible.
     */
    @BindView(R.id.content_container_all)
    LinearLayout content_container_all;

    @BindView(R.id.content_title)
    TextView content_title;

    @BindView(R.id.show_all_content)
    LinearLayout show_all_content;

    @BindView(R.id.my_scrollview)
    MyScrollView my_scrollview;


    @BindView(R.id.transparent_header)
    View mTransparentHeader; //透明头部

    @BindView(R.id.no_transparent_header)
    View mNoTransparentHeader; //非透明头部

    @BindView(R.id.content_bottom_author)
    TextView content_bottom_author;

    @BindView(R.id.content_bottom_price)
    TextView content_bottom_price;

    @BindView(R.id.content_bottom_address)
    TextView content_bottom_address;



    /**
     * Homestay id read from the Intent. It is used in both the detail request path and the
     * favorite request path.
     */
    private int mBid;

    /**
     * Stays null until the first successful load that has non-null content. The click handlers
     * check it before they read from it.
     */
    private BnbDetailBean mBnbDetailData;

    /**
     * Built lazily on the first call tap and then reused by both call buttons.
     */
    private Dialog mCallDialog;

    /**
     * Holds the cover first and then the album pictures. The same list object is shared with
     * mPagerAdapter, so it is cleared and refilled in place, never replaced.
     */
    private ArrayList<String> mCoverUrl;

    private CoverPagerAdapter mPagerAdapter;

    private ArrayList<BnbBean> similarBnbs;

    private SimilarBnbPagerAdapter similarAdapter;

    private TKLoadingDialog loadingDialog;

    /**
     * Makes sure the loading dialog is created and shown only once, on the first load.
     */
    private boolean isFirstEntry = true;

    /**
     * Index of the shown cover. The auto-turn handler advances it, and onPageSelected overwrites
     * it after every page change, including swipes by the user.
     */
    private int mCurrentPosition = 0;

    /**
     * The scroll listener reads it as a gate before switching to the opaque header. It starts as
     * true.
     */
    private boolean isTransparentHeaderShow = true;



    // 每4秒自动翻到下一张封面，最后一张后回到第一张
    private Handler handler= new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. Each one turns the pager by one page and queues the next
            // turn 4 s later, so a single send keeps the rotation going until onDestroy clears the
            // queue.
            switch (msg.what)
            {
                case 1:
                    // With three covers the index goes 0, 1, 2. The next increment gives 3, which
                    // is not below the size, so the else branch goes back to 0.
                    mCurrentPosition++;
                    if (mCurrentPosition < mCoverUrl.size())
                    {
                        mCover.setCurrentItem(mCurrentPosition);
                        handler.sendEmptyMessageDelayed(1,4000);
                    }
                    else
                    {
                        mCurrentPosition = 0;
                        mCover.setCurrentItem(mCurrentPosition);
                        handler.sendEmptyMessageDelayed(1,4000);
                    }
                    break;
            }
        }
    };

    /**
     * Creates the WeChat API object for APP_ID with signature checking enabled, keeps it in api
     * and registers the app. initViews calls this before anything else.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every @BindView target above.
        return R.layout.bnb_detail_activity;
    }

    @Override
    public void initViews() {

        regToWx();

        // The go-to-top control stays hidden on this screen.
        mClickGotoTop.setVisibility(View.GONE);

        // getIntExtra returns -1 when the extra is absent, and that -1 then ends up in the request
        // path.
        mBid = getIntent().getIntExtra(BID, -1);

        // Makes the video area a square whose side equals the screen width. The LinearLayout
        // params type matches a LinearLayout parent.
        video_container.setLayoutParams(new LinearLayout.LayoutParams(Util.getScreenWidth(this),Util.getScreenWidth(this)));

        // The lists and adapters are created before loadData, because its callback refills these
        // same lists and notifies these adapters.
        mCoverUrl = new ArrayList<>();
        mPagerAdapter = new CoverPagerAdapter(mCoverUrl,this);

        similarBnbs = new ArrayList<>();
        // Only the first initViews call, with no dialog yet, builds the loading dialog.
        if (isFirstEntry&&loadingDialog==null)
        loadingDialog= new TKLoadingDialog.Builder(this).create();
        similarAdapter = new SimilarBnbPagerAdapter(similarBnbs,this);

        mCover.setAdapter(mPagerAdapter);

        view_pager.setCurrentItem(0);
        // Leaves 40 px between similar-homestay pages and keeps up to 5 pages on each side of the
        // current one alive.
        view_pager.setPageMargin(40);
        view_pager.setAdapter(similarAdapter);
        view_pager.setOffscreenPageLimit(5);

        // loadData runs before setListener, but the request is asynchronous, so the listeners are
        // in place before its callback fills the views.
        loadData();

        setListener();
    }

    private void loadData() {
        // Only the first load shows the dialog. Clearing isFirstEntry here stops any later call
        // from showing it again.
        if (isFirstEntry&&loadingDialog!=null) {
            loadingDialog.show();
            isFirstEntry = false;
        }
        // Requests the detail by id together with the lat and lng values; for example, mBid 12
        // gives the path "api/v3/bnbs/12".
        SDK.net().getList(this, "api/v3/bnbs/" + mBid, lat, lng, BnbDetailRepBean.class, new ITKNetListener<BnbDetailRepBean>() {
            @Override
            public void success(int code, BnbDetailRepBean data) {

                // When either the response or its content is null, nothing is filled, but the
                // dialog below is still dismissed.
                if (data!=null) {

                    mBnbDetailData = data.getContent();
                    if (mBnbDetailData!=null) {
                        mHeaderSevenTitle.setText(mBnbDetailData.getBnb().getTitle());

                        // With a cover and four album pictures the pager has 5 pages, and the
                        // label starts at "1/5".
                        mCoverUrl.clear();
                        mCoverUrl.add(mBnbDetailData.getCover());
                        mCoverUrl.addAll(mBnbDetailData.getAlbum());
                        mPagerAdapter.notifyDataSetChanged();

                        mPage.setText("1/" + mCoverUrl.size());
                        // Starts the 4-second cover rotation chain in the handler.
                        handler.sendEmptyMessageDelayed(1, 4000);

                        header_five_favorite_count.setText(mBnbDetailData.getBnb().getCollection_num() + "");
                        mHeaderSevenFavoriteCount.setText(mBnbDetailData.getBnb().getCollection_num() + "");

                        mTitle.setText(mBnbDetailData.getBnb().getTitle());
                        mSubtitle.setText(mBnbDetailData.getBnb().getSubTitle1());

                        // TextUtils.isEmpty is true for both null and "", and in either case the
                        // whole distance row is hidden.
                        if (TextUtils.isEmpty(mBnbDetailData.getBnb().getDistance())) {
                            distance_layout.setVisibility(View.GONE);
                        } else {
                            distance_layout.setVisibility(View.VISIBLE);
                            distance.setText(mBnbDetailData.getBnb().getDistance() + "");
                        }

                        // These helpers all read mBnbDetailData, so they must run after it has
                        // been assigned above.
                        setTag();
                        setWow();
                        setAuthor();



                        // Both bodies are built now. The full one only becomes visible through the
                        // show_all_content click.
                        showHalfContent();
                        showAllContent();

                        setVideo();


                        // Credit line built from the sleep master's name and profession. A
                        // full-width bracket wraps the profession.
                        content_bottom_author.setText("图文/"+mBnbDetailData.getSleepMaster().getUsername()+"（"+mBnbDetailData.getSleepMaster().getProfession()+"态客民宿试睡员）");
                        content_bottom_price.setText("价格:\n￥"+mBnbDetailData.getBnb().getLow_price()+"-￥"+mBnbDetailData.getBnb().getTop_price());
                        // Each '#' in the address marks a line break. For "A#B", Html.fromHtml
                        // turns "A<br>B" into text with a newline, and the string concatenation
                        // keeps only that text, so the view shows "地址", A and B on three lines.
                        if (mBnbDetailData.getBnb().getAddress().contains("#"))
                        content_bottom_address.setText("地址\n"+Html.fromHtml(mBnbDetailData.getBnb().getAddress().replace("#","<br>")));
                        else
                        content_bottom_address.setText("地址\n"+mBnbDetailData.getBnb().getAddress());





                        hoster_nickname.setText(mBnbDetailData.getHosters().getNickname());
                        Util.loadPic2ImageView(BnbDetailActivity.this, mBnbDetailData.getHosters().getAvatar(), hoster_pic);
                        hoster_content.setText(mBnbDetailData.getBnb().getHosterSay());



                        // Refills the list that similarAdapter holds, in place, and then notifies
                        // the adapter.
                        similarBnbs.clear();
                        similarBnbs.addAll(mBnbDetailData.getSimilars());
                        similarAdapter.notifyDataSetChanged();
                        // The height is the screen width minus dip2px(60) plus dip2px(70), which
                        // is 10 dp more than the screen width. For example, at 1080 px wide and 3
                        // px per dp it gives 1080 - 180 + 210 = 1110 px.
                        view_pager.getLayoutParams().height = Util.getScreenWidth(BnbDetailActivity.this) - Util.dip2px(BnbDetailActivity.this, 60) + Util.dip2px(BnbDetailActivity.this, 10 + 60);

                    }
                }

                // The dialog is dismissed on success whether or not the content was usable, and
                // the failure path does the same.
                if (loadingDialog!=null&&loadingDialog.isShowing())
                    loadingDialog.dismiss();



            }

            @Override
            public void failed(int code, String msg) {
                // Shows a long toast and closes the dialog. Nothing retries, so the page keeps its
                // empty views.
                Toast.makeText(BnbDetailActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (loadingDialog!=null&&loadingDialog.isShowing())
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Adds one TextView to mTagContainer for each tag string, in list order. All tags share a
     * single params object with 20 px margins, and each tag has 8 dp padding at the sides and 2 dp
     * at the top and bottom.
     */
    private void setTag() {

        LayoutInflater.from(this);
        ViewGroup.MarginLayoutParams mParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        mParams.setMargins(20, 20, 20, 20);
        for (int i = 0;  i< mBnbDetailData.getTags().size(); i++) {
            TextView tag = new TextView(this);
            tag.setPadding(Util.dip2px(this,8),Util.dip2px(this,2),Util.dip2px(this,8),Util.dip2px(this,2));
            tag.setLayoutParams(mParams);
            tag.setText(mBnbDetailData.getTags().get(i));
            tag.setBackgroundResource(R.drawable.tag_bg);
            tag.setTextColor(Color.rgb(34,34,34));
            tag.setTextSize(12);
            mTagContainer.addView(tag);
        }


    }

    private void setWow() {

        // The section is hidden when the content object is null or its text is null or empty.
        if (mBnbDetailData.getBnbWowcontent()!=null&&mBnbDetailData.getBnbWowcontent().getContent()!=null&&!"".equals(mBnbDetailData.getBnbWowcontent().getContent())) {
            String content = mBnbDetailData.getBnbWowcontent().getContent();

            // Each entry gives a begin offset and a length into the unmodified content string.
            List<BnbWowBean.ContentBoldBean> content_bold = mBnbDetailData.getBnbWowcontent().getContent_bold();

            ArrayList<String> target = new ArrayList<>();
            ArrayList<String> replace = new ArrayList<>();

            String result = content;

            {
                // 将需要加粗的片段包上<b>标签
                for (int i = 0; i < content_bold.size(); i++) {
                    // For the content "abcdef" with begin 2 and length 3, the fragment is "cde"
                    // and its replacement is "<b>cde</b>". Offsets outside the string make
                    // substring throw.
                    String bold = "<b>" + content.substring(content_bold.get(i).getBegin(), content_bold.get(i).getBegin() + content_bold.get(i).getLength()) + "</b>";
                    String fragment = content.substring(content_bold.get(i).getBegin(), content_bold.get(i).getBegin() + content_bold.get(i).getLength());
                    target.add(fragment);
                    replace.add(bold);
                }

                // Each pass replaces every occurrence of its fragment in the text built so far.
                // Continuing the example, "abcdef" becomes "ab<b>cde</b>f".
                for (int i = 0; i < replace.size(); i++) {
                    result = content.replace(target.get(i), replace.get(i));
                    content = result;
                }

                Log.v("TAG", result);
            }


            // '#' marks line breaks, so it becomes <br> before Html.fromHtml renders the bold
            // tags.
            mBnbDetailWow.setText(Html.fromHtml(result.replace("#", "<br>")));

            mWowTitle.setText(mBnbDetailData.getBnbWowcontent().getTitle());
        }
        else
        {
            mWowContainer.setVisibility(View.GONE);
        }



    }

    /**
     * Fills the author block with the sleep master's avatar, a "图文/" credit and the profession.
     */
    private void setAuthor() {
        Util.loadPic2ImageView(this, mBnbDetailData.getSleepMaster().getAvatar(), author_pic);
        author_name.setText("图文/"+mBnbDetailData.getSleepMaster().getUsername());
        author_profession.setText(mBnbDetailData.getSleepMaster().getProfession()+"态客民宿试睡员");
    }

    private void setVideo() {
        // With no 3D/video object the whole video area is hidden. Otherwise the short clip starts
        // streaming at once, and setListener's completion listener keeps it looping.
        if (mBnbDetailData.getBnb3d()==null)
        {
            video_container.setVisibility(View.GONE);
        }
        else
        {
            video_container.setVisibility(View.VISIBLE);
            video_title.setText(mBnbDetailData.getBnb3d().getTitle());
            video.setVideoURI(Uri.parse(mBnbDetailData.getBnb3d().getVideo_simple()));
            video.start();
        }
    }

    /**
     * Builds the shortened body from the same contentFormat list that showAllContent uses.
     * imageViews only counts the images added so far, and that count ends the loop.
     */
    private void showHalfContent() {

        ArrayList<ImageView> imageViews = new ArrayList<>();


        content_title.setText(mBnbDetailData.getBnb().getTitle());

        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Text blocks get 16 dp side margins and 20 px above and below.
        paramsText.setMargins(Util.dip2px(this,16),20,Util.dip2px(this,16),20);

        LinearLayout.LayoutParams paramsFrameLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams  paramsImg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams  waterMarkParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        waterMarkParam.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        waterMarkParam.bottomMargin = Util.dip2px(this,20);



        ArrayList<HtmlContentFormBean> contentFormat = mBnbDetailData.getContentFormat();

        // 只显示到第二张图片为止
        for (int i = 0; i<contentFormat.size()&&imageViews.size()!=2;i++)
        {
            if("text".equals(contentFormat.get(i).getType()))
            {
                TextView text = new TextView(this);
                text.setLayoutParams(paramsText);
                text.setText(contentFormat.get(i).getContent());
                text.setTextSize(14);
                text.setTextColor(Color.rgb(34,34,34));
                // With a multiplier of 0, each line's height is the 28 dp extra alone and does not
                // depend on the font height.
                text.setLineSpacing(Util.dip2px(this,28),0f);

                content_container_half.addView(text);
            }
            else if("image".equals(contentFormat.get(i).getType()))
            {

                FrameLayout imageContainer = new FrameLayout(this);
                // Every image container shares this params object, so each one gets the same 40 px
                // top margin.
                paramsFrameLayout.topMargin = 40;
                imageContainer.setLayoutParams(paramsFrameLayout);


                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(paramsImg);
                // Loads the image at a screen-width square size. Then an 80 dp watermark is placed
                // bottom-centre, 20 dp above the image's bottom edge.
                Util.loadPic2ImageView(this,contentFormat.get(i).getContent(),imageView,Util.getScreenWidth(this),Util.getScreenWidth(this));

                ImageView watermark = new ImageView(this);
                watermark.setLayoutParams(waterMarkParam);
                Util.loadPic2ImageView(this,R.drawable.melvezo_watermark,watermark,Util.dip2px(this,80),Util.dip2px(this,80));

                imageContainer.addView(imageView);
                imageContainer.addView(watermark);

                content_container_half.addView(imageContainer);
                imageViews.add(imageView);
            }
        }

    }

    /**
     * Builds the full body the same way as showHalfContent, but from every item. Here the image
     * containers also get a 40 px bottom margin.
     */
    private void showAllContent() {

        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsText.setMargins(Util.dip2px(this,16),20,Util.dip2px(this,16),20);

        LinearLayout.LayoutParams paramsFrameLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams  paramsImg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams  waterMarkParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        waterMarkParam.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        waterMarkParam.bottomMargin = Util.dip2px(this,20);

        ArrayList<HtmlContentFormBean> contentFormat = mBnbDetailData.getContentFormat();

        for (int i = 0; i<contentFormat.size();i++)
        {
            if("text".equals(contentFormat.get(i).getType()))
            {
                TextView text = new TextView(this);
                text.setLayoutParams(paramsText);
                text.setText(contentFormat.get(i).getContent());
                text.setTextSize(14);
                text.setTextColor(Color.rgb(34,34,34));
                text.setLineSpacing(Util.dip2px(this,28),0f);

                content_container_all.addView(text);
            }
            else if("image".equals(contentFormat.get(i).getType()))
            {

                FrameLayout imageContainer = new FrameLayout(this);
                paramsFrameLayout.topMargin = 40;
                paramsFrameLayout.bottomMargin = 40;
                imageContainer.setLayoutParams(paramsFrameLayout);


                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(paramsImg);
                Util.loadPic2ImageView(this,contentFormat.get(i).getContent(),imageView,Util.getScreenWidth(this),Util.getScreenWidth(this));

                ImageView watermark = new ImageView(this);
                watermark.setLayoutParams(waterMarkParam);
                Util.loadPic2ImageView(this,R.drawable.melvezo_watermark,watermark,Util.dip2px(this,80),Util.dip2px(this,80));

                imageContainer.addView(imageView);
                imageContainer.addView(watermark);

                content_container_all.addView(imageContainer);
            }
        }
    }

    /**
     * One handler serves all the bound ids. Each "five" and "seven" pair behaves the same, and
     * only the analytics event name differs between them.
     */
    @OnClick({R.id.header_five_back,R.id.header_seven_back,R.id.header_five_favorite,R.id.header_seven_favorite,R.id.header_five_share,R.id.header_seven_share,
            R.id.show_all_content,R.id.author_pic,R.id.hoster_pic,R.id.video_play,R.id.header_five_tel,R.id.header_seven_tel,R.id.transparent_header,R.id.no_transparent_header})
    void click(View view)
    {
        switch (view.getId())
        {
            case R.id.header_five_back:
            case R.id.header_seven_back:
                finish();
                break;
            case R.id.header_five_favorite:
                MobclickAgent.onEvent(this,"header_five_favorite");
                addToFavorite();
                break;
            case R.id.header_seven_favorite:
                MobclickAgent.onEvent(this,"header_seven_favorite");
                addToFavorite();
                break;
            case R.id.header_five_tel:
                MobclickAgent.onEvent(this,"header_five_tel");
                // The dialog is built once with the phone number from the first tap after the
                // detail has loaded. Later taps from either header reuse it.
                if (mBnbDetailData==null)
                    break;
                if (mCallDialog==null)
                {
                    mCallDialog = Util.callDialog(this, mBnbDetailData.getBnb().getPhone());
                }
                mCallDialog.show();
                break;
            case R.id.header_seven_tel:
                MobclickAgent.onEvent(this,"header_seven_tel");
                if (mBnbDetailData==null)
                    break;
                if (mCallDialog==null)
                {
                    mCallDialog = Util.callDialog(this, mBnbDetailData.getBnb().getPhone());
                }
                mCallDialog.show();
                break;
            case R.id.header_five_share:
            {
                HashMap<String,String> map = new HashMap<String, String>();
                    map.put("type","bnb_detail");
                MobclickAgent.onEvent(this,"share",map);
                goToShareActivity();
            }
                break;
            case R.id.header_seven_share:
            {
                HashMap<String,String> map = new HashMap<String, String>();
                    map.put("type","bnb_detail");
                MobclickAgent.onEvent(this,"share",map);
                goToShareActivity();
            }
                break;
            case R.id.show_all_content:
                MobclickAgent.onEvent(this,"show_all_content");
                // Taking the short body out of the layout cannot be undone, and this click leaves
                // the full body visible in its place.
                content.removeView(content_container_half_container);
                content_container_all.setVisibility(View.VISIBLE);
                // Asks the scroll view's parent not to take over touch events from the scroll
                // view.
                my_scrollview.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case R.id.author_pic:
            {
                MobclickAgent.onEvent(this,"author_pic");
                // The analytics event is sent even when nothing has loaded yet. The full-screen
                // view only opens once the data exists.
                if (mBnbDetailData==null)
                    break;
                Intent intent = new Intent(this, ImageFullScreenActivity.class);
                intent.putExtra("url",mBnbDetailData.getSleepMaster().getAvatar());
                startActivity(intent);
            }
                break;
            case R.id.hoster_pic:
            {
                MobclickAgent.onEvent(this,"hoster_pic");
                if (mBnbDetailData==null)
                    break;
                Intent intent = new Intent(this, ImageFullScreenActivity.class);
                intent.putExtra("url",mBnbDetailData.getHosters().getAvatar());
                startActivity(intent);
            }
                break;
            case R.id.video_play:
                playVideo();
                break;
            case R.id.transparent_header:
            case R.id.no_transparent_header:
                // A tap on either header scrolls the page back to the top.
                my_scrollview.smoothScrollTo(0,0);
                break;
        }

    }

    private void addToFavorite()
    {
        // With no stored token, the user is sent to the SMS login screen, and no request is made.
        if (TextUtils.isEmpty(SDK.sharedUtil().getString("token")))
        {
            Intent intent = new Intent(this, SendSMSActivity.class);

            startActivity(intent);
        }
        else
        {
            // The same endpoint toggles the favorite. The response's type then says whether the
            // homestay is now liked.
            SDK.net().get(this,"api/v2/bnbs/" + mBid + "/star", AddToFavoriteResultRepDto.class, new ITKNetListener<AddToFavoriteResultRepDto>() {
                @Override
                public void success(int code, AddToFavoriteResultRepDto data) {
                    if ("SUCCESS".equals(data.getMsg())&&mBnbDetailData!=null)
                    {
                        // The shown count is the loaded count plus one after a "like" and the
                        // loaded count after an "unlike".
                        int liked = "like".equals(data.getContent().getType()) ? 1 : 0;
                        header_five_favorite_count.setText((mBnbDetailData.getBnb().getCollection_num()+liked)+"");
                        mHeaderSevenFavoriteCount.setText((mBnbDetailData.getBnb().getCollection_num()+liked)+"");
                    }
                    else if ("NOLOGIN".equals(data.getMsg()))
                    {
                        // "NOLOGIN" means the stored token was rejected, and the user is only told
                        // so by a toast.
                        Toast.makeText(BnbDetailActivity.this,"登录失效，请重新登录",Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void failed(int code, String msg) {
                    Toast.makeText(BnbDetailActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void goToShareActivity()
    {
        // Nothing happens until the detail has loaded, because the share data comes from it.
        if (mBnbDetailData==null)
            return;
        // Hands the share data to WXEntryActivity. It slides in with the bottom popup animation,
        // and this screen has no exit animation.
        Intent intent = new Intent(this, WXEntryActivity.class);
        intent.putExtra("share_data",mBnbDetailData.getShare());

        startActivity(intent);
        overridePendingTransition(R.anim.bottom_popup_window_in, 0);
    }

    private void playVideo() {
        MobclickAgent.onEvent(this,"video_play");
        if (mBnbDetailData==null)
            return;

        // Opens the full video, not the short clip shown inline, in any app that handles
        // ACTION_VIEW for the "video/mp4" type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(mBnbDetailData.getBnb3d().getVideo());
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    private void setListener()
    {

        // When the inline clip ends it is started again and set to loop, so it keeps replaying.
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                video.start();
                mp.setLooping(true);
            }
        });

        mCover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label and mCurrentPosition in line with the shown page. For example,
                // page index 2 of 5 shows "3/5", and the next auto-turn continues from index 2.
                mPage.setText(position+1+"/"+mCoverUrl.size());
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        my_scrollview.setmListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void scrollOrientation(int direction) {
                // Leaving the top switches to the opaque header, and coming back to the top
                // switches back to the transparent one.
                if (direction == MyScrollView.SCROLL_AWAY_FROM_TOP&&isTransparentHeaderShow) {
                    mTransparentHeader.setVisibility(View.GONE);
                    mNoTransparentHeader.setVisibility(View.VISIBLE);
                    Log.v("TTTT","-----------");
                }
                else if (direction == MyScrollView.SCROLL_AT_TOP)
                {
                    mTransparentHeader.setVisibility(View.VISIBLE);
                    mNoTransparentHeader.setVisibility(View.GONE);
                    Log.v("TTTT","!!!!!!!!!!");
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the cover rotation, which queues itself again every 4 s.
        handler.removeCallbacksAndMessages(null);
    }



}
