/*
 * Builds a fragment's view from its generic type arguments. onCreateView reads the binding and
 * view model classes from the subclass's declared superclass and inflates the binding by
 * reflection. It gets a view model scoped to this fragment and lays a LoadingView over the
 * binding's root in a new FrameLayout. init runs last, so mBinding, mViewModel and mLoadService
 * are all set when it runs.
 */
package com.qianfanyun.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.qianfanyun.base.base.kt.BaseViewModel;
import com.qianfanyun.base.wedgit.LoadingView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose content is the view binding named as the first type argument (its static
 * inflate(LayoutInflater, ViewGroup, boolean)), with the view model named as the second, under a
 * {@link LoadingView} (mLoadService); init runs once they are made.
 */
public abstract class BaseBindingFragment<B extends ViewBinding, VM extends BaseViewModel> extends Fragment {

    public Context mContext;
    public B mBinding;
    public VM mViewModel;
    public LoadingView mLoadService;

    public abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This requires the concrete class to extend BaseBindingFragment directly, with both type
        // arguments written out as classes.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            // attachToParent is false because the fragment manager adds the returned view itself.
            // The container only supplies layout params.
            mBinding = (B) ((Class<?>) types[0]).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // A binding class without that static inflate method ends in an IllegalStateException.
            throw new IllegalStateException(e);
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a
        // recreated view.
        mViewModel = new ViewModelProvider(this).get((Class<VM>) types[1]);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(mBinding.getRoot());
        mLoadService = new LoadingView(inflater.getContext());
        // The overlay is added after the content, so it draws on top and fills the whole frame.
        root.addView(mLoadService, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        init();
        return root;
    }
}
