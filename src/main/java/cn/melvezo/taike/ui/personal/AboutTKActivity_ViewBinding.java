/*
 * Binds AboutTKActivity's header-three title and right button, the picture pager and its page
 * label, and sends clicks on the header back button to target.click. Construction throws if any of
 * the five ids is missing from the layout or a view has the wrong type. unbind clears the four
 * fields and the back listener once, and a second call throws.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.ViewPagerInListView;

/**
 * Binds AboutTKActivity's header-three views and picture pager, and sends back clicks to
 * target.click.
 */
public class AboutTKActivity_ViewBinding<T extends AboutTKActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  private View viewHeaderThreeBack;

  @UiThread
  public AboutTKActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.right_button = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'right_button'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'title'", TextView.class);
    // cover is a ViewPagerInListView, not an image; the lookup checks that type and throws on a
    // mismatch.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ViewPagerInListView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_three_back, "method 'click'");
    viewHeaderThreeBack = view;
    // Debounced, so rapid repeated taps on back reach click once per handled click.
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

    target.right_button = null;
    target.title = null;
    target.cover = null;
    target.page = null;

    // The anonymous listener captured target, so detaching it removes the view's reference to the
    // activity.
    viewHeaderThreeBack.setOnClickListener(null);
    viewHeaderThreeBack = null;

    this.target = null;
  }
}
