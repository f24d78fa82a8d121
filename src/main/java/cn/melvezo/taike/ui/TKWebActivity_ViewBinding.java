/*
 * Connects a TKWebActivity to its layout. The constructor looks up six views, stores them in the
 * activity's fields and wires the back and share buttons. unbind clears all of it and can run only
 * once.
 */
package cn.melvezo.taike.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.AdvancedWebView;

/**
 * Binds TKWebActivity's header-seven views and web view, and sends the back and share clicks to
 * target.click.
 */
public class TKWebActivity_ViewBinding<T extends TKWebActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View viewHeaderSevenBack;

  private View viewHeaderSevenShare;

  @UiThread
  public TKWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // header is bound to R.id.title as a plain View; findRequiredView throws if that id is missing
    // from source.
    target.header = Utils.findRequiredView(source, R.id.title, "field 'header'");
    target.headerSevenTitle = Utils.findRequiredViewAsType(source, R.id.header_seven_title, "field 'headerSevenTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", AdvancedWebView.class);
    target.mHeaderSevenFavoriteCount = Utils.findRequiredViewAsType(source, R.id.header_seven_favorite_count, "field 'mHeaderSevenFavoriteCount'", TextView.class);
    target.mHeaderSevenFavorite = Utils.findRequiredViewAsType(source, R.id.header_seven_favorite, "field 'mHeaderSevenFavorite'", ImageView.class);
    target.mHeaderSevenTel = Utils.findRequiredViewAsType(source, R.id.header_seven_tel, "field 'mHeaderSevenTel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_seven_back, "method 'click'");
    viewHeaderSevenBack = view;
    // The debouncing listener drops rapid repeat taps; both buttons call the same target.click,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_seven_share, "method 'click'");
    viewHeaderSevenShare = view;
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
    // A second unbind fails here instead of dereferencing the click views it has already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.headerSevenTitle = null;
    target.web = null;
    target.mHeaderSevenFavoriteCount = null;
    target.mHeaderSevenFavorite = null;
    target.mHeaderSevenTel = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity after unbind.
    viewHeaderSevenBack.setOnClickListener(null);
    viewHeaderSevenBack = null;
    viewHeaderSevenShare.setOnClickListener(null);
    viewHeaderSevenShare = null;

    this.target = null;
  }
}
