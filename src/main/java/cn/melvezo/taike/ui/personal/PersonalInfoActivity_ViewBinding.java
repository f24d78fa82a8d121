/*
 * Connects PersonalInfoActivity's annotated fields and its click handler to the views under a
 * given root. The constructor finds each required view by id, casts it, and assigns it to the
 * target's field. On six clickable views it also installs a debouncing listener that forwards to
 * target.click, and it keeps those views in its own fields. unbind later nulls the target's
 * fields, detaches the six listeners, and clears target, so a second call throws
 * IllegalStateException.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The view* fields hold the six clickable views, one for each id in the activity's click
   * annotation, so that unbind can remove their listeners.
   */
  private View view2131558673;

  private View view2131558755;

  private View view2131558757;

  private View view2131558759;

  private View view2131558761;

  private View view2131558765;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain Views and then cast, because the same view both fills a
    // field and receives a listener. Views that only fill a field use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.header_three_back, "field 'headerThreeBack' and method 'click'");
    target.headerThreeBack = Utils.castView(view, R.id.header_three_back, "field 'headerThreeBack'", ImageView.class);
    view2131558673 = view;
    // Forwards the tapped view to target.click, which dispatches on its id; the debouncing base
    // class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerThreeTitle = Utils.findRequiredViewAsType(source, R.id.header_three_title, "field 'headerThreeTitle'", TextView.class);
    target.headerThreeRightButton = Utils.findRequiredViewAsType(source, R.id.header_three_right_button, "field 'headerThreeRightButton'", TextView.class);
    target.personalInfoPhotoImage = Utils.findRequiredViewAsType(source, R.id.personal_info_photo_image, "field 'personalInfoPhotoImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_photo_layout, "field 'personalInfoPhotoLayout' and method 'click'");
    target.personalInfoPhotoLayout = Utils.castView(view, R.id.personal_info_photo_layout, "field 'personalInfoPhotoLayout'", LinearLayout.class);
    view2131558755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.personalInfoNameText = Utils.findRequiredViewAsType(source, R.id.personal_info_name_text, "field 'personalInfoNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_name_layout, "field 'personalInfoNameLayout' and method 'click'");
    target.personalInfoNameLayout = Utils.castView(view, R.id.personal_info_name_layout, "field 'personalInfoNameLayout'", LinearLayout.class);
    view2131558757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.personalInfoProfessionText = Utils.findRequiredViewAsType(source, R.id.personal_info_profession_text, "field 'personalInfoProfessionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_profession_layout, "field 'personalInfoProfessionLayout' and method 'click'");
    target.personalInfoProfessionLayout = Utils.castView(view, R.id.personal_info_profession_layout, "field 'personalInfoProfessionLayout'", LinearLayout.class);
    view2131558759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.personalInfoBirthdayText = Utils.findRequiredViewAsType(source, R.id.personal_info_birthday_text, "field 'personalInfoBirthdayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_birthday_layout, "field 'personalInfoBirthdayLayout' and method 'click'");
    target.personalInfoBirthdayLayout = Utils.castView(view, R.id.personal_info_birthday_layout, "field 'personalInfoBirthdayLayout'", LinearLayout.class);
    view2131558761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.personalInfoPhoneText = Utils.findRequiredViewAsType(source, R.id.personal_info_phone_text, "field 'personalInfoPhoneText'", TextView.class);
    // The phone row is bound as a field only and gets no listener, matching the ids the activity's
    // click handler lists.
    target.personalInfoPhoneLayout = Utils.findRequiredViewAsType(source, R.id.personal_info_phone_layout, "field 'personalInfoPhoneLayout'", LinearLayout.class);
    target.personalInfoMailText = Utils.findRequiredViewAsType(source, R.id.personal_info_mail_text, "field 'personalInfoMailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_mail_layout, "field 'personalInfoMailLayout' and method 'click'");
    target.personalInfoMailLayout = Utils.castView(view, R.id.personal_info_mail_layout, "field 'personalInfoMailLayout'", LinearLayout.class);
    view2131558765 = view;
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
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the activity keeps no reference to views after unbinding.
    target.headerThreeBack = null;
    target.headerThreeTitle = null;
    target.headerThreeRightButton = null;
    target.personalInfoPhotoImage = null;
    target.personalInfoPhotoLayout = null;
    target.personalInfoNameText = null;
    target.personalInfoNameLayout = null;
    target.personalInfoProfessionText = null;
    target.personalInfoProfessionLayout = null;
    target.personalInfoBirthdayText = null;
    target.personalInfoBirthdayLayout = null;
    target.personalInfoPhoneText = null;
    target.personalInfoPhoneLayout = null;
    target.personalInfoMailText = null;
    target.personalInfoMailLayout = null;

    // Listeners are removed because each one captures target; clearing them stops the views from
    // holding the activity.
    view2131558673.setOnClickListener(null);
    view2131558673 = null;
    view2131558755.setOnClickListener(null);
    view2131558755 = null;
    view2131558757.setOnClickListener(null);
    view2131558757 = null;
    view2131558759.setOnClickListener(null);
    view2131558759 = null;
    view2131558761.setOnClickListener(null);
    view2131558761 = null;
    view2131558765.setOnClickListener(null);
    view2131558765 = null;

    // Cleared last, marking this binding as used up.
    this.target = null;
  }
}
