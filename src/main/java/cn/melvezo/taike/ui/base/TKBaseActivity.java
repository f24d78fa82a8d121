/*
 * Sets up every screen built on it. onCreate inflates the layout that the subclass names in
 * getLayoutId, tints the status bar, binds views with ButterKnife, registers the activity on the
 * bus and fills lat and lng. Only after all of that does it call the subclass's initViews. lat and
 * lng hold coordinates as strings and are empty when coarse location is not granted or no last fix
 * exists. onPause and onResume report to MobclickAgent, and onDestroy undoes the bus registration
 * and location updates made during onCreate.
 */
package cn.melvezo.taike.ui.base;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melvezo.taike.R;

import com.githang.statusbar.StatusBarCompat;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class TKBaseActivity extends FragmentActivity {
    protected TextView mActionbar;
    protected int mContentLayoutId;
    public Bus bus;
    public String lat; //当前纬度
    public String lng; // 当前经度

    protected Fragment currentFragment;
    /** Keeps lat and lng current; removed when the screen is destroyed. */
    private LocationListener locationListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(getLayoutId());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.tk_col_3), true);

        ButterKnife.bind(this);
        bus = cn.melvezo.net.core.Bus.getInstance();
        bus.register(this);
        initLocation();
        // Runs last, so a subclass's initViews can already use the bound views, bus, lat and lng.
        initViews();
    }

    /**
     * Picks GPS when the device lists it and fine location is granted, and network otherwise; for
     * example, coarse granted and fine denied on a device with both providers gives network.
     */
    public void initLocation() {

        //判断定位权限
        int permission = this.getPackageManager()
                .checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, "cn.melvezo.taike");
        if(permission == PackageManager.PERMISSION_GRANTED) {

            // Stays empty when the device lists neither GPS nor network.
            String bestProvider = "";
            LocationManager loactionManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = loactionManager.getAllProviders();
            // GPS, which needs fine location, is preferred over the network provider for the last
            // known fix.
            if (providers.contains(LocationManager.GPS_PROVIDER) && this.getPackageManager()
                    .checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, "cn.melvezo.taike") == PackageManager.PERMISSION_GRANTED) {
                bestProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                bestProvider = LocationManager.NETWORK_PROVIDER;
            }
            Location location = loactionManager.getLastKnownLocation(bestProvider);
            if (location != null) {
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());
            } else {
                // Empty strings, not null, mean "no fix", both here and when permission is
                // missing.
                lat = "";
                lng = "";
            }

            // Live updates come from the network provider where the device has one, every 1000 ms
            // with 0 m minimum distance, and each fix overwrites lat and lng.
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            // The listener object exists even without a network provider, so onDestroy's
            // removeUpdates runs whenever permission was granted.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                loactionManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            }
        } else {
            lat = "";
            lng = "";
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; an activity left registered would keep
        // receiving events after it is destroyed.
        bus.unregister(this);
        if (locationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

}
