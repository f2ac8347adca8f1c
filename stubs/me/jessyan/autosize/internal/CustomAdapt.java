/* Stand-in for AutoSize (me.jessyan.autosize): an activity that chooses its own design size. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /**
     * True to adapt by screen width, false by screen height.
     */
    boolean isBaseOnWidth();

    /**
     * The design size in dp on the chosen side; 0 uses the app-wide design size.
     */
    float getSizeInDp();
}
