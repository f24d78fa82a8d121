/*
 * Screen that inflates activity_layout and, in initViews, immediately shows Util's call dialog for
 * a fixed number.
 */
package cn.melvezo;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;

public class TestActivity extends TKBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_layout;
    }

    @Override
    public void initViews() {
        Util.callDialog(this,"13800000000").show();
    }
}
