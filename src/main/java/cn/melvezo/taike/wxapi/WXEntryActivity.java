package cn.melvezo.taike.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.melvezo.net.model.ShareBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.WXUtil;
import cn.melvezo.taike.ui.base.TKBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Share sheet: sends the "share_data" ShareBean to a WeChat chat or to Moments, then closes. A tap
 * above the sheet closes it. WeChat also opens this screen to report a result, which closes it.
 */
public class WXEntryActivity extends TKBaseActivity implements IWXAPIEventHandler {

    private final static String APP_ID = "YOUR_WECHAT_APP_ID"; // APPID, same as BnbDetailActivity

    /** Longest side of the cover bitmap loaded for the share. */
    private static final int IMAGE_SIZE = 720;
    /** Longest side of the thumbnail WeChat shows. */
    private static final int THUMB_SIZE = 150;
    /** WeChat refuses thumbnails above 64 KB. */
    private static final float THUMB_MAX_KB = 30f;

    @BindView(R.id.place_holder)
    View placeHolder;
    @BindView(R.id.share_micro_msg)
    LinearLayout shareMicroMsg;
    @BindView(R.id.share_friend_circle)
    LinearLayout shareFriendCircle;
    @BindView(R.id.anchor)
    View anchor;

    private IWXAPI api;
    private ShareBean mShareBean;

    @Override
    public int getLayoutId() {
        return R.layout.wx_entry_activity;
    }

    @Override
    public void initViews() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        mShareBean = (ShareBean) getIntent().getSerializableExtra("share_data");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_micro_msg:
                        share(SendMessageToWX.Req.WXSceneSession);
                        break;
                    case R.id.share_friend_circle:
                        share(SendMessageToWX.Req.WXSceneTimeline);
                        break;
                    case R.id.place_holder:
                        finish();
                        break;
                }
            }
        };
        shareMicroMsg.setOnClickListener(listener);
        shareFriendCircle.setOnClickListener(listener);
        placeHolder.setOnClickListener(listener);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Loads the cover first (for the thumbnail, or the picture itself for image shares); a cover
     * that cannot be loaded gives a share without thumbnail.
     */
    private void share(final int scene) {
        Glide.with(this).load(mShareBean.getCover()).asBitmap().into(new SimpleTarget<Bitmap>(IMAGE_SIZE, IMAGE_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                sendToWeChat(scene, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                sendToWeChat(scene, null);
            }
        });
    }

    private void sendToWeChat(int scene, Bitmap cover) {
        WXMediaMessage msg = new WXMediaMessage();
        // Type 1 is a picture share (sleep signs): the cover is the picture and the url is empty.
        if (mShareBean.getType() == 1 && cover != null) {
            msg.mediaObject = new WXImageObject(cover);
        } else {
            msg.mediaObject = new WXWebpageObject(mShareBean.getUrl());
        }
        msg.title = mShareBean.getTitle();
        msg.description = mShareBean.getDesc();
        if (cover != null) {
            msg.thumbData = WXUtil.compressBitmapToData(WXUtil.thumbnail(cover, THUMB_SIZE), THUMB_MAX_KB);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
