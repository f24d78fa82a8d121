/*
 * Binds SendSMSActivity's phone input and sends clicks on close and next to target.click, which
 * receives the clicked view. The phone view must be an EditText and all three ids must exist.
 * unbind clears the field and both listeners, and throws on a second call.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

/**
 * Binds SendSMSActivity's phone field, and sends close and next clicks to target.click.
 */
public class SendSMSActivity_ViewBinding<T extends SendSMSActivity> implements Unbinder {
  protected T target;

  private View viewClose;

  private View viewNext;

  @UiThread
  public SendSMSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id is phone but the field is phoneEditText; the lookup checks for the EditText type.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'click'");
    viewNext = view;
    // Debounced like close, so a double tap on next reaches click once per handled click.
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

    target.phoneEditText = null;

    // Detaching the listeners drops the references to target that they captured.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
