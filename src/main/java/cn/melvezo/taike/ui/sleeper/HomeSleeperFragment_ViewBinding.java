/*
 * Binds the fragment's refresh view, list and register button by id, and routes taps on the button
 * to the fragment's click method. The constructor keeps the button view so unbind can remove its
 * listener. unbind clears the fields, the listener and the target, and a second call throws.
 */
package cn.melvezo.taike.ui.sleeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

import com.elvovex.PullToRefreshView;

public class HomeSleeperFragment_ViewBinding<T extends HomeSleeperFragment> implements Unbinder {
    protected T target;

    private View registerBtnView  ;
    @UiThread
    public HomeSleeperFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.mPullToRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'mPullToRefreshList'", ListView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.registerBtn, "field 'mRegisterBtn' and method 'click'");
        target.mRegisterBtn = Utils.castView(view, R.id.registerBtn, "field 'mRegisterBtn'", TextView.class);

        registerBtnView = view ;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to click.
        registerBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        }) ;


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPullToRefreshView = null;
        target.mPullToRefreshList = null;
        target.mRegisterBtn = null ;
        // Removing the listener stops the button from holding the fragment through the anonymous
        // listener after unbind.
        registerBtnView.setOnClickListener(null);
        registerBtnView = null ;

        this.target = null;
    }
}
