/*
 * Wires SleepLabelFullScreenActivity's views when constructed and releases them in unbind. The
 * constructor looks up the pager and the share image in source, stores them on target, and gives
 * share a debounced listener. unbind undoes each step and may run only once.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

/**
 * Binds SleepLabelFullScreenActivity's pager and share button, and sends share clicks to
 * target.click.
 */
public class SleepLabelFullScreenActivity_ViewBinding<T extends SleepLabelFullScreenActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after target.share has been set to null.
   */
  private View viewShare;

  @UiThread
  public SleepLabelFullScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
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
    // A second unbind finds target null and throws here, before it would reach the already-null
    // viewShare.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.share = null;

    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}
