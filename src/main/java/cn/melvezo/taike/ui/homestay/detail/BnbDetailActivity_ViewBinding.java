/*
 * Binds the views of the homestay detail screen in BnbDetailActivity and sends taps on its
 * interactive views to a single click method. The constructor looks up each view by id in source
 * and stores most of them in fields on the target. It attaches a debounced listener to the
 * tappable views and keeps those views in its own fields. Two parallel header sets, five and
 * seven, each have back, favorite, tel and share buttons, and all of them go to the same click
 * handler, which has to tell them apart by view id. unbind reverses this work once and refuses any
 * further call.
 */
package cn.melvezo.taike.ui.homestay.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.FlowLayout;
import cn.melvezo.taike.ui.widget.MyScrollView;
import cn.melvezo.taike.ui.widget.ViewPagerInListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic in T so that a subclass of BnbDetailActivity can use the same binding; target becomes
 * null only after unbind.
 */
public class BnbDetailActivity_ViewBinding<T extends BnbDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can remove it
   * even for buttons that have no field on the target.
   */
  private View view2131558546;

  private View view2131558549;

  private View view2131558563;

  private View view2131558569;

  private View view2131558576;

  private View view2131558654;

  private View view2131558652;

  private View view2131558662;

  private View view2131558559;

  private View view2131558665;

  private View view2131558655;

  private View view2131558666;

  private View view2131558656;

  private View view2131558667;

  /**
   * Must run on the main thread. Every lookup throws if its id is missing from source, and the
   * typed lookups also throw if the view has another class, so the layout must contain all of
   * these views.
   */
  @UiThread
  public BnbDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are only read or updated are found and type-checked in a single call.
    target.my_scrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'my_scrollview'", MyScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mBnbDetailContent = Utils.findRequiredViewAsType(source, R.id.bnb_detail_content, "field 'mBnbDetailContent'", ViewGroup.class);
    // This view is bound both as a field and as a click source, so it is found with
    // findRequiredView and stored by hand instead of through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.transparent_header, "field 'mTransparentHeader' and method 'click'");
    // Stored as a plain View, so unlike the other views bound to both a field and a click, it
    // needs no cast.
    target.mTransparentHeader = view;
    view2131558546 = view;
    // Like every listener in this constructor, it only forwards the tapped view to target.click;
    // the debouncing base class drops a repeat tap that arrives before the previous one is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The non-transparent header gets the same click routing, so click receives taps from either
    // header.
    view = Utils.findRequiredView(source, R.id.no_transparent_header, "field 'mNoTransparentHeader' and method 'click'");
    target.mNoTransparentHeader = view;
    view2131558549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The five and seven headers each have their own favorite count view, and both are bound so
    // either one can be updated.
    target.header_five_favorite_count = Utils.findRequiredViewAsType(source, R.id.header_five_favorite_count, "field 'header_five_favorite_count'", TextView.class);
    target.mHeaderSevenFavoriteCount = Utils.findRequiredViewAsType(source, R.id.header_seven_favorite_count, "field 'mHeaderSevenFavoriteCount'", TextView.class);
    target.mHeaderSevenTitle = Utils.findRequiredViewAsType(source, R.id.header_seven_title, "field 'mHeaderSevenTitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    // mCover is checked as a ViewPagerInListView, while view_pager below is checked as a plain
    // ViewPager; each lookup verifies its own class.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ViewPagerInListView.class);
    target.mPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'mPage'", TextView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", FlowLayout.class);
    target.mWowContainer = Utils.findRequiredViewAsType(source, R.id.bnb_detail_wow_container, "field 'mWowContainer'", ViewGroup.class);
    target.mWowTitle = Utils.findRequiredViewAsType(source, R.id.bnb_detail_wow_title, "field 'mWowTitle'", TextView.class);
    target.mBnbDetailWow = Utils.findRequiredViewAsType(source, R.id.bnb_detail_wow, "field 'mBnbDetailWow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_pic, "field 'author_pic' and method 'click'");
    // castView checks the view already found against CircleImageView and throws with the field
    // description if the class differs.
    target.author_pic = Utils.castView(view, R.id.author_pic, "field 'author_pic'", CircleImageView.class);
    view2131558563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.author_profession = Utils.findRequiredViewAsType(source, R.id.author_profession, "field 'author_profession'", TextView.class);
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
    target.content_container_all = Utils.findRequiredViewAsType(source, R.id.content_container_all, "field 'content_container_all'", LinearLayout.class);
    target.content_container_half_container = Utils.findRequiredViewAsType(source, R.id.content_container_half_container, "field 'content_container_half_container'", LinearLayout.class);
    target.content_container_half = Utils.findRequiredViewAsType(source, R.id.content_container_half, "field 'content_container_half'", LinearLayout.class);
    // show_all_content is a LinearLayout that is both stored and clickable, next to the full and
    // half content containers bound just above.
    view = Utils.findRequiredView(source, R.id.show_all_content, "field 'show_all_content' and method 'click'");
    target.show_all_content = Utils.castView(view, R.id.show_all_content, "field 'show_all_content'", LinearLayout.class);
    view2131558569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.content_bottom_author = Utils.findRequiredViewAsType(source, R.id.content_bottom_author, "field 'content_bottom_author'", TextView.class);
    target.content_bottom_price = Utils.findRequiredViewAsType(source, R.id.content_bottom_price, "field 'content_bottom_price'", TextView.class);
    target.content_bottom_address = Utils.findRequiredViewAsType(source, R.id.content_bottom_address, "field 'content_bottom_address'", TextView.class);
    // The host avatar is clickable like the author avatar above, and both reach the same click
    // method.
    view = Utils.findRequiredView(source, R.id.hoster_pic, "field 'hoster_pic' and method 'click'");
    target.hoster_pic = Utils.castView(view, R.id.hoster_pic, "field 'hoster_pic'", CircleImageView.class);
    view2131558576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hoster_nickname = Utils.findRequiredViewAsType(source, R.id.hoster_nickname, "field 'hoster_nickname'", TextView.class);
    target.hoster_content = Utils.findRequiredViewAsType(source, R.id.hoster_content, "field 'hoster_content'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.video_container = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'video_container'", ViewGroup.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.video_cover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'video_cover'", ImageView.class);
    // In the video block only the play button is clickable; the VideoView and its cover image are
    // bound only so they can be read and updated.
    view = Utils.findRequiredView(source, R.id.video_play, "field 'video_play' and method 'click'");
    target.video_play = Utils.castView(view, R.id.video_play, "field 'video_play'", ImageView.class);
    view2131558559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.distance_layout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distance_layout'", LinearLayout.class);
    target.mClickGotoTop = Utils.findRequiredViewAsType(source, R.id.click_goto_top, "field 'mClickGotoTop'", ViewGroup.class);
    // From here on the buttons are bound for clicks only: the description names just the method,
    // nothing is assigned on target, and the saved field is the only reference to each view.
    view = Utils.findRequiredView(source, R.id.header_five_back, "method 'click'");
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both header sets have a back button, and both share the handler, so click sees either id.
    view = Utils.findRequiredView(source, R.id.header_seven_back, "method 'click'");
    view2131558662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The favorite buttons of both headers, like the tel and share buttons below, come in pairs
    // with one listener per view; adding a button to one header needs its own lookup, saved field
    // and unbind step.
    view = Utils.findRequiredView(source, R.id.header_five_favorite, "method 'click'");
    view2131558654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_seven_favorite, "method 'click'");
    view2131558665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The tel buttons follow the same pattern: one saved field per header set and one forwarding
    // listener each.
    view = Utils.findRequiredView(source, R.id.header_five_tel, "method 'click'");
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_seven_tel, "method 'click'");
    view2131558666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The share buttons are the last pair, and once they are wired every tappable view has a saved
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.header_five_share, "method 'click'");
    view2131558656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_seven_share, "method 'click'");
    view2131558667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this version so these fields
   * and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field that the constructor set releases the view hierarchy from the activity;
    // code on the target that reads these fields afterwards gets null.
    target.my_scrollview = null;
    target.content = null;
    target.mBnbDetailContent = null;
    target.mTransparentHeader = null;
    target.mNoTransparentHeader = null;
    target.header_five_favorite_count = null;
    target.mHeaderSevenFavoriteCount = null;
    target.mHeaderSevenTitle = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mCover = null;
    target.mPage = null;
    target.mTagContainer = null;
    target.mWowContainer = null;
    target.mWowTitle = null;
    target.mBnbDetailWow = null;
    target.author_pic = null;
    target.author_name = null;
    target.author_profession = null;
    target.content_title = null;
    target.content_container_all = null;
    target.content_container_half_container = null;
    target.content_container_half = null;
    target.show_all_content = null;
    target.content_bottom_author = null;
    target.content_bottom_price = null;
    target.content_bottom_address = null;
    target.hoster_pic = null;
    target.hoster_nickname = null;
    target.hoster_content = null;
    target.view_pager = null;
    target.video_container = null;
    target.video_title = null;
    target.video = null;
    target.video_cover = null;
    target.video_play = null;
    target.distance = null;
    target.distance_layout = null;
    target.mClickGotoTop = null;

    // Listeners are removed through the saved references, which are the only handle on the eight
    // click-only buttons, and each reference is cleared right after.
    view2131558546.setOnClickListener(null);
    view2131558546 = null;
    view2131558549.setOnClickListener(null);
    view2131558549 = null;
    view2131558563.setOnClickListener(null);
    view2131558563 = null;
    view2131558569.setOnClickListener(null);
    view2131558569 = null;
    view2131558576.setOnClickListener(null);
    view2131558576 = null;
    view2131558559.setOnClickListener(null);
    view2131558559 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558662.setOnClickListener(null);
    view2131558662 = null;
    view2131558654.setOnClickListener(null);
    view2131558654 = null;
    view2131558665.setOnClickListener(null);
    view2131558665 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558666.setOnClickListener(null);
    view2131558666 = null;
    view2131558656.setOnClickListener(null);
    view2131558656 = null;
    view2131558667.setOnClickListener(null);
    view2131558667 = null;

    // Clearing target last drops the activity reference and also makes the guard above reject any
    // later call.
    this.target = null;
  }
}
