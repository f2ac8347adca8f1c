/*
 * Lists the countries from the server so the user can pick one. A ListView is shown at once,
 * empty, and is filled when the country list request succeeds. The countries list and the
 * adapter's rows are kept at the same indexes, so a tapped position picks its country directly.
 */
package com.pelmevex.app164890.activity.login;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.login.CountryDetailEntity;
import com.pelmevex.app164890.entity.login.SelectCountryEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import callback.ApiCallback;
import network.ApiManager;

/**
 * The country picker of SMS login and registration: the server's countries by initial letter; a
 * tap posts the picked CountryDetailEntity on MyApplication.getBus() and closes the picker.
 */
public class SelectCountryActivity extends AppCompatActivity {

    /**
     * Parallel to the adapter: row i and countries.get(i) always describe the same country,
     * because both are appended together in onSuc.
     */
    private final List<CountryDetailEntity> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.select_country_title);
        ListView listView = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // Taps can only reach rows that exist, and every row already has its entry in countries.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MyApplication.getBus().post(countries.get(position));
            finish();
        });
        setContentView(listView);
        // The request is asynchronous, and only success is handled, so a failed request leaves the
        // list empty.
        ApiManager.getInstance().create(ApiService.class).getCountryList().enqueue(new ApiCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> data) {
                // Groups and their countries are flattened in the server's order. For example, a
                // country "France" with prefix "+33" shows as the row "France +33".
                for (SelectCountryEntity.CountryDataEntity group : data.getData()) {
                    for (CountryDetailEntity country : group.getList()) {
                        countries.add(country);
                        adapter.add(country.getCountry() + " " + country.getMobile_prefix());
                    }
                }
            }
        });
    }
}
