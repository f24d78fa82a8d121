/*
 * Assigns the header-two title, phone, favorite and share icons, plus the pull-to-refresh
 * container and list, to the target activity. It routes taps on share, the header-two back button
 * and the title view to target.click. unbind clears every assigned field, detaches the three
 * listeners and drops the target; calling it twice throws.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

import com.elvovex.PullToRefreshView;

/**
 * Binds HorizontalTopBnbsListActivity's header-two views and pull-to-refresh list, and sends back,
 * share and title clicks to target.click.
 */
public class HorizontalTopBnbsListActivity_ViewBinding<T extends HorizontalTopBnbsListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach listeners; the back and title views are not fields on the
   * target.
   */
  private View viewShare;

  private View viewHeaderTwoBack;

  private View viewTitle;

  @UiThread
  public HorizontalTopBnbsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.header_two_title, "field 'title'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", ImageView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    // share is found once as a View so it can be both cast to ImageView for the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled on the
    // main thread, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.pull_to_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pull_to_refresh_view'", PullToRefreshView.class);
    target.pull_to_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'pull_to_refresh_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.header_two_back, "method 'click'");
    viewHeaderTwoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // R.id.title is bound only for its clicks, while target.title holds the header_two_title text
    // view.
    view = Utils.findRequiredView(source, R.id.title, "method 'click'");
    viewTitle = view;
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
    // unbind may run only once; the cleared target marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tel = null;
    target.favorite = null;
    target.share = null;
    target.pull_to_refresh_view = null;
    target.pull_to_refresh_list = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewHeaderTwoBack.setOnClickListener(null);
    viewHeaderTwoBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;

    this.target = null;
  }
}
