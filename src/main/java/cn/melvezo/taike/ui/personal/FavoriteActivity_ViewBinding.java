/*
 * Wires FavoriteActivity's header title and right button, pull-to-refresh container, list and
 * empty-favorites layout to views found under a source view, and sends taps on the header back
 * view to the activity's click method. The constructor must run before the activity touches those
 * fields. unbind then clears them, detaches the listener, and may run only once.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

import com.elvovex.PullToRefreshView;

public class FavoriteActivity_ViewBinding<T extends FavoriteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener it attached to the back view.
   */
  private View view2131558673;

  @UiThread
  public FavoriteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.header_three_title = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'header_three_title'", TextView.class);
    target.header_three_right_button = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'header_three_right_button'", TextView.class);
    target.pull_to_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pull_to_refresh_view'", PullToRefreshView.class);
    target.pull_to_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'pull_to_refresh_list'", ListView.class);
    target.no_favorite_layout = Utils.findRequiredViewAsType(source, R.id.no_favorite_layout, "field 'no_favorite_layout'", LinearLayout.class);
    // Looked up without a type because only its click is needed. A missing view fails here, with
    // the description naming the click method.
    view = Utils.findRequiredView(source, R.id.header_three_back, "method 'click'");
    view2131558673 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before it forwards
    // one to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header_three_title = null;
    target.header_three_right_button = null;
    target.pull_to_refresh_view = null;
    target.pull_to_refresh_list = null;
    target.no_favorite_layout = null;

    view2131558673.setOnClickListener(null);
    view2131558673 = null;

    this.target = null;
  }
}
