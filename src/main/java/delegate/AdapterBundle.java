package delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * A delegate adapter made by the registered provider, with its sub-adapters (one per module
 * block).
 */
public class AdapterBundle {

    private final RecyclerView.Adapter<?> adapter;
    private final List<? extends DelegateAdapter.Adapter> adapters;

    public AdapterBundle(RecyclerView.Adapter<?> adapter, List<? extends DelegateAdapter.Adapter> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public List<? extends DelegateAdapter.Adapter> getAdapters() {
        return adapters;
    }
}
