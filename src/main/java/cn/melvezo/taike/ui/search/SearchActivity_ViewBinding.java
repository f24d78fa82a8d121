/*
 * Attaches SearchActivity's views in the constructor and detaches them in unbind. The search box,
 * back image and both ListViews are looked up in source and stored on target. A missing view, or
 * one of the wrong type, throws at bind time. Only back gets a listener, and it forwards debounced
 * taps to target.click.
 */
package cn.melvezo.taike.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

/**
 * Binds SearchActivity's search box and both lists, and sends back clicks to target.click.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back listener after target.back has been cleared.
   */
  private View viewBack;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.list_view_search_result = Utils.findRequiredViewAsType(source, R.id.list_view_search_result, "field 'list_view_search_result'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of failing later on a null viewBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEditText = null;
    target.back = null;
    target.listView = null;
    target.list_view_search_result = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    // Clearing target last is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
