/*
 * Wraps a data-binding observable in LiveData so that any property change on the held object sets
 * that same object again, letting LiveData observers react to in-place field edits.
 */
package com.pelmevex.app164890.newforum.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

public class CustomMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {

    /**
     * 属性变化时重新设置当前值，以通知观察者
     */
    public Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setValue(getValue());
        }
    };


    @Override
    public void setValue(T t) {
        T old = getValue();
        // Detaching from the replaced object stops its later property changes from re-firing this
        // LiveData.
        if (old != null && old != t) {
            old.removeOnPropertyChangedCallback(callback);
        }
        super.setValue(t);
        // t must be non-null, because the callback is attached without a check.
        t.addOnPropertyChangedCallback(callback);
    }
}
