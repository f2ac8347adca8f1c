/*
 * Loads a daily weather forecast for one city and shows up to 15 days of it in a forecast view.
 * `init` builds the layout, binds views, reads the city name from the launching intent and then
 * calls `getData`. `getData` shows the loading indicator and enqueues a request with the city and
 * client info. Success hides the indicator and hands the list to the view. A failure or other
 * return shows a failed state whose click runs `getData` again. Every callback reaches the same
 * inherited `mLoadingView` through the static accessors.
 */
package com.pelmevex.app164890.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.ClientInfo;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import callback.ApiCallback;

import service.WeatherService;

import retrofit2.Call;

import network.ApiManager;

public class Weather15DayActivity extends BaseActivity {
    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;
    /**
     * Sent as the request's city parameter; holds "" rather than null when the intent carries no
     * usable value.
     */
    public String cityName;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        // Binding must come after `setContentView`, because the required lookup of
        // `weather15DayView` searches the inflated layout and would fail before it exists.
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        // A null or empty extra becomes "", so the request never passes null for the city.
        if (StringUtils.isEmpty(cityName)) cityName = "";

        getData();
    }

    private void getData() {
        mLoadingView.showLoading(false);
        ApiManager.getInstance().create(WeatherService.class).getWeather15Day(cityName, ClientInfo.INSTANCE.getInfo()).enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                getLoadingViewForSuccess(Weather15DayActivity.this).dismissLoadingView();
                // Show at most 15 days
                if (data.getData().size() > 15) {
                    // `subList(0, 15)` is a view of indices 0 to 14, so a 20-day list shows its
                    // first 15 days; a list of exactly 15 takes the else branch unchanged.
                    weather15DayView.setData(data.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(data.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int errorType) {
                getLoadingViewForFail(Weather15DayActivity.this).showFailed(false, errorType);
                // Retrying reruns `getData`, which shows loading again and sends a fresh request
                // with the same `cityName`.
                getLoadingViewForFailRetry(Weather15DayActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reloadData(Weather15DayActivity.this);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity, int errorType) {
                // This path is handled exactly like `onFail`: a failed state plus a retry that
                // refetches.
                getLoadingViewForOtherRet(Weather15DayActivity.this).showFailed(false, errorType);
                getLoadingViewForOtherRetry(Weather15DayActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reloadData(Weather15DayActivity.this);
                    }
                });
            }

            // Nothing runs after completion, because each outcome already sets the loading view
            // itself.
            @Override
            public void onAfter() {
            }
        });
    }

    // Accessors used by the anonymous callbacks
    public static void reloadData(Weather15DayActivity activity) {
        activity.getData();
    }

    public static LoadingView getLoadingViewForSuccess(Weather15DayActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForOtherRet(Weather15DayActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForOtherRetry(Weather15DayActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForFail(Weather15DayActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewForFailRetry(Weather15DayActivity activity) {
        return activity.mLoadingView;
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // `finish` is called directly instead of the superclass back handling.
        finish();
    }
}
