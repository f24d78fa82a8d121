package cn.melvezo.taike.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melvezo.net.core.Bus;

/**
 * Base for the home tabs: inflates getViewId(), binds the views, registers with the shared Otto
 * bus, then calls initViews() and setListener() in that order.
 */
public abstract class TKBaseFragment extends Fragment {
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each view is registered exactly once.
        Bus.bus.register(this);
        // setListener() uses objects built in initViews(), so the order matters.
        initViews();
        setListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.bus.unregister(this);
        // Nulls the bound fields; late network callbacks check them against null.
        mUnbinder.unbind();
    }

    public abstract int getViewId();

    protected abstract void initViews();

    protected abstract void setListener();

    /**
     * Called when the tab of an already shown fragment is tapped again.
     */
    public abstract void scrollToTop();
}
