/*
 * Binds PersonalCenterFragment's profile header, the scroll view and photo container, and six
 * clickable views, all routed to target.click: the edit icon, the logout row and four entry rows.
 * Two of the clickable views are also fields. For those, the view is looked up once, cast to the
 * field type and then given the listener, so the field and the click source are the same instance.
 * Every id is required, so the fragment's view must contain them all when the binding is built.
 * unbind clears the seven fields and six listeners and allows one call.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.LinearGradientTextView;

/**
 * Binds PersonalCenterFragment's profile views and sends the edit, entry-row and logout clicks to
 * target.click.
 */
public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each view* field holds a click source only so unbind can remove its listener.
   */
  private View viewPersonalCenterEdit;

  private View viewPersonalLogoutLayout;

  private View viewPersonalSleepLabelLayout;

  private View viewPersonalTrySleepLayout;

  private View viewPersonalFavoriteLayout;

  private View viewPersonalAboutLayout;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.personal_center_image = Utils.findRequiredViewAsType(source, R.id.personal_center_image, "field 'personal_center_image'", ImageView.class);
    target.personal_title = Utils.findRequiredViewAsType(source, R.id.personal_title, "field 'personal_title'", LinearGradientTextView.class);
    target.personal_center_nickname = Utils.findRequiredViewAsType(source, R.id.personal_center_nickname, "field 'personal_center_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_center_edit, "field 'personal_center_edit' and method 'click'");
    // castView checks that the view found just above is an ImageView, and throws
    // IllegalStateException naming the field if it is not.
    target.personal_center_edit = Utils.castView(view, R.id.personal_center_edit, "field 'personal_center_edit'", ImageView.class);
    viewPersonalCenterEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_logout_layout, "field 'personal_logout_layout' and method 'click'");
    // The logout row is held as a TextView, so its layout element must be a TextView or a
    // subclass.
    target.personal_logout_layout = Utils.castView(view, R.id.personal_logout_layout, "field 'personal_logout_layout'", TextView.class);
    viewPersonalLogoutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // myScrollView is a CustomScrollView, so the fragment can attach a scroll listener to it. Its
    // id is scroll, not the field name.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'myScrollView'", CustomScrollView.class);
    target.photoContainer = Utils.findRequiredViewAsType(source, R.id.photo_container, "field 'photoContainer'", FrameLayout.class);
    // The four entry rows are click-only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.personal_sleep_label_layout, "method 'click'");
    viewPersonalSleepLabelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_try_sleep_layout, "method 'click'");
    viewPersonalTrySleepLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_favorite_layout, "method 'click'");
    viewPersonalFavoriteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_about_layout, "method 'click'");
    viewPersonalAboutLayout = view;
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personal_center_image = null;
    target.personal_title = null;
    target.personal_center_nickname = null;
    target.personal_center_edit = null;
    target.personal_logout_layout = null;
    target.myScrollView = null;
    target.photoContainer = null;

    // Each listener captured target, so detaching them removes the views' hold on the fragment.
    viewPersonalCenterEdit.setOnClickListener(null);
    viewPersonalCenterEdit = null;
    viewPersonalLogoutLayout.setOnClickListener(null);
    viewPersonalLogoutLayout = null;
    viewPersonalSleepLabelLayout.setOnClickListener(null);
    viewPersonalSleepLabelLayout = null;
    viewPersonalTrySleepLayout.setOnClickListener(null);
    viewPersonalTrySleepLayout = null;
    viewPersonalFavoriteLayout.setOnClickListener(null);
    viewPersonalFavoriteLayout = null;
    viewPersonalAboutLayout.setOnClickListener(null);
    viewPersonalAboutLayout = null;

    this.target = null;
  }
}
