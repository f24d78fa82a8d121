/*
 * Fills a FavoriteAdapter.ViewHolder with the row's group title, the three preview slots (each a
 * container with an image, title and subtitle) and the see-all text, all looked up by id under one
 * inflated row view. Each lookup fails at once, naming the holder field, if the view is absent or
 * not of the expected type, so the row layout must contain every id. unbind nulls the same fields
 * and drops the target, and a second call throws.
 */
package cn.melvezo.taike.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class FavoriteAdapter$ViewHolder_ViewBinding<T extends FavoriteAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public FavoriteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups are independent of one another. Any failure aborts construction, leaving the
    // fields assigned before it already set on the holder.
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
    // The three RelativeLayout slots are the clickable containers that the adapter switches
    // between visible and gone and attaches listeners to.
    target.content_one = Utils.findRequiredViewAsType(source, R.id.content_one, "field 'content_one'", RelativeLayout.class);
    target.content_list_one_image = Utils.findRequiredViewAsType(source, R.id.content_list_one_image, "field 'content_list_one_image'", ImageView.class);
    target.content_list_one_title = Utils.findRequiredViewAsType(source, R.id.content_list_one_title, "field 'content_list_one_title'", TextView.class);
    target.content_list_one_subtitle = Utils.findRequiredViewAsType(source, R.id.content_list_one_subtitle, "field 'content_list_one_subtitle'", TextView.class);
    target.content_two = Utils.findRequiredViewAsType(source, R.id.content_two, "field 'content_two'", RelativeLayout.class);
    target.content_list_two_image = Utils.findRequiredViewAsType(source, R.id.content_list_two_image, "field 'content_list_two_image'", ImageView.class);
    target.content_list_two_title = Utils.findRequiredViewAsType(source, R.id.content_list_two_title, "field 'content_list_two_title'", TextView.class);
    target.content_list_two_subtitle = Utils.findRequiredViewAsType(source, R.id.content_list_two_subtitle, "field 'content_list_two_subtitle'", TextView.class);
    target.content_three = Utils.findRequiredViewAsType(source, R.id.content_three, "field 'content_three'", RelativeLayout.class);
    target.content_list_three_image = Utils.findRequiredViewAsType(source, R.id.content_list_three_image, "field 'content_list_three_image'", ImageView.class);
    target.content_list_three_title = Utils.findRequiredViewAsType(source, R.id.content_list_three_title, "field 'content_list_three_title'", TextView.class);
    target.content_list_three_subtitle = Utils.findRequiredViewAsType(source, R.id.content_list_three_subtitle, "field 'content_list_three_subtitle'", TextView.class);
    // The see-all text is bound like the rest, even though the adapter may hide it for a given
    // group.
    target.content_check_all_list = Utils.findRequiredViewAsType(source, R.id.content_check_all_list, "field 'content_check_all_list'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field bound in the constructor so the holder stops referencing views from the
    // released row.
    target.content_title = null;
    target.content_one = null;
    target.content_list_one_image = null;
    target.content_list_one_title = null;
    target.content_list_one_subtitle = null;
    target.content_two = null;
    target.content_list_two_image = null;
    target.content_list_two_title = null;
    target.content_list_two_subtitle = null;
    target.content_three = null;
    target.content_list_three_image = null;
    target.content_list_three_title = null;
    target.content_list_three_subtitle = null;
    target.content_check_all_list = null;

    this.target = null;
  }
}
