/*
 * Binds RegisterActivity's phone and auth-code views and sends clicks on back and register to
 * target.click. Construction throws if a field id is missing or has the wrong type, or if a click
 * view is missing. unbind releases both fields and both listeners once and throws when called
 * again.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

/**
 * Binds RegisterActivity's phone and auth-code fields, and sends back and register clicks to
 * target.click.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewRegister;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // phone only needs to be a TextView, while auth_code must be an EditText.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", TextView.class);
    target.mAuthCodeView = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'mAuthCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'click'");
    viewRegister = view;
    // Debounced, so a fast double tap on register reaches click once per handled click.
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

    target.mPhoneView = null;
    target.mAuthCodeView = null;

    // Removing the listeners drops the captured target reference from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    this.target = null;
  }
}
