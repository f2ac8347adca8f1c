package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/** The forecast, one row a day: date, weather, temperature. */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        removeAllViews();
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            row.setText(day.getDate() + "  " + day.getWeather() + "  " + day.getTemperature());
            addView(row);
        }
    }
}
