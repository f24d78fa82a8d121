/*
 * Binds the four view fields of a sleeper list row holder by resource id, and clears them again.
 * The constructor looks up each required view in the row and casts it to its type; unbind nulls
 * the same fields and drops the target.
 */
package cn.melvezo.taike.ui.sleeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvezo.taike.R;

public class HomeSleeperAdapter$ViewHolder_ViewBinding<T extends HomeSleeperAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeSleeperAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the row lacks the id or
        // the view there has another type.
        target.cover = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'cover'", ImageView.class);
        target.sleeper_introduction = Utils.findRequiredViewAsType(source, R.id.sleeper_introduction, "field 'sleeper_introduction'", TextView.class);
        target.sleeper_name = Utils.findRequiredViewAsType(source, R.id.sleeper_name, "field 'sleeper_name'", TextView.class);
        target.sleeper_job = Utils.findRequiredViewAsType(source, R.id.sleeper_job, "field 'sleeper_job'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this throw, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cover = null;
        target.sleeper_introduction = null;
        target.sleeper_name = null;
        target.sleeper_job = null;

        this.target = null;
    }
}
