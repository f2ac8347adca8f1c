package com.pelmevex.app164890.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.MapAddressResultData;

import location.LocationCallback;
import location.LocationHelper;

/**
 * Stand-in for the map SDK's place picker (the SDK's map view is not rebuilt here). It shows the
 * place MapLauncher hands it (or the device's last known location when it is given no
 * coordinates), a field for the place's name and a "不显示位置" row. Confirm hands the typed name
 * with those coordinates to MapLauncher.resultCallback; the row hands back "显示位置", the
 * editor's label for no place.
 */
public class BaiduMapActivity extends AppCompatActivity {

    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        String address = getIntent().getStringExtra(MapLauncher.KEY_ADDRESS);
        latitude = getIntent().getStringExtra(MapLauncher.KEY_LATITUDE);
        longitude = getIntent().getStringExtra(MapLauncher.KEY_LONGITUDE);
        EditText name = findViewById(R.id.et_address);
        name.setText(address);
        if (getIntent().getBooleanExtra(MapLauncher.KEY_SHOW_SEARCH, false)) {
            name.setHint(getIntent().getStringExtra(MapLauncher.KEY_SEARCH_KEYWORD));
        }
        TextView place = findViewById(R.id.tv_place);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            place.setText((TextUtils.isEmpty(address) ? "" : address + "\n") + latitude + ", " + longitude);
        } else {
            place.setText("No location");
            LocationHelper.getInstance().startLocation(this, new LocationCallback() {
                @Override
                public void locationSuccess(LocationResultEntity location) {
                    latitude = "" + location.getLatitude();
                    longitude = "" + location.getLongitude();
                    place.setText(location.getAddress() + "\n" + latitude + ", " + longitude);
                }

                @Override
                public void locationError(String error) {
                    place.setText(error);
                }
            }, true);
        }
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> pick(name.getText().toString().trim()));
        findViewById(R.id.tv_no_address).setOnClickListener(v -> pick(""));
    }

    private void pick(String address) {
        MapAddressResultData data = new MapAddressResultData();
        data.setAddress(TextUtils.isEmpty(address) ? "显示位置" : address);
        data.setLatitude(latitude == null ? "" : latitude);
        data.setLongitude(longitude == null ? "" : longitude);
        MapLauncher.resultCallback.getData(data);
        finish();
    }

    @Override
    protected void onDestroy() {
        LocationHelper.getInstance().stopLocation();
        super.onDestroy();
    }
}
