/*
 * Binds LoginActivity's phone and auth-code views and sends clicks on the back and login views to
 * target.click, which receives the clicked view. Binding fails at once if an id is missing or a
 * field view has the wrong type. unbind clears both fields and both listeners and accepts only one
 * call.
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
 * Binds LoginActivity's phone and auth-code fields, and sends back and login clicks to
 * target.click.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAuthCodeView = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'mAuthCodeView'", EditText.class);
    // phone is typed as TextView, while auth_code must be an EditText; each lookup checks its own
    // type.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Debounced, so a double tap on login reaches click once per handled click.
    view = Utils.findRequiredView(source, R.id.login, "method 'click'");
    viewLogin = view;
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

    target.mAuthCodeView = null;
    target.mPhoneView = null;

    // Removing the listeners drops the references to target that they captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    this.target = null;
  }
}
