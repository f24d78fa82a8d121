/*
 * Butter Knife view binding for WXEntryActivity. The constructor looks up four views in the source
 * view by id and assigns them to the target's fields; unbind clears those fields and drops the
 * target.
 */
package cn.melvezo.taike.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class WXEntryActivity_ViewBinding<T extends WXEntryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WXEntryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws at bind time if the id is missing, instead of leaving the field
    // null.
    target.placeHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
    // This variant also checks that the view is a LinearLayout.
    target.shareMicroMsg = Utils.findRequiredViewAsType(source, R.id.share_micro_msg, "field 'shareMicroMsg'", LinearLayout.class);
    target.shareFriendCircle = Utils.findRequiredViewAsType(source, R.id.share_friend_circle, "field 'shareFriendCircle'", LinearLayout.class);
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.placeHolder = null;
    target.shareMicroMsg = null;
    target.shareFriendCircle = null;
    target.anchor = null;

    this.target = null;
  }
}
