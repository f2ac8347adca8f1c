/*
 * Adds lazy loading and visible-page pause and resume hooks to a fragment. onLazyLoad runs only on
 * the second lazyLoad call, so both onActivityCreated and the first visible hint must happen, in
 * either order, before data loads. With lazy loading turned off, it runs straight from
 * onActivityCreated instead. Later visibility changes and resumes call onResumeVisible and
 * onPauseVisible, and onDestroy resets the first-time flags.
 */
package com.qianfanyun.base.base.fragment;

import android.os.Bundle;

import com.qianfanyun.base.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {
    public boolean hasInitialized;
    public boolean isFirstResume = true;
    public boolean isFirstVisible = true;
    public boolean isFirstHidden = true;
    public boolean needLazyLoad = true;
    public boolean loadingPaused = false;

    public abstract void onLazyLoad();

    public synchronized void lazyLoad() {
        // The first call only sets the flag. Every later call loads if an activity is attached and
        // lazy loading is on; for example, onActivityCreated sets the flag, then the first
        // setUserVisibleHint(true) loads.
        if (!hasInitialized) {
            hasInitialized = true;
        } else {
            if (getActivity() != null && needLazyLoad) {
                loadingPaused = false;
                onLazyLoad();
            }
        }
    }

    public void setLazyLoadEnabled(boolean enabled) {
        this.needLazyLoad = enabled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
        // With lazy loading off, data loads right after creation whether or not the page is
        // visible.
        if (!needLazyLoad)
            onLazyLoad();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting these makes a later lifecycle run go through the first-resume, first-visible
        // and two-call lazy-load sequence again.
        isFirstResume = true;
        isFirstVisible = true;
        hasInitialized = false;
        isFirstHidden = true;
        this.loadingPaused = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause notifies only when this page is the one the user sees.
        if (getUserVisibleHint()) {
            onPauseVisible();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, so the initial display does not fire onResumeVisible and
        // loadingPaused is left as it was.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onResumeVisible();
        }
        this.loadingPaused = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first visible hint triggers lazyLoad instead of onResumeVisible; later ones
            // resume.
            if (isFirstVisible) {
                isFirstVisible = false;
                lazyLoad();
            } else {
                onResumeVisible();
            }
        } else {
            // The first hidden hint goes to onFirstHidden instead of onPauseVisible; later hidden
            // hints pause.
            if (isFirstHidden) {
                isFirstHidden = false;
                onFirstHidden();
            } else {
                onPauseVisible();
            }
        }
    }

    public void onFirstHidden() {

    }

    public void onResumeVisible() {

    }

    public void onPauseVisible() {

    }
}
