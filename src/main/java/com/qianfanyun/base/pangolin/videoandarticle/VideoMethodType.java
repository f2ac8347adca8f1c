package com.qianfanyun.base.pangolin.videoandarticle;

/** The calls the video wrappers pass on to a video page kept under a tag. */
public enum VideoMethodType {
    MethodType_Refresh, MethodType_Destroy, MethodType_HiddenChanged, MethodType_Pause, MethodType_Resume, MethodType_UserVisibleHint
}
