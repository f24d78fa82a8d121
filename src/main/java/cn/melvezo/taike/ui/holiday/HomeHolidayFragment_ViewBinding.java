/*
 * Binds the fragment's list and pull-to-refresh fields to views found in the source layout,
 * throwing if either is missing, and unbind sets both to null. Because of this, the fragment's
 * network callbacks check mPullToRefreshView for null before using it.
 */
package cn.melvezo.taike.ui.holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

import com.elvovex.PullToRefreshView;

public class HomeHolidayFragment_ViewBinding<T extends HomeHolidayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHolidayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPullToRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'mPullToRefreshList'", ListView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshList = null;
    target.mPullToRefreshView = null;

    this.target = null;
  }
}
