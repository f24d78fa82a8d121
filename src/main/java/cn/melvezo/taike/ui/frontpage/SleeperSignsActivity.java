/*
 * Shows one image, whose URL comes in the intent, over a full-screen background, first shrinking
 * it from full size to 0.65 scale over 1.5 s. Each tap on the image toggles it between 0.65 and
 * full size with a 500 ms animation, and a Handler shows the share button only while the image is
 * large. Tapping the share button logs an analytics event and opens WXEntryActivity with a
 * ShareBean built from the image URL. Tapping the background, or a posted "close" String event,
 * ends the screen.
 */
package cn.melvezo.taike.ui.frontpage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.ShareBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SleeperSignsActivity extends TKBaseActivity {
    /**
     * Intent extra key for the image URL; without a non-empty value the activity finishes as soon
     * as initViews runs.
     */
    public static final String SLEEP_SIGN_URL = "sleep_sign_url";
    @BindView(R.id.sleep_sign_bg)
    FrameLayout sleepSignBg;
    @BindView(R.id.sleep_sign)
    ImageView sleepSign;
    @BindView(R.id.share)
    ImageView share;
    /**
     * True only after a tap has enlarged the image; it starts false because initViews leaves the
     * image at 0.65 scale.
     */
    private boolean isBig;
    private String sleeper_url;

    /**
     * Holds the animator from the latest startAnimation call, and the update listener reads its
     * current value.
     */
    ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.sleeper_signs_layout;
    }

    @Override
    public void initViews() {
        sleeper_url = getIntent().getStringExtra(SLEEP_SIGN_URL);
        if (!TextUtils.isEmpty(sleeper_url)) {
            Util.loadPic2ImageView(SleeperSignsActivity.this, sleeper_url, sleepSign, Util.getScreenWidth(this), Util.getScreenHeight(this));
            // Share starts hidden and appears only through handler message 1, after the image has
            // been enlarged.
            share.setVisibility(View.GONE);
            startAnimation(1f, 0.65f, 1500);
            setListener();
        } else {
            finish();
        }

    }

    /**
     * Animates a float from start to end over duration ms, and the listener copies each value into
     * both X and Y scale so the image keeps its proportions; for example (1f, 0.65f, 1500) shrinks
     * it to 65% in 1.5 s.
     */
    private void startAnimation(float start, float end, int duration) {
        animator = ObjectAnimator.ofFloat(sleepSign, "wxl", start, end).setDuration(duration);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (float) animator.getAnimatedValue();
                sleepSign.setScaleX(cVal);
                sleepSign.setScaleY(cVal);
            }
        });
    }

    @OnClick({R.id.share})
    void click(View view) {
        switch (view.getId()) {
            case R.id.share:
                goToShareActivity();
                break;
        }
    }

    /**
     * Logs the "share" event tagged with type sleep_sign, then passes a ShareBean under the
     * "share_data" extra whose cover is the image URL, with an empty URL and description and type
     * 1.
     */
    private void goToShareActivity() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "sleep_sign");
        MobclickAgent.onEvent(this, "share", map);
        Intent intent = new Intent(this, WXEntryActivity.class);
        ShareBean shareBean = new ShareBean();
        shareBean.setUrl("");
        shareBean.setCover(sleeper_url);
        shareBean.setTitle("态客");
        shareBean.setDesc("");
        shareBean.setType(1);
        intent.putExtra("share_data", shareBean);
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_popup_window_in, 0);
    }

    /**
     * A tap on the background closes the screen, while a tap on the image switches its size.
     */
    private void setListener() {
        sleepSignBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sleepSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message 2 hides share at once when shrinking, and a pending message 1 is dropped.
                // Message 1 waits 500 ms, the same length as the enlarge animation, so share shows
                // only once the image is full size.
                if (isBig) {
                    startAnimation(1f, 0.65f, 500);
                    isBig = false;
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(2, 0);
                } else {
                    startAnimation(0.65f, 1f, 500);
                    isBig = true;
                    handler.sendEmptyMessageDelayed(1, 500);
                    MobclickAgent.onEvent(SleeperSignsActivity.this, "sleep_sign");
                }
            }
        });

    }

    /**
     * Created while the activity is constructed, so the Handler uses the main looper and
     * handleMessage may change the share view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 shows the share button, what 2 hides it, and any other value is ignored.
            switch (msg.what) {
                case 1:
                    share.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    share.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * An Otto subscriber typed as Object; it finishes the activity only when the event is a String
     * equal to "close".
     */
    @Subscribe
    public void getEventBusAction(Object object) {
        if (object instanceof String) {
            if ("close".equals(object.toString())) {
                finish();
            }
        }
    }
}
