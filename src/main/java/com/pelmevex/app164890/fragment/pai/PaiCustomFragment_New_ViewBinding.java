/*
 * Looks up the recycler view by id for PaiCustomFragment_New and clears that field again on
 * unbind.
 */
package com.pelmevex.app164890.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
    public PaiCustomFragment_New target;

    @UiThread
    public PaiCustomFragment_New_ViewBinding(PaiCustomFragment_New target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiCustomFragment_New target = this.target;
        // Unbind works once; after it sets target to null, another call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
