/*
 * Binds the header and list views of RecommendBnbActivity by id and routes taps on the back button
 * to its click method. The constructor fills the target's fields from the source view. unbind
 * clears those fields and removes the click listener, and the binding cannot be used after that.
 */
package cn.melvezo.taike.ui.homestay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.ListViewIncludeViewPager;

import com.elvovex.PullToRefreshView;

public class RecommendBnbActivity_ViewBinding<T extends RecommendBnbActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can detach its listener without going through the target's
   * field.
   */
  private View view2131558673;

  @UiThread
  public RecommendBnbActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names both the
    // field and the method bound here so the error message identifies them.
    view = Utils.findRequiredView(source, R.id.header_three_back, "field 'headerThreeBack' and method 'click'");
    target.headerThreeBack = Utils.castView(view, R.id.header_three_back, "field 'headerThreeBack'", ImageView.class);
    view2131558673 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, then forwards the tapped view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without click handling are found and type-checked in one call, which throws if the
    // view has a different class.
    target.headerThreeTitle = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'headerThreeTitle'", TextView.class);
    target.headerThreeRightButton = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'headerThreeRightButton'", TextView.class);
    target.pullToRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'pullToRefreshList'", ListViewIncludeViewPager.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerThreeBack = null;
    target.headerThreeTitle = null;
    target.headerThreeRightButton = null;
    target.pullToRefreshList = null;
    target.pullToRefreshView = null;

    // Uses the saved reference because the listener belongs to the view itself, not to the
    // target's field.
    view2131558673.setOnClickListener(null);
    view2131558673 = null;

    this.target = null;
  }
}
