package delegate;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Lets the app module supply the delegate adapter that base-module lists use for module items:
 * the application registers a {@link Provider} at startup, the lists ask it for adapters.
 */
public class DelegateAdapterRegistry {

    public static final DelegateAdapterRegistry INSTANCE = new DelegateAdapterRegistry();

    private Provider provider;

    private DelegateAdapterRegistry() {
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public Provider getProvider() {
        return provider;
    }

    /** Makes delegate adapters and fills or empties the ones it made. */
    public interface Provider {

        @NonNull
        AdapterBundle createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool sharedViewPool, @NonNull VirtualLayoutManager layoutManager);

        void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data);

        void cleanData(@NonNull RecyclerView.Adapter<?> adapter);
    }
}
