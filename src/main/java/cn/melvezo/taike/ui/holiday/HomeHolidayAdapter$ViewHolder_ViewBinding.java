/*
 * Binds the view fields of the holiday list's row holder to views found in an inflated row, and
 * clears them again on unbind. Each lookup goes through ButterKnife's required-view helpers, which
 * throw if the id is missing or, for typed lookups, if the view has another type. The constructor
 * must run before the holder's fields are read. unbind nulls every field and then the target
 * reference, so a second call fails.
 */
package cn.melvezo.taike.ui.holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

/**
 * Generic in T so the same binding serves HomeHolidayAdapter.ViewHolder or any subclass of it.
 */
public class HomeHolidayAdapter$ViewHolder_ViewBinding<T extends HomeHolidayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHolidayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The text passed with each id names the field, so a missing view reports which holder field
    // could not be bound.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.current_activity_title, "field 'title'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channel'", TextView.class);
    target.hotLable = Utils.findRequiredViewAsType(source, R.id.hot_label, "field 'hotLable'", ImageView.class);
    target.newLabel = Utils.findRequiredViewAsType(source, R.id.new_label, "field 'newLabel'", ImageView.class);
    // The three space views and the grey cover are bound as plain View with no cast, since only
    // their visibility is used.
    target.spaceMiddle = Utils.findRequiredView(source, R.id.space_middle, "field 'spaceMiddle'");
    target.spaceLeft = Utils.findRequiredView(source, R.id.space_left, "field 'spaceLeft'");
    target.spaceRight = Utils.findRequiredView(source, R.id.space_right, "field 'spaceRight'");
    target.collectionNum = Utils.findRequiredViewAsType(source, R.id.collection_num, "field 'collectionNum'", TextView.class);
    target.greyCover = Utils.findRequiredView(source, R.id.grey_cover, "field 'greyCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once; target is nulled at the end, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.summary = null;
    target.title = null;
    target.channel = null;
    target.hotLable = null;
    target.newLabel = null;
    target.spaceMiddle = null;
    target.spaceLeft = null;
    target.spaceRight = null;
    target.collectionNum = null;
    target.greyCover = null;

    this.target = null;
  }
}
