/*
 * Edits one profile field, chosen by the "type" extra, and posts the whole cached user profile
 * with that field replaced to "api/v2/accounts/users". initViews sets the title, prefills the
 * editor for email, name or profession from the cached "user" object, and remembers the starting
 * text. click compares the edited text with that starting text and calls changeInfo only when it
 * differs. On a SUCCESS reply the cached user is updated, a per-field result code carrying the new
 * value is set for the caller, and the screen closes.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.ChangePersonalInfoReqDto;
import cn.melvezo.net.model.UserBean;
import cn.melvezo.net.model.request.ChangePersonalInfoReqBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.umeng.analytics.MobclickAgent;

/**
 * 个人主页编辑页面
 */
public class ChangePersonalInfoActivity extends TKBaseActivity {
    @BindView(R.id.header_three_back)
    ImageView headerThreeBack;
    @BindView(R.id.header_three_title)
    TextView headerThreeTitle;
    @BindView(R.id.header_three_right_button)
    TextView headerThreeRightButton;
    @BindView(R.id.personal_info)
    EditText personalInfo;
    @BindView(R.id.done)
    TextView done;
    
    /**
     * Intent extra key naming the field to edit. Values other than "email", "name" or "profession"
     * get the generic title, and changeInfo sends only for those three or "birthday".
     */
    public static final String TYPE = "type";
    private String type;
    /**
     * Result extra key under which the new value is returned with setResult.
     */
    public static final String DATA = "data";
    private UserBean user;
    /**
     * Trimmed editor text right after prefilling; click uses it to close without a request when
     * nothing changed.
     */
    private String info;
    private TKLoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.change_personal_info;
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra(TYPE);
        user = SDK.sharedUtil().getObject("user", UserBean.class);
        headerThreeRightButton.setVisibility(View.GONE);
        if (type != null) {
            if ("email".equals(type)) {
                headerThreeTitle.setText("修 改 邮 箱");
            } else if ("name".equals(type)) {
                headerThreeTitle.setText("修 改 姓 名");
            } else if("profession".equals(type)) {
                headerThreeTitle.setText("修 改 职 业");
            } else {
                headerThreeTitle.setText("修 改 个 人 信 息");
            }
        }
        // Without a cached user the editor keeps whatever text the layout gives it, and the cursor
        // is not moved.
        if (user != null) {
            if ("email".equals(type)) {
                personalInfo.setText(user.getEmail());
            } else if ("name".equals(type)) {
                personalInfo.setText(user.getUsername());
            } else if("profession".equals(type)) {
                personalInfo.setText(user.getProfession());
            } else {
                personalInfo.setText("");
            }
            // Places the cursor after the prefilled text so typing appends to it; setSelection
            // needs a Spannable, hence the type check before the cast.
            CharSequence charSequence = personalInfo.getText();
            if (charSequence instanceof Spannable) {
                Spannable spanText = (Spannable)charSequence;
                Selection.setSelection(spanText, charSequence.length());
            }
        }
        // Read after prefilling, so it equals what the user first sees. For birthday or any other
        // type it is the empty string.
        info = personalInfo.getText().toString().trim();
        if (loadingDialog == null) {
            loadingDialog = new TKLoadingDialog.Builder(this).create();
        }
    }

    @OnClick({ R.id.header_three_back, R.id.done})
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_three_back:
                finish();
                break;
            case R.id.done:
                // Logs a Umeng "done" event before any validation.
                MobclickAgent.onEvent(this, "done");
                String currentInfo = personalInfo.getText().toString().trim();
                if (!TextUtils.isEmpty(currentInfo)) {
                    if (currentInfo.equals(info)) {
                        finish();
                    } else {
                        changeInfo(currentInfo);
                    }
                }
                break;
        }
    }

    /**
     * Sends the whole profile built from the cached user, with only the edited field replaced, so
     * the other fields keep their stored values. Without a cached user it opens sign-in instead.
     */
    private void changeInfo(final String currentInfo) {
        if (user == null) {
            goToLogin();
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        final ChangePersonalInfoReqBean userInfo =
                new ChangePersonalInfoReqBean(user.getUsername(), user.getBirthday(), user.getProfession(), user.getSlogan(),
                user.getGender(), user.getEmail());
        // A null type, or one outside the four fields, dismisses the dialog and sends nothing.
        if (type != null) {
            if ("email".equals(type)){
                userInfo.setEmail(currentInfo);
            } else if ("name".equals(type)) {
                userInfo.setUsername(currentInfo);
            } else if("profession".equals(type)) {
                userInfo.setProfessional(currentInfo);
            } else if("birthday".equals(type)) {
                userInfo.setBirthday(currentInfo);
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            SDK.net().post(this, "api/v2/accounts/users", userInfo, ChangePersonalInfoReqDto.class, new ITKNetListener<ChangePersonalInfoReqDto>() {
                @Override
                public void success(int code, ChangePersonalInfoReqDto data) {
                    // Re-reads the cached user at reply time and writes only the edited field into
                    // it before saving it back.
                    UserBean tempUser = SDK.sharedUtil().getObject("user", UserBean.class);
                    if ("SUCCESS".equals(data.getMsg())) {
                        Intent intent = new Intent();
                        intent.putExtra(DATA, currentInfo);
                        if("email".equals(type)) {
                            // Each field has its own result code (3 name, 4 profession, 5 email, 6
                            // birthday), so a caller can tell which value came back.
                            setResult(5, intent);
                            tempUser.setEmail(currentInfo);
                        } else if ("name".equals(type)) {
                            setResult(3, intent);
                            tempUser.setUsername(currentInfo);
                        } else if("profession".equals(type)) {
                            setResult(4, intent);
                            tempUser.setProfession(currentInfo);
                        } else if("birthday".equals(type)) {
                            setResult(6, intent);
                            tempUser.setBirthday(currentInfo);
                        } else {
                            setResult(RESULT_OK, intent);
                        }
                        SDK.sharedUtil().saveObject("user", tempUser);
                        finish();
                    } else if ("NOLOGIN".equals(data.getMsg())) {
                        goToLogin();
                    }
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void failed(int code, String msg) {
                    // Shows a toast saying the network failed and to retry later. The screen stays
                    // open, so the user can press done again.
                    Toast.makeText(ChangePersonalInfoActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 跳转到登录
     */
    private void goToLogin() {
        // This screen is not finished, so Back from sign-in returns to it.
        Intent intent = new Intent(this, LoginRegisterEntryActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing when the activity goes away, and drops the
        // reference to it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
