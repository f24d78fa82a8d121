/*
 * Stores ImageFullScreenActivity's image view on target when constructed, with a single lookup in
 * source. unbind clears the field and then the target, so the binding cannot be reused.
 */
package cn.melvezo.taike.ui.sleeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

/**
 * Binds ImageFullScreenActivity's image view. A missing id in the layout throws at bind time.
 */
public class ImageFullScreenActivity_ViewBinding<T extends ImageFullScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImageFullScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}
