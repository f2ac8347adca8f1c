/*
 * Sets the title, shows the camera layout and passes the activity to ButterKnife for view binding;
 * nothing else happens here. The public fields are slots for the preview, the top settings bar,
 * the filter list, the speed buttons, the recording controls and the album entry. No camera is
 * opened, no recording starts and no listeners are set.
 */
package com.pelmevex.app164890.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.camera.RecordButton;
import com.pelmevex.app164890.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app164890.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app164890.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app164890.wedgit.camera.switchwheel.TextSwitchWheelView;

/**
 * The app's camera screen: its preview surface, beauty, filter, timer and flash settings, speed
 * buttons, record button and album entry. No camera device is reached from here.
 */
public class NewCameraActivity extends AppCompatActivity {

    /**
     * Root of the layout and the preview surface.
     */
    public ConstraintLayout clRoot;
    public UnClickGLSurfaceView glSurfaceView;
    /**
     * Top bar: back, camera switch, and the beauty, filter, timer and flash controls.
     */
    public RelativeLayout rlBack;
    public LinearLayout llSwitchCamera;
    public ImageView imvCameraBeauty;
    public TextView tvCameraBeauty;
    public LinearLayout llBeauty;
    public LinearLayout llFilter;
    public LinearLayout llClock;
    public ImageView imvCameraFlash;
    public LinearLayout llFlash;
    public LinearLayout llCameraParam;
    public TextView tvClock;
    public TextView tvFilterDesc;
    public SingleLoopWrapContentRecyclerView recyclerViewFilter;
    /**
     * Five speed choices and the record button.
     */
    public Button btnSpeedVerySlow;
    public Button btnSpeedSlow;
    public Button btnSpeedStandard;
    public Button btnSpeedFast;
    public Button btnSpeedVeryFast;
    public RecordButton recordButton;
    public LinearLayout llSpeed;
    /**
     * Recorded sections, deleting a section, moving on, and a hint.
     */
    public SectionProgressBar sectionProgressBar;
    public ImageView imvDeleteSection;
    public ImageView imvNextStep;
    public TextView tvRecordHint;
    public TextSwitchWheelView switchWheelView;
    public View wheelIndicator;
    public LinearLayout llAlbum;
    public ImageView imvAlbum;
    /**
     * Placeholders for the filter and brightness panels. A ViewStub creates its layout only when
     * inflated.
     */
    public ViewStub viewStubFilter;
    public ViewStub viewStubBrightness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("New Camera");
        // The content view must be set before binding, since binding looks views up in it.
        setContentView(R.layout.activity_new_camera);
        ButterKnife.bind(this);
    }
}
