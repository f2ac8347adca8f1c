/*
 * Wires the activity's `weather15DayView` field to the layout view with that id, and `unbind`
 * clears the field once.
 */
package com.pelmevex.app164890.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

public class Weather15DayActivity_ViewBinding implements Unbinder {
  public Weather15DayActivity target;

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target) {
    // The window's decor view is used as the root for the lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a `Weather15DayView`.
    target.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather15DayActivity target = this.target;
    // A second `unbind` call throws, because the first call set the target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.weather15DayView = null;
  }
}
