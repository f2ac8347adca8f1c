/*
 * Copies references to the views of the weather detail screen's layout into fields of a
 * WeatherDetailActivity, and clears them again, using Butterknife's lookup helpers. The first
 * constructor searches the window's decor view, and the second searches any root view passed in.
 * Each lookup fills one field of the target activity. The binding keeps its own reference to the
 * target until unbind() is called. unbind() then drops that reference and sets every bound field
 * back to null, so the two methods must be called as a pair, in that order.
 */
package com.pelmevex.app164890.activity.weather;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;

public class WeatherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind(). A null value means the bindings
   * have already been cleared, and unbind() checks for that.
   */
  public WeatherDetailActivity target;

  /**
   * Uses the activity's decor view as the search root, so any view in the window can be found. The
   * content view must already be set when this runs, or the required lookups fail.
   */
  @UiThread
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws IllegalStateException when the id is not under source. The
   * typed variant also throws when the view is not of the requested class. The message quotes the
   * field description, such as "field 'sdvHead'", which tells you which binding failed. The
   * lookups do not depend on one another, so their order does not matter. They do depend on the
   * layout containing every id listed here.
   */
  @UiThread
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target, View source) {
    // Stored before any field is filled, so that unbind() can later reach the same activity and
    // clear it.
    this.target = target;

    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_weather_head, "field 'sdvHead'", ImageView.class);
    target.imvWeatherTerm = Utils.findRequiredViewAsType(source, R.id.imv_weather_term, "field 'imvWeatherTerm'", ImageView.class);
    target.tvHeaderTemperature = Utils.findRequiredViewAsType(source, R.id.tv_header_temperature, "field 'tvHeaderTemperature'", TextView.class);
    target.tvHeaderCity = Utils.findRequiredViewAsType(source, R.id.tv_header_city, "field 'tvHeaderCity'", TextView.class);
    target.tv_lunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
    // findRequiredView returns a plain View with no cast. This suits the line and divider fields,
    // which need nothing beyond View.
    target.viewHeaderLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'viewHeaderLine'");
    target.tvHeaderWeather = Utils.findRequiredViewAsType(source, R.id.tv_header_weather, "field 'tvHeaderWeather'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvWindValue = Utils.findRequiredViewAsType(source, R.id.tv_wind_value, "field 'tvWindValue'", TextView.class);
    target.tvRay = Utils.findRequiredViewAsType(source, R.id.tv_ray, "field 'tvRay'", TextView.class);
    // The layout element must actually be a Weather24HourView, or the typed lookup throws instead
    // of returning a wrongly typed view.
    target.weather24HourView = Utils.findRequiredViewAsType(source, R.id.weather24HourView, "field 'weather24HourView'", Weather24HourView.class);
    target.tvRayValue = Utils.findRequiredViewAsType(source, R.id.tv_ray_value, "field 'tvRayValue'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tvIndexValue'", TextView.class);
    target.imvWeatherFirst = Utils.findRequiredViewAsType(source, R.id.imv_weather_first, "field 'imvWeatherFirst'", ImageView.class);
    target.tvFirstDay = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'tvFirstDay'", TextView.class);
    target.tvFirstDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_first_day_weather, "field 'tvFirstDayWeather'", TextView.class);
    target.viewFirstDayLine = Utils.findRequiredView(source, R.id.view_first_day_line, "field 'viewFirstDayLine'");
    target.tvFirstDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_first_day_index, "field 'tvFirstDayIndex'", TextView.class);
    target.tvFirstDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_first_day_temperature, "field 'tvFirstDayTemperature'", TextView.class);
    target.imvWeatherSecond = Utils.findRequiredViewAsType(source, R.id.imv_weather_second, "field 'imvWeatherSecond'", ImageView.class);
    target.tvSecondDay = Utils.findRequiredViewAsType(source, R.id.tv_second_day, "field 'tvSecondDay'", TextView.class);
    target.tvSecondDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_second_day_weather, "field 'tvSecondDayWeather'", TextView.class);
    target.viewSecondDayLine = Utils.findRequiredView(source, R.id.view_second_day_line, "field 'viewSecondDayLine'");
    target.tvSecondDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_second_day_index, "field 'tvSecondDayIndex'", TextView.class);
    target.tvSecondDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_second_day_temperature, "field 'tvSecondDayTemperature'", TextView.class);
    target.imvWeatherThird = Utils.findRequiredViewAsType(source, R.id.imv_weather_third, "field 'imvWeatherThird'", ImageView.class);
    target.tvThirdDay = Utils.findRequiredViewAsType(source, R.id.tv_third_day, "field 'tvThirdDay'", TextView.class);
    target.tvThirdDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_third_day_weather, "field 'tvThirdDayWeather'", TextView.class);
    target.viewThirdDayLine = Utils.findRequiredView(source, R.id.view_third_day_line, "field 'viewThirdDayLine'");
    target.tvThirdDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_third_day_index, "field 'tvThirdDayIndex'", TextView.class);
    target.tvThirdDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_third_day_temperature, "field 'tvThirdDayTemperature'", TextView.class);
    target.tvSee15Day = Utils.findRequiredViewAsType(source, R.id.tv_see_15_day, "field 'tvSee15Day'", TextView.class);
    target.imvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.imv_advise_temperature, "field 'imvAdviseTemperature'", ImageView.class);
    target.tvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature, "field 'tvAdviseTemperature'", TextView.class);
    target.tvAdviseTemperatureDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature_detail, "field 'tvAdviseTemperatureDetail'", TextView.class);
    target.imvAdviseRay = Utils.findRequiredViewAsType(source, R.id.imv_advise_ray, "field 'imvAdviseRay'", ImageView.class);
    target.tvAdviseRay = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray, "field 'tvAdviseRay'", TextView.class);
    target.tvAdviseRayDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray_detail, "field 'tvAdviseRayDetail'", TextView.class);
    target.imvAdvisePm = Utils.findRequiredViewAsType(source, R.id.imv_advise_pm, "field 'imvAdvisePm'", ImageView.class);
    target.tvAdvisePm = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm, "field 'tvAdvisePm'", TextView.class);
    target.tvAdvisePmDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm_detail, "field 'tvAdvisePmDetail'", TextView.class);
    target.imvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.imv_advise_clothes, "field 'imvAdviseClothes'", ImageView.class);
    target.tvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes, "field 'tvAdviseClothes'", TextView.class);
    target.tvAdviseClothesDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes_detail, "field 'tvAdviseClothesDetail'", TextView.class);
    // The screen's root container is bound as a FrameLayout, so the root element in the layout
    // must be that type or a subclass of it.
    target.activityWeatherDetail = Utils.findRequiredViewAsType(source, R.id.activity_weather_detail, "field 'activityWeatherDetail'", FrameLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_add_city = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'iv_add_city'", ImageView.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    // The ad area's pager and its CircleIndicator are bound as their custom classes, so the layout
    // must use those exact types or subclasses.
    target.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", CyclePaiViewPager.class);
    target.indicator_default = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator_default'", CircleIndicator.class);
    // Bound as a plain View, the same way as the line fields above, with no type check.
    target.tv_ad_divide = Utils.findRequiredView(source, R.id.tv_ad_divide, "field 'tv_ad_divide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind() works only once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. After this point, only the local variable can
    // reach the activity, and the fields below are cleared through it.
    this.target = null;

    // Nulling each field releases the activity's references to the layout's views. Any activity
    // code that reads these fields after unbind() gets null, not a view.
    target.sdvHead = null;
    target.imvWeatherTerm = null;
    target.tvHeaderTemperature = null;
    target.tvHeaderCity = null;
    target.tv_lunar = null;
    target.viewHeaderLine = null;
    target.tvHeaderWeather = null;
    target.tvWind = null;
    target.tvWindValue = null;
    target.tvRay = null;
    target.weather24HourView = null;
    target.tvRayValue = null;
    target.tvIndex = null;
    target.tvIndexValue = null;
    target.imvWeatherFirst = null;
    target.tvFirstDay = null;
    target.tvFirstDayWeather = null;
    target.viewFirstDayLine = null;
    target.tvFirstDayIndex = null;
    target.tvFirstDayTemperature = null;
    target.imvWeatherSecond = null;
    target.tvSecondDay = null;
    target.tvSecondDayWeather = null;
    target.viewSecondDayLine = null;
    target.tvSecondDayIndex = null;
    target.tvSecondDayTemperature = null;
    target.imvWeatherThird = null;
    target.tvThirdDay = null;
    target.tvThirdDayWeather = null;
    target.viewThirdDayLine = null;
    target.tvThirdDayIndex = null;
    target.tvThirdDayTemperature = null;
    target.tvSee15Day = null;
    target.imvAdviseTemperature = null;
    target.tvAdviseTemperature = null;
    target.tvAdviseTemperatureDetail = null;
    target.imvAdviseRay = null;
    target.tvAdviseRay = null;
    target.tvAdviseRayDetail = null;
    target.imvAdvisePm = null;
    target.tvAdvisePm = null;
    target.tvAdvisePmDetail = null;
    target.imvAdviseClothes = null;
    target.tvAdviseClothes = null;
    target.tvAdviseClothesDetail = null;
    target.activityWeatherDetail = null;
    target.rl_toolbar = null;
    target.iv_back = null;
    target.iv_add_city = null;
    target.rl_ad = null;
    target.cycleViewpager = null;
    target.indicator_default = null;
    target.tv_ad_divide = null;
  }
}
