package com.qianfanyun.base.base.kt;

import androidx.lifecycle.ViewModel;

/**
 * The view model a BaseBindingActivity screen names; the screens here keep no state in it.
 */
public class BaseViewModel extends ViewModel {
}
