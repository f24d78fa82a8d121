/*
 * Connects SleepLabelActivity's bound fields to views in its inflated layout and sends taps on the
 * back header to the activity's click method. The constructor looks up each id through
 * ButterKnife's Utils, which fails when a required view is missing or has the wrong type. unbind
 * then nulls those fields and detaches the click listener. It can run only once, because it clears
 * target and throws on a second call.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.RefreshListView;

import com.elvovex.PullToRefreshView;

public class SleepLabelActivity_ViewBinding<T extends SleepLabelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View headerThreeBackView;

  @UiThread
  public SleepLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_three_back, "field 'headerThreeBack' and method 'click'");
    target.headerThreeBack = Utils.castView(view, R.id.header_three_back, "field 'headerThreeBack'", ImageView.class);
    headerThreeBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before passing the view to
    // target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerThreeTitle = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'headerThreeTitle'", TextView.class);
    target.headerThreeRightButton = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'headerThreeRightButton'", TextView.class);
    target.pullToRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'pullToRefreshList'", RefreshListView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerThreeBack = null;
    target.headerThreeTitle = null;
    target.headerThreeRightButton = null;
    target.pullToRefreshList = null;
    target.pullToRefreshView = null;

    headerThreeBackView.setOnClickListener(null);
    headerThreeBackView = null;

    this.target = null;
  }
}
