/*
 * Drives the weather detail and fifteen-day screens and the two debug-info screens under
 * Robolectric, reaching them through the router callback's class table and through taps. Each test
 * builds one screen, follows the intent a tap started with next, and finds rows by text prefix
 * with text. Asynchronous loads are awaited with LoginJobsTest.waitFor. The backend is started
 * once for the class, and the privacy flag is set again before every test.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app164890.activity.weather.Weather15DayActivity;
import com.pelmevex.app164890.activity.weather.WeatherDetailActivity;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AppConfig;
import router.RouterManager;
import server.BackendServer;

/** Weather, the branch page and the debug screens, as the app's router table and taps reach them. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started before any activity is built, since each screen here loads its data over the
        // network during setup.
        BackendServer.start();
    }

    @Before
    public void consented() throws Exception {
        LoginJobsTest.nextFrame();
        // A static flag, so it is assigned before each test rather than once for the class.
        AppConfig.privacyAgreed = true;
    }

    private static Activity build(Class<?> type, Intent intent) {
        // asSubclass fails at once if the router maps the key to a class that is not an Activity;
        // setup() drives create, start, resume and visible, so the views exist on return.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Builds the activity the last one started. */
    private static Activity next(Activity from) throws Exception {
        // Robolectric removes the intent from its queue here, so each tap can be followed by only
        // one next call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent is passed on unchanged so extras such as the city name reach the new
        // screen.
        return build(Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The first text view whose text starts with the prefix. */
    private static TextView text(View view, String prefix) {
        // Pre-order search: a matching TextView wins over any of its descendants, and an empty
        // prefix matches the first TextView reached.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        // For a leaf view the instanceof test in the condition ends the loop before the first
        // pass.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        // Null means no TextView in the subtree matched, which the tests use for absence checks.
        return null;
    }

    @Test
    public void weatherDetailOpensTheCitysFifteenDays() throws Exception {
        Intent intent = new Intent().putExtra("city_name", "Beijing");
        // The class comes from the router table, so this also checks that the weather detail key
        // is mapped.
        Activity detail = build(RouterManager.getCallback().getActivityClass(QfRouterClass.WeatherDetailActivity), intent);
        for (int id : new int[]{R.id.iv_back, R.id.iv_add_city}) {
            assertNotNull(((android.widget.ImageView) detail.findViewById(id)).getDrawable());
        }
        // Waits for the forecast load; the prefix match lets extra text after the range still
        // pass.
        LoginJobsTest.waitFor(() -> text(detail.findViewById(R.id.tv_header_temperature), "-6~3°C") != null);
        assertEquals("Cloudy", ((TextView) detail.findViewById(R.id.tv_third_day_weather)).getText().toString());
        // Searches the whole window for the link and taps it, which starts the fifteen-day screen.
        text(detail.getWindow().getDecorView(), "See 15 days").performClick();
        Activity days = next(detail);
        // The trailing space in the prefix keeps "Day 1 " from also matching Day 10 through Day
        // 15.
        LoginJobsTest.waitFor(() -> text(days.getWindow().getDecorView(), "Day 1 ") != null);
        assertNotNull(text(days.getWindow().getDecorView(), "Day 15  Haze  -4~4°C"));
        assertNull("the stored 16 days are cut to 15", text(days.getWindow().getDecorView(), "Day 16 "));
    }

    @Test
    public void aCityWithoutForecastFailsAndTheFailedViewRetries() throws Exception {
        // Built directly rather than through the router so the test can reach the loading view and
        // the cityName field.
        Weather15DayActivity days = Robolectric.buildActivity(Weather15DayActivity.class, new Intent().putExtra("city_name", "Atlantis")).setup().get();
        LoginJobsTest.waitFor(() -> days.mLoadingView.isFailed());
        // Changed before the retry, so the retry only succeeds if the screen reads cityName when
        // the tap happens.
        days.cityName = "Shanghai";
        ((View) text(days.mLoadingView, "").getParent()).performClick();
        // A row for the second city shows the retry loaded fresh data.
        LoginJobsTest.waitFor(() -> text(days.getWindow().getDecorView(), "Day 1  Rain  5~10°C") != null);
    }

    @Test
    public void weatherDetailOfAnUnknownCityFailsAndTheFailedViewRetries() throws Exception {
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, new Intent().putExtra("city_name", "Atlantis")).setup().get();
        LoginJobsTest.waitFor(() -> detail.mLoadingView.isFailed());
        // Same pattern as the fifteen-day case, but through this screen's city field.
        detail.city = "Shanghai";
        ((View) text(detail.mLoadingView, "").getParent()).performClick();
        LoginJobsTest.waitFor(() -> text(detail.tvHeaderTemperature, "5~10°C") != null);
    }

    @Test
    public void debugInfoRowsOpenTheBasicAndDeviceDetails() throws Exception {
        Activity debug = build(RouterManager.getCallback().getActivityClass(QfRouterClass.DebugInfoActivity), new Intent());
        // Each row tap is followed by next before the second tap, so the queue holds only that
        // row's intent.
        debug.findViewById(R.id.rl_base_debuginfo).performClick();
        Activity basic = next(debug);
        // The basic page must show an address on the loopback host.
        assertNotNull(text(basic.getWindow().getDecorView(), "http://127.0.0.1"));
        debug.findViewById(R.id.rl_device_debuginfo).performClick();
        Activity device = next(debug);
        // The device page must show the SDK level Robolectric reports.
        assertNotNull(text(device.getWindow().getDecorView(), String.valueOf(android.os.Build.VERSION.SDK_INT)));
    }
}
