/*
 * Connects HomePageActivity to its layout. The constructor finds each view by id in source and
 * stores it in the activity's field. It gives the tab, header and title-bar views click listeners
 * that call click, and gives the search field a focus listener that calls onFocusChanged. Views
 * that got listeners are also kept here so unbind can detach them. unbind nulls every bound field,
 * listener and finally the target, after which another unbind throws.
 */
package cn.melvezo.taike.ui.frontpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove the listeners set on them.
   */
  private View headerRightButtonView;

  private View searchView;

  private View bottomTabHolidayView;

  private View bottomTabHomestayView;

  private View bottomTabSleeperView;

  private View bottomTabPersonalView;

  private View titleBarView;

  /**
   * Runs on the UI thread. Each findRequired call fails with its description string when the
   * layout lacks that id, naming the field or method that needed it.
   */
  @UiThread
  public HomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // title and searchTitle stay plain View, so no cast check is made for them.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // header_right_button is bound to headerRightButton and also dispatches click(), so one view
    // serves both.
    view = Utils.findRequiredView(source, R.id.header_right_button, "field 'headerRightButton' and method 'click'");
    target.headerRightButton = Utils.castView(view, R.id.header_right_button, "field 'headerRightButton'", ImageView.class);
    headerRightButtonView = view;
    // DebouncingOnClickListener forwards to doClick while suppressing rapid repeat clicks; all
    // five click listeners route to the same click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchTitle = Utils.findRequiredView(source, R.id.search_title, "field 'searchTitle'");
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onFocusChanged'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    searchView = view;
    // Focus changes in both directions are forwarded; onFocusChanged reacts only to gaining focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    target.searchHeaderButton = Utils.findRequiredViewAsType(source, R.id.search_header_button, "field 'searchHeaderButton'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mBottomTabHolidayImg = Utils.findRequiredViewAsType(source, R.id.bottom_tab_holiday_img, "field 'mBottomTabHolidayImg'", ImageView.class);
    target.mBottomTabHolidayText = Utils.findRequiredViewAsType(source, R.id.bottom_tab_holiday_text, "field 'mBottomTabHolidayText'", TextView.class);
    target.mBottomTabHomestayImg = Utils.findRequiredViewAsType(source, R.id.bottom_tab_homestay_img, "field 'mBottomTabHomestayImg'", ImageView.class);
    target.mBottomTabHomestayText = Utils.findRequiredViewAsType(source, R.id.bottom_tab_homestay_text, "field 'mBottomTabHomestayText'", TextView.class);
    target.mBottomTabSleeperImg = Utils.findRequiredViewAsType(source, R.id.bottom_tab_sleeper_img, "field 'mBottomTabSleeperImg'", ImageView.class);
    target.mBottomTabSleeperText = Utils.findRequiredViewAsType(source, R.id.bottom_tab_sleeper_text, "field 'mBottomTabSleeperText'", TextView.class);
    target.mBottomTabPersonalImg = Utils.findRequiredViewAsType(source, R.id.bottom_tab_personal_img, "field 'mBottomTabPersonalImg'", ImageView.class);
    target.mBottomTabPersonalText = Utils.findRequiredViewAsType(source, R.id.bottom_tab_personal_text, "field 'mBottomTabPersonalText'", TextView.class);
    // The tab containers are bound only for their click listeners and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.bottom_tab_holiday, "method 'click'");
    bottomTabHolidayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tab_homestay, "method 'click'");
    bottomTabHomestayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tab_sleeper, "method 'click'");
    bottomTabSleeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tab_personal, "method 'click'");
    bottomTabPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar, "method 'click'");
    titleBarView = view;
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
    // Reading target first makes a repeated call fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.headerTitle = null;
    target.headerRightButton = null;
    target.searchTitle = null;
    target.search = null;
    target.searchHeaderButton = null;
    target.container = null;
    target.mBottomTabHolidayImg = null;
    target.mBottomTabHolidayText = null;
    target.mBottomTabHomestayImg = null;
    target.mBottomTabHomestayText = null;
    target.mBottomTabSleeperImg = null;
    target.mBottomTabSleeperText = null;
    target.mBottomTabPersonalImg = null;
    target.mBottomTabPersonalText = null;

    // Each anonymous listener holds target, so detaching them stops these views from keeping the
    // activity reachable.
    headerRightButtonView.setOnClickListener(null);
    headerRightButtonView = null;
    searchView.setOnFocusChangeListener(null);
    searchView = null;
    bottomTabHolidayView.setOnClickListener(null);
    bottomTabHolidayView = null;
    bottomTabHomestayView.setOnClickListener(null);
    bottomTabHomestayView = null;
    bottomTabSleeperView.setOnClickListener(null);
    bottomTabSleeperView = null;
    bottomTabPersonalView.setOnClickListener(null);
    bottomTabPersonalView = null;
    titleBarView.setOnClickListener(null);
    titleBarView = null;

    // Clearing target last marks the bindings as cleared.
    this.target = null;
  }
}
