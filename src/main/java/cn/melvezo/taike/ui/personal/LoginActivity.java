/*
 * Completes a phone login with a verification code. The phone number arrives in the intent, and a
 * tap on login posts the phone, the entered code and the value of Util.getImie to the login
 * endpoint. On a reply with user content, it reformats the birthday, saves the token and user
 * through the SDK's shared storage, posts "close" on the bus and finishes. A loading dialog covers
 * the request and is dismissed on either outcome and on destroy.
 */
package cn.melvezo.taike.ui.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.UserBean;
import cn.melvezo.net.model.request.LoginAndRegisterReqBean;
import cn.melvezo.net.model.response.LoginReqDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.umeng.analytics.MobclickAgent;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LoginActivity extends TKBaseActivity {

    /**
     * Intent extra key that the caller must set to the phone number. Without it, the phone view
     * shows nothing and the request carries a null phone.
     */
    public static final String PHONE = "phone";
    private String mPhone;
    private String mCode;
    @BindView(R.id.auth_code)
    EditText mAuthCodeView;
    @BindView(R.id.phone)
    TextView mPhoneView;
    private TKLoadingDialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initViews() {
        mPhone = getIntent().getStringExtra(PHONE);
        mPhoneView.setText(mPhone);
        // Created once here and reused for every login attempt.
        dialog = new TKLoadingDialog.Builder(this).create();
    }


    @OnClick({R.id.back,R.id.login})
    void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.login:
                // The analytics event is recorded on every tap, including taps with an empty code.
                MobclickAgent.onEvent(this, "login");
                mCode = mAuthCodeView.getText().toString().trim();
                // An empty or whitespace-only code sends nothing and gives no feedback.
                if (!TextUtils.isEmpty(mCode)){
                    if (dialog != null) {
                        dialog.show();
                    }
                    SDK.net().post(this, "api/v2/accounts/login", new LoginAndRegisterReqBean(mPhone, mCode, Util.getImie(this)), LoginReqDto.class, new ITKNetListener<LoginReqDto>() {
                        @Override
                        public void success(int code, final LoginReqDto data) {
                            // Checked against isShowing because the dialog is dismissed from both
                            // callbacks and from onDestroy.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // A reply without content dismisses the dialog but keeps the screen
                            // open with nothing saved.
                            if (data != null && data.getContent() != null) {
                                UserBean user = data.getContent();
                                String birthday = user.getBirthday();
                                // A server birthday must be in yyyyMMdd form and is stored as
                                // yyyy-MM-dd, so 19900102 becomes 1990-01-02; a user without one
                                // keeps none. Any other form makes parse throw before the token is
                                // saved.
                                if (!TextUtils.isEmpty(birthday)) {
                                    DateTime birthdayDate = DateTime.parse(birthday, DateTimeFormat.forPattern("yyyyMMdd"));
                                    DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                                    user.setBirthday(fmt.print(birthdayDate));
                                }
                                // The token is saved before the user object, and both are written
                                // only after the birthday is converted.
                                SDK.sharedUtil().saveString("token", data.getContent().getToken());
                                SDK.sharedUtil().saveObject("user", user);
                                // Posts the "close" event on the inherited bus, then finishes this
                                // screen.
                                bus.post("close");
                                finish();
                            }
                        }

                        @Override
                        public void failed(int code, String msg) {
                            // Every failure shows the same fixed toast, whatever code or message
                            // arrives.
                            Toast.makeText(LoginActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity if it
        // is destroyed during a request.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
