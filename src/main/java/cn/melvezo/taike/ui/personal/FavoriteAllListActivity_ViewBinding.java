/*
 * Binds FavoriteAllListActivity's header title, right button and list view under a source view,
 * and sends taps on the header back view to the activity's click method. unbind clears those
 * fields and the listener, and throws if called a second time.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class FavoriteAllListActivity_ViewBinding<T extends FavoriteAllListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back view's listener.
   */
  private View view2131558673;

  @UiThread
  public FavoriteAllListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'header_title'", TextView.class);
    target.header_right_button = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'header_right_button'", TextView.class);
    // The list is looked up by list_view, the id that the activity's annotation names.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.header_three_back, "method 'click'");
    view2131558673 = view;
    // Debounced, so a quick burst of taps reaches click only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header_title = null;
    target.header_right_button = null;
    target.list = null;

    view2131558673.setOnClickListener(null);
    view2131558673 = null;

    this.target = null;
  }
}
