/*
 * Shows one image across the screen and closes on the first touch. The caller passes the image
 * address under the URL key. initViews loads it into a view sized to the screen width in both
 * directions, and any touch-down finishes the activity.
 */
package cn.melvezo.taike.ui.sleeper;

import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;

/**
 * 全屏查看图片的Activity
 */

public class ImageFullScreenActivity extends TKBaseActivity {
    /**
     * Extra key read in initViews; the adapter's avatar click sets it.
     */
    public static final String URL = "url" ;
    private String url ;

    @BindView(R.id.image)
    ImageView image;
    @Override
    public int getLayoutId() {
        return R.layout.image_full_screen_activity ;
    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra(URL);
        Util.loadPic2ImageView(this,url,image,Util.getScreenWidth(this),Util.getScreenWidth(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                finish();
                return true;
            default:
                break;
        }
        // Every event is reported as consumed, and only a touch-down ends the activity.
        return true;
    }

}
