/*
 * Wires CityBnbsListActivity's four annotated view fields and its two click targets to views found
 * in a source view, and undoes this in unbind. The constructor assigns each field. It then
 * attaches listeners to the back button and the title, and both forward to target.click, which
 * tells them apart by view id. unbind nulls the fields, detaches both listeners and drops the
 * target, so a second unbind throws.
 */
package cn.melvezo.taike.ui.homestay.list;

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

public class CityBnbsListActivity_ViewBinding<T extends CityBnbsListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the back button view; the next field does the
   * same for the title view.
   */
  private View view2131558608;

  private View view2131558488;

  @UiThread
  public CityBnbsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or
    // holds a view of another type.
    target.pull_to_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pull_to_refresh_view'", PullToRefreshView.class);
    target.pull_to_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'pull_to_refresh_list'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.header_two_title, "field 'title'", TextView.class);
    target.mHeaderWeather = Utils.findRequiredViewAsType(source, R.id.header_weather, "field 'mHeaderWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_two_back, "method 'click'");
    view2131558608 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call finish or the
    // scroll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'click'");
    view2131558488 = view;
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

    target.pull_to_refresh_view = null;
    target.pull_to_refresh_list = null;
    target.title = null;
    target.mHeaderWeather = null;

    view2131558608.setOnClickListener(null);
    view2131558608 = null;
    view2131558488.setOnClickListener(null);
    view2131558488 = null;

    this.target = null;
  }
}
