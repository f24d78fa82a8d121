/*
 * Connects the activity's annotated view fields to views found under a source view, and routes
 * clicks on the back header view to the activity's click method. The constructor needs the layout
 * to be in place because every lookup is required. unbind reverses all of this wiring and can run
 * only once.
 */
package cn.melvezo.taike.ui.homestay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

import com.elvovex.PullToRefreshView;

public class BillBoardListActivity_ViewBinding<T extends BillBoardListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been set to null.
   */
  private View headerThreeBackView;

  @UiThread
  public BillBoardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent; the same view is then cast and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.header_three_back, "field 'headerThreeBack' and method 'click'");
    target.headerThreeBack = Utils.castView(view, R.id.header_three_back, "field 'headerThreeBack'", ImageView.class);
    headerThreeBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps on back
    // reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerThreeTitle = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'headerThreeTitle'", TextView.class);
    target.headerThreeRightButton = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'headerThreeRightButton'", TextView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerThreeBack = null;
    target.headerThreeTitle = null;
    target.headerThreeRightButton = null;
    target.mPullToRefreshView = null;
    target.recyclerView = null;

    headerThreeBackView.setOnClickListener(null);
    headerThreeBackView = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
