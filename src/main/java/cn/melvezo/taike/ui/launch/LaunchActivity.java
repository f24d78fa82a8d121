/*
 * Decides the first screen at launch: when the stored "init" flag is absent or false it sets the
 * flag and opens LoginRegisterEntryActivity, otherwise it opens HomePageActivity.
 */
package cn.melvezo.taike.ui.launch;

import android.content.Intent;

import cn.melvezo.sdk.SDK;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.frontpage.HomePageActivity;
import cn.melvezo.taike.ui.personal.LoginRegisterEntryActivity;

/**
 * 欢迎页
 */
public class LaunchActivity extends TKBaseActivity{
    @Override public int getLayoutId() {
        return R.layout.launch_activity;
    }

    @Override public void initViews() {
        Boolean bIsInit = SDK.sharedUtil().getBoolean("init", false);
        Intent i = new Intent();
        if (!bIsInit) {
            SDK.sharedUtil().saveBoolean("init", true);
            i.setClass(this, LoginRegisterEntryActivity.class);
            startActivity(i);
        } else {
            i.setClass(this, HomePageActivity.class);
            startActivity(i);
        }
        // Finishing in both branches takes the welcome screen off the back stack, so Back from the
        // next screen does not return here.
        finish();
    }
}
