/*
 * Shows a standalone profile screen for the stored user, reusing the personal-center layout with
 * its header bar made visible. initViews fills the name and avatar and inflates a confirmation
 * dialog view, whose two buttons are handled by onClick. The dialog itself is built on the first
 * try-sleep tap and reused after that. click sends each row to its screen. The header's right
 * button signs out by dropping the token, opening the entry screen, posting a logout event and
 * closing.
 */
package cn.melvezo.taike.ui.personal;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.EventMsgBean;
import cn.melvezo.net.model.UserBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalHomeActivity extends TKBaseActivity implements View.OnClickListener {
    public static final String USER = "user";
    @BindView(R.id.personal_center_image)
    CircleImageView personal_center_image;
    @BindView(R.id.personal_center_nickname)
    TextView personal_center_nickname;
    private UserBean user;

    Dialog dialog;
    View dialogView;

    private TextView confirm, cancel;//对话框按钮

    @Override
    public int getLayoutId() {
        return R.layout.personal_center;
    }

    @Override
    public void initViews() {
        // personal_center.xml hides its header bar (back and logout) for the tab; this screen shows it.
        ((View) findViewById(R.id.header_three_right_button).getParent()).setVisibility(View.VISIBLE);
        // Reads the user object that was stored next to the token.
        user = SDK.sharedUtil().getObject("user", UserBean.class);
        personal_center_nickname.setText(user.getUsername());
        Util.loadPic2ImageView(this, user.getAvatar(), R.drawable.user_default_cover, R.drawable.user_default_cover, personal_center_image);

        // Inflated once without a parent, and handed to the dialog when the dialog is first
        // created.
        dialogView = LayoutInflater.from(this).inflate(R.layout.tip_dialog, null);
        confirm = dialogView.findViewById(R.id.confirm);
        cancel = dialogView.findViewById(R.id.cancel);

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @OnClick({R.id.header_three_back, R.id.personal_center_edit, R.id.personal_try_sleep_layout, R.id.personal_sleep_label_layout, R.id.personal_favorite_layout, R.id.personal_about_layout, R.id.header_three_right_button})
    void click(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.header_three_back:
                finish();
                break;
            case R.id.personal_center_edit:
                intent.setClass(this, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_sleep_label_layout:
                intent.setClass(this, SleepLabelActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_try_sleep_layout:
                // The dialog is created on first use and kept for later taps. The isShowing check
                // prevents showing it twice.
                if (dialog == null) {
                    dialog = Util.tipDailog(this, dialogView);
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.personal_favorite_layout:
                intent.setClass(this, FavoriteActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_about_layout:
                intent.setClass(this, AboutTKActivity.class);
                startActivity(intent);
                break;
            case R.id.header_three_right_button:
                // Clearing the token signs the user out. The entry screen starts before this one
                // finishes, so the task is never left empty.
                SDK.sharedUtil().remove("token");
                intent.setClass(this, LoginRegisterEntryActivity.class);
                startActivity(intent);
                // bus comes from TKBaseActivity. Receivers get a message with the text "Logout"
                // and the flag false.
                bus.post(new EventMsgBean("Logout", false));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // Confirm hands the form page to whatever app handles ACTION_VIEW, such as a
                // browser, and then closes the dialog.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://m.sleepapp.example/?r=site/ssform"));
                startActivity(intent);
                dialog.dismiss();
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
        }
    }
}
