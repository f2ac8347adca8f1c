package com.qianfanyun.base.base.kt

/** Where a view model's load stands. */
sealed class LoadStatus {
    object Loading : LoadStatus()
    object Success : LoadStatus()
    object Empty : LoadStatus()
    class Error(val code: Int) : LoadStatus()
}
