/*
 * Connects ChangePersonalInfoActivity's annotated fields and its click method to views in the
 * inflated layout. The constructor looks up each required view and casts it into the target's
 * field. For the back and done views it also keeps the view and installs a listener that forwards
 * to target.click. unbind reverses all of this and may run only once per binding.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class ChangePersonalInfoActivity_ViewBinding<T extends ChangePersonalInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  protected T target;

  /**
   * Held only so that unbind can detach the back view's click listener; view2131558603 does the
   * same for the done view.
   */
  private View view2131558673;

  private View view2131558603;

  @UiThread
  public ChangePersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the layout lacks
    // this id or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.header_three_back, "field 'headerThreeBack' and method 'click'");
    target.headerThreeBack = Utils.castView(view, R.id.header_three_back, "field 'headerThreeBack'", ImageView.class);
    view2131558673 = view;
    // DebouncingOnClickListener ignores taps that follow each other too quickly, so a fast double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerThreeTitle = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'headerThreeTitle'", TextView.class);
    target.headerThreeRightButton = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'headerThreeRightButton'", TextView.class);
    target.personalInfo = Utils.findRequiredViewAsType(source, R.id.personal_info, "field 'personalInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'click'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    view2131558603 = view;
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

    target.headerThreeBack = null;
    target.headerThreeTitle = null;
    target.headerThreeRightButton = null;
    target.personalInfo = null;
    target.done = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view2131558673.setOnClickListener(null);
    view2131558673 = null;
    view2131558603.setOnClickListener(null);
    view2131558603 = null;

    this.target = null;
  }
}
