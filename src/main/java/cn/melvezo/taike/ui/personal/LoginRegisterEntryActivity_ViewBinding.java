/*
 * Connects LoginRegisterEntryActivity's annotated view fields and its click handler to a view
 * tree, and undoes that on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. Clicks on the button go through a debouncing listener to target.click.
 * unbind clears those fields and the listener, and it may run only once.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.CustomVideoView;

public class LoginRegisterEntryActivity_ViewBinding<T extends LoginRegisterEntryActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so unbind can detach its click listener.
   */
  private View view2131558730;

  @UiThread
  public LoginRegisterEntryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.login_entry_video = Utils.findRequiredViewAsType(source, R.id.login_entry_video, "field 'login_entry_video'", CustomVideoView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dotOne = Utils.findRequiredViewAsType(source, R.id.dot_one, "field 'dotOne'", ImageView.class);
    target.dotTwo = Utils.findRequiredViewAsType(source, R.id.dot_two, "field 'dotTwo'", ImageView.class);
    target.dotThree = Utils.findRequiredViewAsType(source, R.id.dot_three, "field 'dotThree'", ImageView.class);
    target.dotFour = Utils.findRequiredViewAsType(source, R.id.dot_four, "field 'dotFour'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_register_button, "field 'login_register_button' and method 'click'");
    target.login_register_button = Utils.castView(view, R.id.login_register_button, "field 'login_register_button'", TextView.class);
    view2131558730 = view;
    // DebouncingOnClickListener ignores a repeated click until the current one has been handled,
    // which limits double taps.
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_entry_video = null;
    target.viewPager = null;
    target.dotOne = null;
    target.dotTwo = null;
    target.dotThree = null;
    target.dotFour = null;
    target.logo = null;
    target.login_register_button = null;

    view2131558730.setOnClickListener(null);
    view2131558730 = null;

    this.target = null;
  }
}
