package com.qianfanyun.base.business.photo;

/**
 * Settings of the app's camera.
 */
public final class CameraConfig {

    private CameraConfig() {
    }

    /**
     * What the camera is opened for.
     */
    public enum CAMERA_USE_MODE {
        /** Photos and videos for the dating (make friends) profile. */
        FRIEND,
        /** Photos for a pai post. */
        PAI,
        /** Photos for a forum thread. */
        FORUM
    }
}
