/*
 * Binds the views of HolidayDetailActivity by id from a source view into the activity's fields and
 * routes clicks on share, favorite and back to its click method. Each lookup is required, so a
 * layout missing one of the ids fails at construction with a message naming the field. unbind
 * reverses this: it nulls every bound field, removes the three click listeners and clears the
 * target. A second call to unbind throws IllegalStateException.
 */
package cn.melvezo.taike.ui.holiday.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class HolidayDetailActivity_ViewBinding<T extends HolidayDetailActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeat call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach the listeners set here: view2131558608 is
   * the back view, view2131558677 the favorite view and view2131558678 the share view.
   */
  private View view2131558608;

  private View view2131558677;

  private View view2131558678;

  @UiThread
  public HolidayDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_two_title, "field 'mTitle'", TextView.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", ImageView.class);
    // share is both a field and a click target, so it is looked up as a plain View and then cast,
    // and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'click'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    view2131558678 = view;
    // Clicks go through DebouncingOnClickListener, which ignores a second tap that arrives before
    // it re-enables, and then passes the tapped view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "field 'mFavorite' and method 'click'");
    target.mFavorite = Utils.castView(view, R.id.favorite, "field 'mFavorite'", ImageView.class);
    view2131558677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mCoverShadow = Utils.findRequiredViewAsType(source, R.id.cover_shadow, "field 'mCoverShadow'", ImageView.class);
    target.mHolidayTitle = Utils.findRequiredViewAsType(source, R.id.holiday_title, "field 'mHolidayTitle'", TextView.class);
    target.mHolidaySubTitle = Utils.findRequiredViewAsType(source, R.id.holiday_subtitle, "field 'mHolidaySubTitle'", TextView.class);
    target.mHolidayAuthor = Utils.findRequiredViewAsType(source, R.id.holiday_author, "field 'mHolidayAuthor'", TextView.class);
    target.mHolidayContent = Utils.findRequiredViewAsType(source, R.id.holiday_content, "field 'mHolidayContent'", WebView.class);
    target.mHolidaySimilar = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mHolidaySimilar'", ViewPager.class);
    // The back view has no field, only the click method, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.header_two_back, "method 'click'");
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTel = null;
    target.mShare = null;
    target.mFavorite = null;
    target.mCover = null;
    target.mCoverShadow = null;
    target.mHolidayTitle = null;
    target.mHolidaySubTitle = null;
    target.mHolidayAuthor = null;
    target.mHolidayContent = null;
    target.mHolidaySimilar = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    view2131558678.setOnClickListener(null);
    view2131558678 = null;
    view2131558677.setOnClickListener(null);
    view2131558677 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;

    this.target = null;
  }
}
