/*
 * Connects the views of a video detail layout to fields of a BnbWithVideoDetailActivity and sends
 * taps on fourteen of those views to the activity's single click method. The constructor looks up
 * each view by id under the given root, casts it to the field's widget type, and stores it in the
 * target. For each view that gets a listener, it also keeps its own reference to that view. unbind
 * reverses all of this: it clears the target's view fields, detaches every listener it attached,
 * and then drops the target. The constructor must run first, and unbind may succeed only once per
 * instance.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.CustomVideoView;
import cn.melvezo.taike.ui.widget.VerticalElasticityScrollView;
import cn.melvezo.taike.ui.widget.ViewPagerInListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Declaring the target as T lets the same binding serve the activity or any subclass of it. Only
 * fields and the click method declared on BnbWithVideoDetailActivity are touched.
 */
public class BnbWithVideoDetailActivity_ViewBinding<T extends BnbWithVideoDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses a null value here to detect a
   * second call.
   */
  protected T target;

  /**
   * The private View fields hold the raw views that received a click listener, so unbind can
   * detach the listeners later. This includes the back, share and go-to-top views, which have no
   * field in the target.
   */
  private View headerFiveTelView;

  private View headerFiveFavoriteView;

  private View headerSixTelView;

  private View headerSixFavoriteView;

  private View authorPicView;

  private View showAllContentView;

  private View showGuideView;

  private View hosterPicView;

  private View voiceView;

  private View headerFiveBackView;

  private View headerSixBackView;

  private View headerFiveShareView;

  private View headerSixShareView;

  private View clickGotoTopView;

  /**
   * source is the root searched for every id. Each lookup is required: a layout without any of
   * these ids fails during construction with an exception that names the field or method, so no
   * field is left null. Click listeners are attached as the views are found, so taps are routed as
   * soon as this returns.
   */
  @UiThread
  public BnbWithVideoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.my_scrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'my_scrollview'", VerticalElasticityScrollView.class);
    target.mHeaderVideoContainer = Utils.findRequiredViewAsType(source, R.id.header_video_container, "field 'mHeaderVideoContainer'", ViewGroup.class);
    target.mHeaderVideo = Utils.findRequiredViewAsType(source, R.id.header_video, "field 'mHeaderVideo'", CustomVideoView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.header_five_favorite_count = Utils.findRequiredViewAsType(source, R.id.header_five_favorite_count, "field 'header_five_favorite_count'", TextView.class);
    target.header_six_favorite_count = Utils.findRequiredViewAsType(source, R.id.header_six_favorite_count, "field 'header_six_favorite_count'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View, then cast
    // separately. The description names both uses, so an error for a missing id mentions the field
    // and the click method.
    View view = Utils.findRequiredView(source, R.id.header_five_tel, "field 'mHeaderFiveTel' and method 'click'");
    target.mHeaderFiveTel = Utils.castView(view, R.id.header_five_tel, "field 'mHeaderFiveTel'", ImageView.class);
    headerFiveTelView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // released on the main thread, so a quick double tap results in a single call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same click method. That method must
        // tell the sources apart from the View it receives, for example by its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_five_favorite, "field 'mHeader_Five_Favorite' and method 'click'");
    target.mHeader_Five_Favorite = Utils.castView(view, R.id.header_five_favorite, "field 'mHeader_Five_Favorite'", ImageView.class);
    headerFiveFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_six_tel, "field 'mHeaderSixTel' and method 'click'");
    target.mHeaderSixTel = Utils.castView(view, R.id.header_six_tel, "field 'mHeaderSixTel'", ImageView.class);
    headerSixTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_six_favorite, "field 'mHeaderSixFavorite' and method 'click'");
    target.mHeaderSixFavorite = Utils.castView(view, R.id.header_six_favorite, "field 'mHeaderSixFavorite'", ImageView.class);
    headerSixFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // mCover and the other plain fields that follow have no listener, so no raw reference is kept
    // for them. unbind only nulls these fields.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ViewPagerInListView.class);
    target.mPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'mPage'", TextView.class);
    target.mWowTitle = Utils.findRequiredViewAsType(source, R.id.wow_title, "field 'mWowTitle'", TextView.class);
    target.mBnbDetailWow = Utils.findRequiredViewAsType(source, R.id.bnb_detail_wow, "field 'mBnbDetailWow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_pic, "field 'author_pic' and method 'click'");
    target.author_pic = Utils.castView(view, R.id.author_pic, "field 'author_pic'", CircleImageView.class);
    authorPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.author_profession = Utils.findRequiredViewAsType(source, R.id.author_profession, "field 'author_profession'", TextView.class);
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
    target.content_subtitle = Utils.findRequiredViewAsType(source, R.id.content_subtitle, "field 'content_subtitle'", TextView.class);
    target.content_container_all = Utils.findRequiredViewAsType(source, R.id.content_container_all, "field 'content_container_all'", LinearLayout.class);
    target.content_container_half_container = Utils.findRequiredViewAsType(source, R.id.content_container_half_container, "field 'content_container_half_container'", LinearLayout.class);
    target.content_container_half = Utils.findRequiredViewAsType(source, R.id.content_container_half, "field 'content_container_half'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_all_content, "field 'show_all_content' and method 'click'");
    target.show_all_content = Utils.castView(view, R.id.show_all_content, "field 'show_all_content'", LinearLayout.class);
    showAllContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.content_bottom_author = Utils.findRequiredViewAsType(source, R.id.content_bottom_author, "field 'content_bottom_author'", TextView.class);
    target.content_bottom_price = Utils.findRequiredViewAsType(source, R.id.content_bottom_price, "field 'content_bottom_price'", TextView.class);
    target.content_bottom_address = Utils.findRequiredViewAsType(source, R.id.content_bottom_address, "field 'content_bottom_address'", TextView.class);
    target.location_container = Utils.findRequiredViewAsType(source, R.id.location_container, "field 'location_container'", ViewGroup.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_guide, "field 'show_guide' and method 'click'");
    // show_guide is declared as a plain View in the target, so the found view is assigned without
    // a cast.
    target.show_guide = view;
    showGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.path_guide = Utils.findRequiredViewAsType(source, R.id.path_guide, "field 'path_guide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hoster_pic, "field 'hoster_pic' and method 'click'");
    target.hoster_pic = Utils.castView(view, R.id.hoster_pic, "field 'hoster_pic'", CircleImageView.class);
    hosterPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hoster_nickname = Utils.findRequiredViewAsType(source, R.id.hoster_nickname, "field 'hoster_nickname'", TextView.class);
    target.hoster_content = Utils.findRequiredViewAsType(source, R.id.hoster_content, "field 'hoster_content'", TextView.class);
    target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'mLoadingImg'", ImageView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // These two title bars are also stored as plain Views and get no listener. The activity can
    // switch between them without knowing their concrete type.
    target.mTitleWithWhiteBackground = Utils.findRequiredView(source, R.id.title_with_white_background, "field 'mTitleWithWhiteBackground'");
    target.mTitleWithTransparentBackground = Utils.findRequiredView(source, R.id.title_with_transparent_background, "field 'mTitleWithTransparentBackground'");
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'click'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view has no field in the target and only receives a listener, so the error description
    // mentions just the method. headerFiveBackView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.header_five_back, "method 'click'");
    headerFiveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_six_back, "method 'click'");
    headerSixBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_five_share, "method 'click'");
    headerFiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_six_share, "method 'click'");
    headerSixShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // click_goto_top is the last listener attached. The order of lookups has no effect beyond
    // which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.click_goto_top, "method 'click'");
    clickGotoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, or the fields
   * and listeners bound here stay in place.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because the last step below nulls this.target, a second unbind on the same instance reaches
    // this throw and does not touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is cleared here, so the target holds no views after
    // unbinding. A field added to the constructor needs a matching line in this block.
    target.my_scrollview = null;
    target.mHeaderVideoContainer = null;
    target.mHeaderVideo = null;
    target.content = null;
    target.header_five_favorite_count = null;
    target.header_six_favorite_count = null;
    target.mHeaderFiveTel = null;
    target.mHeader_Five_Favorite = null;
    target.mHeaderSixTel = null;
    target.mHeaderSixFavorite = null;
    target.mCover = null;
    target.mPage = null;
    target.mWowTitle = null;
    target.mBnbDetailWow = null;
    target.author_pic = null;
    target.author_name = null;
    target.author_profession = null;
    target.content_title = null;
    target.content_subtitle = null;
    target.content_container_all = null;
    target.content_container_half_container = null;
    target.content_container_half = null;
    target.show_all_content = null;
    target.content_bottom_author = null;
    target.content_bottom_price = null;
    target.content_bottom_address = null;
    target.location_container = null;
    target.location = null;
    target.show_guide = null;
    target.path_guide = null;
    target.hoster_pic = null;
    target.hoster_nickname = null;
    target.hoster_content = null;
    target.mLoadingImg = null;
    target.view_pager = null;
    target.mTitleWithWhiteBackground = null;
    target.mTitleWithTransparentBackground = null;
    target.voice = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable from that view. Each listener is removed before the reference is dropped,
    // and all fourteen stored views are handled this way.
    headerFiveTelView.setOnClickListener(null);
    headerFiveTelView = null;
    headerFiveFavoriteView.setOnClickListener(null);
    headerFiveFavoriteView = null;
    headerSixTelView.setOnClickListener(null);
    headerSixTelView = null;
    headerSixFavoriteView.setOnClickListener(null);
    headerSixFavoriteView = null;
    authorPicView.setOnClickListener(null);
    authorPicView = null;
    showAllContentView.setOnClickListener(null);
    showAllContentView = null;
    showGuideView.setOnClickListener(null);
    showGuideView = null;
    hosterPicView.setOnClickListener(null);
    hosterPicView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    headerFiveBackView.setOnClickListener(null);
    headerFiveBackView = null;
    headerSixBackView.setOnClickListener(null);
    headerSixBackView = null;
    headerFiveShareView.setOnClickListener(null);
    headerFiveShareView = null;
    headerSixShareView.setOnClickListener(null);
    headerSixShareView = null;
    clickGotoTopView.setOnClickListener(null);
    clickGotoTopView = null;

    // Clearing the target last leaves it usable during the steps above and arms the guard against
    // a repeated unbind.
    this.target = null;
  }
}
