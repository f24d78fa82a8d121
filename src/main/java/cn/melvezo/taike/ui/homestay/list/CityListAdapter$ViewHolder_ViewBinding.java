/*
 * Binds the nine row views of CityListAdapter.ViewHolder from a row view and clears them again in
 * unbind. The holder's constructor calls ButterKnife.bind before it sizes cover and greyCover, so
 * those fields are already set when it reads their layout params. No click listeners are attached
 * here. unbind only nulls the fields and drops the target, and a call after that throws because
 * the target is gone.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class CityListAdapter$ViewHolder_ViewBinding<T extends CityListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the row layout lacks the id or
    // holds a view of another type.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot_label, "field 'hot'", ImageView.class);
    target.newLabel = Utils.findRequiredViewAsType(source, R.id.new_label, "field 'newLabel'", ImageView.class);
    // Looked up as a plain View because the holder declares greyCover with that type; only its
    // layout size is used.
    target.greyCover = Utils.findRequiredView(source, R.id.grey_cover, "field 'greyCover'");
    target.weatherContainer = Utils.findRequiredViewAsType(source, R.id.weather_container, "field 'weatherContainer'", ViewGroup.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.summary = null;
    target.title = null;
    target.hot = null;
    target.newLabel = null;
    target.greyCover = null;
    target.weatherContainer = null;
    target.weather = null;
    target.temperature = null;

    this.target = null;
  }
}
