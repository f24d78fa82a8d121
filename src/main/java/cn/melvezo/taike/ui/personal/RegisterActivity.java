/*
 * Completes sign-up for a phone number passed in the PHONE extra: it shows the number, reads an
 * auth code, and on the register tap posts phone, code and the value of Util.getImie to
 * api/v2/accounts/register. A reply with content has its birthday reformatted, its token and user
 * saved to shared storage, "close" posted on the bus, and the activity finished. The loading
 * dialog covers the request and is also dismissed when the activity is destroyed.
 */
package cn.melvezo.taike.ui.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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

public class RegisterActivity extends TKBaseActivity {
    /**
     * Intent extra key under which callers put the phone number being registered.
     */
    public static final String PHONE="phone";
    private String mPhone;
    private String mCode;
    private TKLoadingDialog dialog;

    @BindView(R.id.phone)
    TextView mPhoneView;
    @BindView(R.id.auth_code)
    EditText mAuthCodeView;
    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void initViews() {
        // Sent unchanged in the request; a missing extra leaves it null.
        mPhone=getIntent().getStringExtra(PHONE);
        mPhoneView.setText(mPhone);

        dialog = new TKLoadingDialog.Builder(this).create();
    }

    @OnClick({R.id.back,
            R.id.register,
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.register:
                MobclickAgent.onEvent(this, "register");
                // Trimmed before use; an empty code does nothing and shows no message.
                mCode = mAuthCodeView.getText().toString().trim();
                if (!TextUtils.isEmpty(mCode)) {
                    if (dialog != null) {
                        dialog.show();
                    }

                    SDK.net().post(this, "api/v2/accounts/register", new LoginAndRegisterReqBean(mPhone, mCode, Util.getImie(this)), LoginReqDto.class, new ITKNetListener<LoginReqDto>() {
                        @Override
                        public void success(int code, LoginReqDto data) {
                            // Dismissed before the reply is inspected, so a reply with null data
                            // or content closes the dialog but leaves the activity open.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (data != null && data.getContent()!=null) {
                                // Stored as yyyy-MM-dd, as LoginActivity does; no birthday stays none.
                                if (!TextUtils.isEmpty(data.getContent().getBirthday())) {
                                    // For example "19900521" becomes "1990-05-21"; text in any
                                    // other shape makes the parse throw IllegalArgumentException.
                                    DateTime birthday = DateTime.parse(data.getContent().getBirthday(), DateTimeFormat.forPattern("yyyyMMdd"));
                                    data.getContent().setBirthday(DateTimeFormat.forPattern("yyyy-MM-dd").print(birthday));
                                }
                                // Token and user are saved before "close" is posted, so anything
                                // reacting to it finds them stored.
                                SDK.sharedUtil().saveString("token", data.getContent().getToken());
                                SDK.sharedUtil().saveObject("user", data.getContent());
                                bus.post("close");
                                finish();
                            }
                        }

                        @Override
                        public void failed(int code, String msg) {
                            Toast.makeText(RegisterActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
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
        // Dismissed here in case the activity is destroyed while a request is pending, so the
        // dialog's window does not outlive it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
