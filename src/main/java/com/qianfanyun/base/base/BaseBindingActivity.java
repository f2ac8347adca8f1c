package com.qianfanyun.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.qianfanyun.base.base.kt.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * A screen whose content is a view binding: the binding class named as the first type argument
 * is inflated (its static inflate(LayoutInflater)) and set as the content.
 */
public abstract class BaseBindingActivity<B extends ViewBinding, VM extends BaseViewModel> extends BaseActivity {

    public B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is made and set as the content first, so init (run inside
        // BaseActivity.onCreate) finds its views, the loading overlay and the content to slide.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private B inflateBinding() {
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
