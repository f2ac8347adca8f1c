/*
 * Inflates every generated view binding that has a static inflate(LayoutInflater) method, found by
 * listing the binding source files. A binding without one is skipped, and each root must be
 * non-null.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The widgets, dialogs and view bindings. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    @Test
    public void everyViewBindingInflatesAndBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The path is relative to the working directory, so the test must run from the module
        // folder; list() returns null otherwise and the loop throws.
        String[] files = new File("src/main/java/com/pelmevex/app164890/databinding").list();
        for (String file : files) {
            Class<?> type = Class.forName("com.pelmevex.app164890.databinding." + file.replace(".java", ""));
            java.lang.reflect.Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException bindOnly) {
                continue; // an include's binding: its owner binds it
            }
            // inflate is static, hence the null receiver; the file name labels any failure.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, LayoutInflater.from(activity));
            assertNotNull(file, binding.getRoot());
        }
    }
}
