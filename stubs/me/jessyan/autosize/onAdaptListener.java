/* Stand-in for AutoSize (me.jessyan.autosize): called around each activity's density adaptation. */
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
