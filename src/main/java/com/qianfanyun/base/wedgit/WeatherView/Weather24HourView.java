package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The weather detail's 24-hour strip. */
public class Weather24HourView extends View {

    public Weather24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
