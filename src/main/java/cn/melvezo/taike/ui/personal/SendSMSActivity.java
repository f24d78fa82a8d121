/*
 * Collects a phone number, asks the server whether an account exists for it, and forwards to the
 * login or the registration screen. When next is tapped, the trimmed number is wrapped in a
 * request bean, turned into JSON by GsonUtil, DES-encrypted with the SDK's sign key and posted.
 * The loading dialog is shown before the request and dismissed on success, failure and an
 * exception. A successful reply with content starts LoginActivity or RegisterActivity with the
 * number under the "phone" extra, then finishes this screen. An Otto bus message equal to "close"
 * also finishes it.
 */
package cn.melvezo.taike.ui.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.SendSmsRepDto;
import cn.melvezo.net.model.request.SendSmsReqBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.util.DesUtil;
import cn.melvezo.util.GsonUtil;
import cn.melvezo.util.ToastUtil;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

public class SendSMSActivity extends TKBaseActivity {
    @BindView(R.id.phone)
    EditText phoneEditText;
    /**
     * Created in initViews and set to null in onDestroy. Callbacks that run after onDestroy
     * therefore find it null and skip it, which is why every show and dismiss is null-checked.
     */
    TKLoadingDialog dialog;
    /**
     * The success callback reads this field rather than the EditText, so it forwards whatever
     * number the most recent click stored.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.send_sms_activity;
    }

    @Override
    public void initViews() {
        dialog = new TKLoadingDialog.Builder(this).create();
        ((ImageView)findViewById(R.id.logo_v2)).setImageAlpha(80);
    }

    @OnClick({R.id.close, R.id.next})
    void click(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.next:
                MobclickAgent.onEvent(this, "next");
                phone = phoneEditText.getText().toString().trim();
                // Input that is empty after trimming sends nothing and shows no message.
                if (!TextUtils.isEmpty(phone)) {
                    if (dialog != null) {
                        dialog.show();
                    }
                    SendSmsReqBean phoneBean = new SendSmsReqBean(phone, "xx");
                    String phoneBeforeEncode = GsonUtil.encode(phoneBean);
                    Log.v("TAG-LOGIN", phoneBeforeEncode);
                    try {
                        // Any exception thrown while encrypting or starting the post lands in the
                        // catch below. The catch dismisses the dialog and shows a toast, and no
                        // navigation happens.
                        String encrypt = DesUtil.encrypt(phoneBeforeEncode, SDK.config().SIGNKEY());
                        Log.v("TAG-LOGIN-DECRYPT", encrypt);
                        SDK.net().post(this,"api/v3/accounts/sms/register",true, encrypt, SendSmsRepDto.class,new ITKNetListener<SendSmsRepDto>() {
                            @Override
                            public void success(int code, SendSmsRepDto data) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // A null reply or null content only dismisses the dialog, leaving
                                // the user on this screen with no message.
                                if (data != null && data.getContent() != null) {
                                    Intent intent = new Intent();
                                    // An existing account goes to login and a new number goes to
                                    // registration. Both carry the same "phone" extra.
                                    if (data.getContent().isExist()) {
                                        //跳转到登陆页面
                                        intent.setClass(SendSMSActivity.this, LoginActivity.class);
                                        intent.putExtra("phone", phone);
                                    } else {
                                        //注册页面
                                        intent.setClass(SendSMSActivity.this, RegisterActivity.class);
                                        intent.putExtra("phone", phone);
                                    }
                                    startActivity(intent);
                                    // Finishing here means pressing back from the next screen does
                                    // not return to this one.
                                    finish();
                                }
                            }

                            @Override
                            public void failed(int code, String msg) {
                                Toast.makeText(SendSMSActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    } catch (Exception e) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtil.show(this, "加密失败");
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onEventBusCallBack(Object obj) {
        if (obj instanceof String) {
            if ("close".equals(obj.toString())) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its window. Nulling it makes any later
        // callback skip the dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
