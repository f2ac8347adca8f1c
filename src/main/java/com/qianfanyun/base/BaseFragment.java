package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId() into rootView, binds the
 * subclass's @BindView fields, lays it in containerView together with a {@link LoadingView}
 * (mLoadingView), then runs the set-up hooks in the order init, initView, initViews,
 * initListener, initData.
 */
public abstract class BaseFragment extends Fragment {

    public Context context;
    public Context mContext;
    public View rootView;
    public FrameLayout containerView;
    public LoadingView mLoadingView;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAppTheme();
        containerView = new FrameLayout(inflater.getContext());
        rootView = inflater.inflate(getLayoutId(), containerView, false);
        containerView.addView(rootView);
        ButterKnife.bind(this, rootView);
        mLoadingView = new LoadingView(inflater.getContext());
        containerView.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        init();
        initView();
        initViews();
        initListener();
        initData();
        return containerView;
    }

    /**
     * The inflated layout, without the loading overlay around it.
     */
    public View getContentView() {
        return rootView;
    }

    /**
     * Shows the title the page was opened with (e.g. a link's "pagettitle") in the title view;
     * an empty title leaves the view as it is.
     */
    public void setPageTitle(TextView titleView, String title) {
        if (titleView != null && title != null && !title.isEmpty()) {
            titleView.setText(title);
        }
    }

    /**
     * Puts the fragment in this one's place, in the same container; back returns here.
     */
    public void showFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commit();
    }

    /**
     * Runs before the layout is inflated.
     */
    public void setAppTheme() {
    }

    public void init() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden() && getUserVisibleHint()) {
            onFragmentPause();
        }
    }

    /**
     * The fragment came back on screen with its activity.
     */
    public void onFragmentResume() {
    }

    /**
     * The fragment left the screen with its activity.
     */
    public void onFragmentPause() {
    }
}
