/*
 * Binds the fragment's two annotated views: the constructor looks up each required view by id in
 * source and assigns it to the target's field. unbind nulls those fields and the target reference,
 * and calling it a second time throws IllegalStateException.
 */
package cn.melvezo.taike.ui.homestay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.ListViewIncludeViewPager;

import com.elvovex.PullToRefreshView;

public class HomeBnbsFragment_ViewBinding<T extends HomeBnbsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeBnbsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.mPullToRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'mPullToRefreshList'", ListViewIncludeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshView = null;
    target.mPullToRefreshList = null;

    this.target = null;
  }
}
