/*
 * Shows one city's forecast: init reads the city from the intent, wires back and the 15-day link,
 * then getData requests the city's 15-day forecast. While the request runs the loading view is
 * shown; a result fills the header from the first day and up to three day rows from the first
 * entries, and a failure or non-success reply shows the failure state, where a tap reruns getData.
 */
package com.pelmevex.app164890.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.ClientInfo;
import com.pelmevex.app164890.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;

import java.util.List;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import service.WeatherService;

/**
 * A city's weather (the "city_name" extra): the header and three day rows from the city's forecast
 * (a failed one shows the loading view's failure, a tap retrying); back closes it, "see 15 days"
 * opens that city's 15-day forecast.
 */
public class WeatherDetailActivity extends BaseActivity {
    /**
     * Of these fields, this class's code reads only the header city, temperature and weather, the
     * three day rows' date, weather and temperature views, the back button and the 15-day link.
     */
    public ImageView sdvHead;
    public ImageView imvWeatherTerm;
    public TextView tvHeaderTemperature;
    public TextView tvHeaderCity;
    public TextView tv_lunar;
    public View viewHeaderLine;
    public TextView tvHeaderWeather;
    public TextView tvWind;
    public TextView tvWindValue;
    public TextView tvRay;
    public Weather24HourView weather24HourView;
    public TextView tvRayValue;
    public TextView tvIndex;
    public TextView tvIndexValue;
    public ImageView imvWeatherFirst;
    public TextView tvFirstDay;
    public TextView tvFirstDayWeather;
    public View viewFirstDayLine;
    public TextView tvFirstDayIndex;
    public TextView tvFirstDayTemperature;
    public ImageView imvWeatherSecond;
    public TextView tvSecondDay;
    public TextView tvSecondDayWeather;
    public View viewSecondDayLine;
    public TextView tvSecondDayIndex;
    public TextView tvSecondDayTemperature;
    public ImageView imvWeatherThird;
    public TextView tvThirdDay;
    public TextView tvThirdDayWeather;
    public View viewThirdDayLine;
    public TextView tvThirdDayIndex;
    public TextView tvThirdDayTemperature;
    public TextView tvSee15Day;
    public ImageView imvAdviseTemperature;
    public TextView tvAdviseTemperature;
    public TextView tvAdviseTemperatureDetail;
    public ImageView imvAdviseRay;
    public TextView tvAdviseRay;
    public TextView tvAdviseRayDetail;
    public ImageView imvAdvisePm;
    public TextView tvAdvisePm;
    public TextView tvAdvisePmDetail;
    public ImageView imvAdviseClothes;
    public TextView tvAdviseClothes;
    public TextView tvAdviseClothesDetail;
    public FrameLayout activityWeatherDetail;
    public RelativeLayout rl_toolbar;
    public ImageView iv_back;
    public ImageView iv_add_city;
    public RelativeLayout rl_ad;
    public CyclePaiViewPager cycleViewpager;
    public CircleIndicator indicator_default;
    public View tv_ad_divide;
    /**
     * Null when the extra is absent; it is shown in the header, sent with the request and passed
     * on to the 15-day screen.
     */
    public String city;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        // Binding runs after setContentView because it looks the views up in the content just set.
        ButterKnife.bind(this);
        city = getIntent().getStringExtra("city_name");
        tvHeaderCity.setText(city);
        iv_back.setOnClickListener(v -> finish());
        // The city is forwarded under the same "city_name" key this screen was opened with.
        tvSee15Day.setOnClickListener(v -> startActivity(new Intent(this, Weather15DayActivity.class).putExtra("city_name", city)));
        // Runs after the views and listeners are set, so the callbacks can write into them.
        getData();
    }

    private void getData() {
        mLoadingView.showLoading(false);
        // enqueue is asynchronous; one of the three callbacks below delivers the outcome.
        ApiManager.getInstance().create(WeatherService.class).getWeather15Day(city, ClientInfo.INSTANCE.getInfo()).enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                // Hidden before the empty check, so an empty list still clears the loading state
                // and leaves the layout's own text in place.
                mLoadingView.dismissLoadingView();
                List<Weather15DayEntity.DataEntity> days = data.getData();
                if (days.isEmpty()) {
                    return;
                }
                tvHeaderTemperature.setText(days.get(0).getTemperature());
                tvHeaderWeather.setText(days.get(0).getWeather());
                // Each row holds its date, weather and temperature views in that order, matching
                // the indexes used below.
                TextView[][] rows = {{tvFirstDay, tvFirstDayWeather, tvFirstDayTemperature}, {tvSecondDay, tvSecondDayWeather, tvSecondDayTemperature}, {tvThirdDay, tvThirdDayWeather, tvThirdDayTemperature}};
                // Stops at the shorter of rows and days: two days fill two rows and leave the
                // third as it was, fifteen fill only three.
                for (int i = 0; i < rows.length && i < days.size(); i++) {
                    rows[i][0].setText(days.get(i).getDate());
                    rows[i][1].setText(days.get(i).getWeather());
                    rows[i][2].setText(days.get(i).getTemperature());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int errorType) {
                mLoadingView.showFailed(false, errorType);
                // The tap listener is set again on every failure, and the retry starts over with
                // the loading state.
                mLoadingView.setOnFailedClickListener(v -> getData());
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int errorType) {
                // A reply the callback does not count as success gets the same failure view and
                // retry as a failed call.
                mLoadingView.showFailed(false, errorType);
                mLoadingView.setOnFailedClickListener(v -> getData());
            }
        });
    }

    /**
     * Left empty, so this screen does nothing at this theme hook.
     */
    @Override
    public void setAppTheme() {
    }
}
