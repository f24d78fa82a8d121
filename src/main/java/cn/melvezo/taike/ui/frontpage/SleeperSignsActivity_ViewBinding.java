/*
 * Looks up the sign background, sign image and share button in the source view and stores them on
 * the target activity, then routes share taps to target.click. unbind undoes all of this: it
 * clears the three fields, detaches the listener and drops the target, and it may run only once.
 */
package cn.melvezo.taike.ui.frontpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

/**
 * Binds SleeperSignsActivity's sign views and sends share clicks to target.click.
 */
public class SleeperSignsActivity_ViewBinding<T extends SleeperSignsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener that holds a reference to the target.
   */
  private View viewShare;

  @UiThread
  public SleeperSignsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sleepSignBg = Utils.findRequiredViewAsType(source, R.id.sleep_sign_bg, "field 'sleepSignBg'", FrameLayout.class);
    target.sleepSign = Utils.findRequiredViewAsType(source, R.id.sleep_sign, "field 'sleepSign'", ImageView.class);
    // The share view is both a field and a click source, so it is found once as a plain View and
    // then cast with castView, which fails with the quoted description if the view is not an
    // ImageView.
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sleepSignBg = null;
    target.sleepSign = null;
    target.share = null;

    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}
