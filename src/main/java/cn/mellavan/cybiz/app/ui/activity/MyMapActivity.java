/*
 * Offers the device's last known position for a shop address. onCreate takes the first cached fix
 * from the enabled providers, reverse-geocodes it into one address line, and shows the coordinates
 * with an editable address; confirming returns the edited address plus longitude and latitude as
 * strings. Without a fix only a message appears and no result is set, so the caller receives
 * RESULT_CANCELED, as it does after the back button.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 地图定位(宿主服务)：显示设备最后已知位置，地址可编辑，确定后返回 address、newlang、newlat
 */
public class MyMapActivity extends CustomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_plain_screen);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        TextView text = findViewById(R.id.store_plain_text);
        Location location = lastKnownLocation(this);
        if (location == null) {
            text.setText("未获取到位置");
            return;
        }
        String address = addressOf(this, location);
        if (address == null) {
            // Falls back to the caller's "shopaddr" extra when geocoding yields nothing; if that
            // is missing too, the field starts empty.
            address = getIntent().getStringExtra("shopaddr");
        }
        // Sent back as text, e.g. 104.06 becomes "104.06", matching the String lang and lat fields
        // of the shop models.
        String lang = String.valueOf(location.getLongitude());
        String lat = String.valueOf(location.getLatitude());
        text.setText("经度：" + lang + "\n纬度：" + lat);
        EditText edit = findViewById(R.id.store_plain_edit);
        edit.setVisibility(View.VISIBLE);
        edit.setText(address);
        View sure = findViewById(R.id.store_plain_sure);
        sure.setVisibility(View.VISIBLE);
        sure.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("address", edit.getText().toString())
                    .putExtra("newlang", lang).putExtra("newlat", lat));
            finish();
        });
    }

    /** 设备最后已知位置，没有时为 null */
    @SuppressWarnings("MissingPermission")
    public static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        // getProviders(true) lists enabled providers only; the first with a cached fix wins
        // regardless of its age or accuracy. Location permission must be granted beforehand,
        // otherwise getLastKnownLocation throws SecurityException.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    /** 位置的地址(Geocoder)，找不到时为 null */
    public static String addressOf(Context context, Location location) {
        try {
            // Requests at most one result; any exception, such as an IOException when no geocoding
            // service is reachable, is logged and turns into null.
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
