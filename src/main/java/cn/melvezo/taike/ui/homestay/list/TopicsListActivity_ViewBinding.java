/*
 * Binds TopicsListActivity's views for both header variants, the two-button header and the
 * four-part header, along with the topic grid. Clicks on the title view, both back buttons and the
 * four-part header's right button all go to the single target.click method, which receives the
 * clicked view. Every lookup is required, so the layout has to contain the views of both headers
 * at once. unbind undoes the constructor: it nulls the eight fields, detaches the four listeners,
 * then refuses any further call.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.HeaderGridView;

/**
 * Binds TopicsListActivity's grid and both header variants (two and four), and sends their back,
 * title and search clicks to target.click.
 */
public class TopicsListActivity_ViewBinding<T extends TopicsListActivity> implements Unbinder {
  /**
   * Cleared last in unbind; a null here marks the binding as finished.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the three view fields
   * below serve the same purpose.
   */
  private View viewTitle;

  private View viewHeaderTwoBack;

  private View viewHeaderFourBack;

  private View viewHeaderFourRightButton;

  @UiThread
  public TopicsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.header_two_title, "field 'title'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", ImageView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // The title view is looked up once and used twice, as the titleLayout field and as a click
    // source, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.title, "field 'titleLayout' and method 'click'");
    target.titleLayout = view;
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Stored as a plain View with no type check, unlike the typed lookups around it.
    target.titleSearchLayout = Utils.findRequiredView(source, R.id.title_search_layout, "field 'titleSearchLayout'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_four_title, "field 'headerTitle'", TextView.class);
    target.topic_list_view = Utils.findRequiredViewAsType(source, R.id.topic_list_view, "field 'topic_list_view'", HeaderGridView.class);
    view = Utils.findRequiredView(source, R.id.header_two_back, "method 'click'");
    viewHeaderTwoBack = view;
    // Every click source calls the same method, so target.click must branch on the id of the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_four_back, "method 'click'");
    viewHeaderFourBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_four_right_button, "method 'click'");
    viewHeaderFourRightButton = view;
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
    // Guards against a double unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tel = null;
    target.favorite = null;
    target.share = null;
    target.titleLayout = null;
    target.titleSearchLayout = null;
    target.headerTitle = null;
    target.topic_list_view = null;

    // The fields are nulled before the listeners are removed. Each listener holds the final
    // target, so removing it drops the views' references to the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewHeaderTwoBack.setOnClickListener(null);
    viewHeaderTwoBack = null;
    viewHeaderFourBack.setOnClickListener(null);
    viewHeaderFourBack = null;
    viewHeaderFourRightButton.setOnClickListener(null);
    viewHeaderFourRightButton = null;

    this.target = null;
  }
}
