/*
 * Runs the entry screen: a looping background video, a four-page pager that advances itself every
 * 3 seconds, a logo that appears after 1.2 seconds, and a button that opens the home page.
 * initViews starts the video, styles the button text and installs the pager adapter and listener.
 * It then posts the two delayed messages that drive the rotation and the logo. The handler and the
 * page listener share mCurrentPostion, so a manual swipe changes where the timed rotation
 * continues from. An Otto event carrying the string "close" finishes the activity.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.frontpage.HomePageActivity;
import cn.melvezo.taike.ui.widget.CustomVideoView;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

public class LoginRegisterEntryActivity extends TKBaseActivity {
    @BindView(R.id.login_entry_video)
    CustomVideoView login_entry_video;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.dot_one)
    ImageView dotOne;
    @BindView(R.id.dot_two)
    ImageView dotTwo;
    @BindView(R.id.dot_three)
    ImageView dotThree;
    @BindView(R.id.dot_four)
    ImageView dotFour;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.login_register_button)
    TextView login_register_button;
    private LoginRegisterEntryPagerAdapter adapter;
    /**
     * Index of the page shown, 0 to 3. Both the timer message and the page listener write it.
     */
    private int mCurrentPostion = 0;

    /**
     * Built with the looper of the thread that creates the activity, so its messages run on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Advances one page and wraps after the fourth: from 3 it becomes 4, which resets
                // to 0. It then reposts itself, so the rotation keeps going until onDestroy
                // removes it.
                case 1:
                    mCurrentPostion++;
                    if(mCurrentPostion>=4){
                        mCurrentPostion=0;
                    }
                    // Passing false jumps without the slide animation. The listener still fires
                    // and stores the same index.
                    viewPager.setCurrentItem(mCurrentPostion,false);
                    handler.sendEmptyMessageDelayed(1,3000);
                    break;
                // Posted once, 1200 ms after initViews, to reveal the logo.
                case 2:
                    logo.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.login_register_entry_activity;
    }

    @Override
    public void initViews() {
        // Builds an android.resource URI that points at a raw resource in this package by its
        // numeric id.
        String path = "android.resource://" + getPackageName()
                + "/2131099648";
        login_entry_video.setVideoURI(Uri.parse(path));
        login_entry_video.start();
        // Looping can only be set on the MediaPlayer once it is prepared. Calling start here makes
        // playback begin as soon as it is ready.
        login_entry_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });

        // The first four characters form the heading. The spans below size them to 40 px and
        // center them, and the second line keeps the view's default style.
        SpannableString sEnterSpString=new SpannableString("点击进入\n试 睡 大 师 App");
        sEnterSpString.setSpan(new AbsoluteSizeSpan(40), 0,4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字号
        sEnterSpString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        login_register_button.setText(sEnterSpString);
        adapter = new LoginRegisterEntryPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncing here makes the timer continue from a page the user swiped to. For
                // example, after a swipe to page 2 the next tick shows page 3.
                mCurrentPostion=position;
                // Highlights the dot for the selected page and sets the two dots on either side of
                // it, counting around the ring of four, to normal.
                switch (position){
                    case 0:
                        dotOne.setImageResource(R.drawable.dot_select);
                        dotTwo.setImageResource(R.drawable.dot_normal);
                        dotFour.setImageResource(R.drawable.dot_normal);
                        break;
                    case 1:
                        dotTwo.setImageResource(R.drawable.dot_select);
                        dotOne.setImageResource(R.drawable.dot_normal);
                        dotThree.setImageResource(R.drawable.dot_normal);
                        break;
                    case 2:
                        dotThree.setImageResource(R.drawable.dot_select);
                        dotTwo.setImageResource(R.drawable.dot_normal);
                        dotFour.setImageResource(R.drawable.dot_normal);
                        break;
                    case 3:
                        dotFour.setImageResource(R.drawable.dot_select);
                        dotThree.setImageResource(R.drawable.dot_normal);
                        dotOne.setImageResource(R.drawable.dot_normal);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posted after the listener is attached, so the first automatic change at 3000 ms already
        // updates the dots.
        handler.sendEmptyMessageDelayed(1,3000);
        handler.sendEmptyMessageDelayed(2,1200);
    }

    @OnClick({R.id.login_register_button})
    void click(View view){
        switch (view.getId()){
            case R.id.login_register_button:
                // Logs an analytics event and then opens the home page without finishing this
                // screen.
                MobclickAgent.onEvent(this,"login_register_button");
                Intent intent = new Intent(this,HomePageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page rotation, which posts itself again every 3 s, and a pending logo.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Otto calls this for posted objects. Only a String equal to "close" finishes the screen, and
     * any other event is ignored.
     */
    @Subscribe
    public void onEventBusCallBack(Object obj){
        if(obj instanceof String && "close".equals(obj.toString())){
            finish();
        }
    }
}
