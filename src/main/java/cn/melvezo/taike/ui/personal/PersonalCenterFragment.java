/*
 * Shows the personal-center tab and switches between signed-out and signed-in views according to
 * the stored token. refresh reads the token and user from SDK.sharedUtil() and sets the name,
 * avatar, edit and logout views. It runs at setup, on every resume and after logout, so it must
 * leave the views consistent in either state. click opens the screen for each row, sends favorites
 * to SMS sign-in when no token exists, and handles logout by deleting the stored token and user. A
 * scroll listener posts a bus event when the title leaves view and again when it returns, and
 * isFirstHeaderShow ensures each transition is posted once.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.EventMsgBean;
import cn.melvezo.net.core.Bus;
import cn.melvezo.net.model.UserBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.TKWebActivity;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseFragment;
import cn.melvezo.taike.ui.widget.LinearGradientTextView;

import com.umeng.analytics.MobclickAgent;

public class PersonalCenterFragment extends TKBaseFragment {

    /**
     * Tag placed in each bus event so receivers can tell it came from this fragment.
     */
    public static final String TYPE_PERSONAL_CENTER = "PersonalCenterFragment";

    @BindView(R.id.personal_center_image)
    ImageView personal_center_image;
    @BindView(R.id.personal_title)
    LinearGradientTextView personal_title;
    @BindView(R.id.personal_center_nickname)
    TextView personal_center_nickname;
    @BindView(R.id.personal_center_edit)
    ImageView personal_center_edit;
    @BindView(R.id.personal_logout_layout)
    TextView personal_logout_layout;
    @BindView(R.id.scroll)
    CustomScrollView myScrollView;
    @BindView(R.id.photo_container)
    FrameLayout photoContainer;

    private UserBean user;
    /**
     * Scratch rectangle. initViews fills it, and each scroll callback overwrites it through
     * getLocalVisibleRect.
     */
    Rect mRect;
    /**
     * True once the title has scrolled out of view and the matching event has been posted.
     */
    private boolean isFirstHeaderShow;

    private void refresh() {
        String token = SDK.sharedUtil().getString("token");
        // A null or empty token counts as signed out.
        if (TextUtils.isEmpty(token)) {
            personal_center_nickname.setText("请登录");
            // Tapping the prompt opens SMS sign-in.
            personal_center_nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SendSMSActivity.class);
                    startActivity(intent);
                }
            });
            // The image height is the screen width minus 32 dp. For example, if dip2px returns 96
            // px, a 1080 px wide screen gives a height of 984 px.
            personal_center_image.getLayoutParams().height = Util.getScreenWidth(getActivity()) - Util.dip2px(getActivity(), 32);
            personal_center_image.setImageResource(R.drawable.personal_center_default_photo);
            personal_center_edit.setVisibility(View.INVISIBLE);
            personal_logout_layout.setVisibility(View.INVISIBLE);
        } else {
            // Reads the user object stored next to the token. Logout removes both keys together.
            user = SDK.sharedUtil().getObject("user", UserBean.class);
            personal_center_nickname.setText(user.getUsername());
            // Signed in, the name no longer opens sign-in.
            personal_center_nickname.setOnClickListener(null);
            personal_center_image.getLayoutParams().height = Util.getScreenWidth(getActivity()) - Util.dip2px(getActivity(), 32);
            Util.loadPic2ImageView(getActivity(), user.getAvatar(), R.drawable.user_default_cover, R.drawable.user_default_cover, personal_center_image);
            personal_center_edit.setVisibility(View.VISIBLE);
            personal_logout_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.personal_center;
    }

    @Override
    protected void initViews() {
        // Fills the views before the first resume.
        refresh();
        mRect = new Rect();
        myScrollView.getHitRect(mRect);


    }

    @Override
    public void scrollToTop() {
        // Scrolls the tab back to its top with animation.
        myScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = personal_center_image.getWidth();
        Log.v("TAG", "width=onStart" + width);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again so a sign-in or logout made in another screen shows when the user returns.
        refresh();
    }

    @OnClick({R.id.personal_center_edit, R.id.personal_sleep_label_layout, R.id.personal_try_sleep_layout, R.id.personal_favorite_layout, R.id.personal_about_layout, R.id.personal_logout_layout})
    void click(View view) {
        int id = view.getId();
        // One Intent is shared, and each case sets its own target class.
        Intent intent = new Intent();
        switch (id) {
            case R.id.personal_center_edit:
                MobclickAgent.onEvent(getActivity(), "personal_center_edit");
                intent.setClass(getActivity(), PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_sleep_label_layout:
                MobclickAgent.onEvent(getActivity(), "personal_sleep_label_layout");
                intent.setClass(getActivity(), SleepLabelActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_try_sleep_layout:
                MobclickAgent.onEvent(getActivity(), "personal_try_sleep_layout");
                intent.setClass(getActivity(), TKWebActivity.class);
                // The form page opens inside the app's web activity, which reads the URL extra.
                intent.putExtra("URL","http://m.sleepapp.example/?r=site/ssform");
                startActivity(intent);
                break;
            case R.id.personal_favorite_layout:
                MobclickAgent.onEvent(getActivity(), "personal_favorite_layout");
                // Favorites need a signed-in user, so without a token the tap goes to SMS sign-in
                // instead.
                String token = SDK.sharedUtil().getString("token");
                if (TextUtils.isEmpty(token)) {
                    intent.setClass(getActivity(), SendSMSActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), FavoriteActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.personal_about_layout:
                MobclickAgent.onEvent(getActivity(), "personal_about_layout");
                intent.setClass(getActivity(), AboutTKActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_logout_layout:
                MobclickAgent.onEvent(getActivity(), "personal_logout_layout");
                // Removing both keys sends refresh down its signed-out branch, which hides the
                // edit and logout views.
                SDK.sharedUtil().remove("token");
                SDK.sharedUtil().remove("user");
                refresh();
                break;
        }
    }


    @Override
    protected void setListener() {
        myScrollView.setmOnScrollChanged(new CustomScrollView.OnScrollChanged() {

            @Override
            public void change(int l, int t, int oldl, int oldt) {
                // getLocalVisibleRect returns false when no part of the title is on screen. The
                // event carries the old flag value because it is posted before the flip: leaving
                // view posts false with code 1, and returning posts true with code 0.
                if ((!personal_title.getLocalVisibleRect(mRect)) && !isFirstHeaderShow) {
                    Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, 1, TYPE_PERSONAL_CENTER));
                    isFirstHeaderShow = true;
                } else if (personal_title.getLocalVisibleRect(mRect) && isFirstHeaderShow) {
                    Bus.bus.post(new EventMsgBean("", isFirstHeaderShow, 0, TYPE_PERSONAL_CENTER));
                    isFirstHeaderShow = false;
                }
            }
        });
    }
}
