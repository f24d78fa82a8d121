/*
 * Binds PersonalHomeActivity's round avatar and nickname, and routes clicks on seven views to
 * target.click, which tells them apart by the view passed in. The seven are the header-three back
 * and right buttons, the edit icon and four entry rows. Only the avatar and nickname become
 * fields; the clickable views are kept in this binding for unbind alone. All nine ids are required
 * in the activity's layout. unbind nulls the two fields, detaches the seven listeners in
 * constructor order, then clears target, after which another call throws.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonalHomeActivity's avatar and nickname, and sends the header, edit and entry-row clicks
 * to target.click.
 */
public class PersonalHomeActivity_ViewBinding<T extends PersonalHomeActivity> implements Unbinder {
  /**
   * Cleared last in unbind.
   */
  protected T target;

  private View viewHeaderThreeBack;

  private View viewPersonalCenterEdit;

  private View viewPersonalTrySleepLayout;

  private View viewPersonalSleepLabelLayout;

  private View viewPersonalFavoriteLayout;

  private View viewPersonalAboutLayout;

  private View viewHeaderThreeRightButton;

  @UiThread
  public PersonalHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CircleImageView; any other type fails the lookup.
    target.personal_center_image = Utils.findRequiredViewAsType(source, R.id.personal_center_image, "field 'personal_center_image'", CircleImageView.class);
    target.personal_center_nickname = Utils.findRequiredViewAsType(source, R.id.personal_center_nickname, "field 'personal_center_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_three_back, "method 'click'");
    viewHeaderThreeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Unlike in the fragment binding, the edit icon here is click-only, with no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.personal_center_edit, "method 'click'");
    viewPersonalCenterEdit = view;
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
    view = Utils.findRequiredView(source, R.id.personal_sleep_label_layout, "method 'click'");
    viewPersonalSleepLabelLayout = view;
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
    view = Utils.findRequiredView(source, R.id.header_three_right_button, "method 'click'");
    viewHeaderThreeRightButton = view;
    // Each listener is a DebouncingOnClickListener, which ignores a further click until the
    // current one has been handled, so a double tap does not call click twice.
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
    // Throws on a second call rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personal_center_image = null;
    target.personal_center_nickname = null;

    // The listeners are removed before target is cleared. Each holds target, so this frees the
    // views' references to the activity.
    viewHeaderThreeBack.setOnClickListener(null);
    viewHeaderThreeBack = null;
    viewPersonalCenterEdit.setOnClickListener(null);
    viewPersonalCenterEdit = null;
    viewPersonalTrySleepLayout.setOnClickListener(null);
    viewPersonalTrySleepLayout = null;
    viewPersonalSleepLabelLayout.setOnClickListener(null);
    viewPersonalSleepLabelLayout = null;
    viewPersonalFavoriteLayout.setOnClickListener(null);
    viewPersonalFavoriteLayout = null;
    viewPersonalAboutLayout.setOnClickListener(null);
    viewPersonalAboutLayout = null;
    viewHeaderThreeRightButton.setOnClickListener(null);
    viewHeaderThreeRightButton = null;

    this.target = null;
  }
}
