/*
 * Gets one device location, shows it as a geocoded address line or raw coordinates, and returns
 * latitude, longitude and address to the caller when confirmed. On start it checks the
 * fine-location permission and asks for it if needed. locate then uses a cached fix from any
 * enabled provider, or else requests a single GPS or network update. show stores the result for
 * the confirm button, and onDestroy removes a pending update.
 */
package com.eltavex.usermanage.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.oylib.base.BaseActivity;
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.url.MyUrl;

import java.util.List;

/**
 * 获取当前位置：用系统定位（LocationManager）取经纬度，Geocoder 解析地址，确定后返回 39。
 */
public class AmapLocationActivity extends BaseActivity {

    private TextView txtAddress;
    /**
     * Null until show runs. The confirm button refuses to return while it is null.
     */
    private Location location;
    /**
     * Holds the coordinates as "lat,lng" unless geocoding gives an address line.
     */
    private String address = "";
    /**
     * Kept only so onDestroy can cancel a single update that has not yet arrived.
     */
    private LocationListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_location);
        initNormal();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(listener);
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void initNormal() {
        txtAddress = findViewById(R.id.txtAddress);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btnSure).setOnClickListener(v -> {
            if (location == null) {
                MyUtil.mytoast(this, "尚未获取到位置");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("latitude", location.getLatitude());
            intent.putExtra("longitude", location.getLongitude());
            intent.putExtra("address", address);
            setResult(MyUrl.ResultCode_Get_Address_Back, intent);
            finish();
        });
        // Request code 1 is not checked later; any permission result goes through
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * An empty grant array, which happens when the request is interrupted, counts as denied. No
     * new request is made.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            txtAddress.setText("请打开定位权限");
        }
    }

    /**
     * Only called after the fine-location permission has been granted.
     */
    @SuppressWarnings("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The first enabled provider with a cached fix wins, however old that fix is.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                show(last);
                return;
            }
        }
        // GPS is preferred. If neither GPS nor network is enabled, the user is asked to turn
        // location on.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            txtAddress.setText("请打开定位服务");
            return;
        }
        listener = this::show;
        // The update is delivered on the main looper, so show can set the text view directly.
        manager.requestSingleUpdate(provider, listener, getMainLooper());
    }

    private void show(Location found) {
        location = found;
        // E.g. a fix at 31.2, 121.5 gives "31.2,121.5" until geocoding replaces it.
        address = found.getLatitude() + "," + found.getLongitude();
        try {
            // Asks for at most one result; only its first address line is used.
            List<Address> list = new Geocoder(this).getFromLocation(found.getLatitude(), found.getLongitude(), 1);
            if (list != null && !list.isEmpty()) address = list.get(0).getAddressLine(0);
        } catch (Exception e) {
            // No geocoder here: the coordinates stand as the address.
        }
        txtAddress.setText(address);
    }
}
