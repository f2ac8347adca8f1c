package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfan.module.adapter.a_106.InfoFlowUserAdapter;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The info-flow list: a vlayout DelegateAdapter made of one {@link QfModuleAdapter} per module
 * item, followed by a footer row that shows the paging state. Subclasses turn each
 * {@link ModuleItemEntity} into adapters in {@link #addExtraSingleData}.
 */
public class BaseQfDelegateAdapter extends DelegateAdapter {

    /** Footer states. */
    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;
    public static final int FOOTER_NO_COMMENT = 1108;
    public static final int FOOTER_RELOAD = 1109;

    /**
     * Told when the footer row is tapped, with the footer's state at that moment.
     */
    public interface OnFooterClickListener {
        void onFooterClick(int state);
    }

    public Context mContext;
    public final RecyclerView.RecycledViewPool recycledViewPool;
    public final VirtualLayoutManager layoutManager;
    private final List<QfModuleAdapter> qfAdapters = new ArrayList<>();
    private final FooterAdapter footerAdapter = new FooterAdapter();
    private OnFooterClickListener onFooterClickListener;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.mContext = context;
        this.recycledViewPool = pool;
        this.layoutManager = layoutManager;
        refreshAdapters();
    }

    /**
     * Parses a module's data (a fastjson object as it came from the server) into clazz; null when
     * it cannot be read.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        if (clazz.isInstance(data)) {
            return (T) data;
        }
        try {
            return JSON.parseObject(JSON.toJSONString(data), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Adds the adapters for one module item: the common types (a user row) when the list takes them,
     * the others through addExtraSingleData.
     */
    private void addSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        if (needCommonAdapter() && item.getType() == InfoFlowUserAdapter.TYPE) {
            adapters.add(new InfoFlowUserAdapter(mContext, getInfoFlowEntity(item.getData(), UserDataEntity.class)));
        } else {
            addExtraSingleData(adapters, item);
        }
    }

    /**
     * Adds the adapters for one module item of a type the base does not take; subclasses add theirs.
     */
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    public List<QfModuleAdapter> getAdapters() {
        return qfAdapters;
    }

    /**
     * Appends the adapters for the given items and refreshes the list.
     */
    public void addData(List<ModuleItemEntity> items) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                addSingleData(qfAdapters, item);
            }
        }
        refreshAdapters();
    }

    /**
     * Replaces the list with a page's top, head and feed items, in that order.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        qfAdapters.clear();
        if (data != null) {
            addItems(data.getTop());
            addItems(data.getHead());
            addItems(data.getFeed());
        }
        refreshAdapters();
    }

    private void addItems(List<ModuleItemEntity> items) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                addSingleData(qfAdapters, item);
            }
        }
    }

    /**
     * Removes every module adapter without redrawing.
     */
    public void cleanData() {
        qfAdapters.clear();
        setAdapters(buildList());
    }

    public void cleanDataWithNotify() {
        qfAdapters.clear();
        refreshAdapters();
    }

    /**
     * The module adapters of the given class, in list order.
     */
    @SuppressWarnings("unchecked")
    public <T extends QfModuleAdapter> List<T> findAdaptersByType(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (QfModuleAdapter adapter : qfAdapters) {
            if (clazz.isInstance(adapter)) {
                result.add((T) adapter);
            }
        }
        return result;
    }

    public void removeQfAdapter(QfModuleAdapter adapter) {
        if (qfAdapters.remove(adapter)) {
            refreshAdapters();
        }
    }

    public void removeQfAdapter(int index) {
        if (index >= 0 && index < qfAdapters.size()) {
            qfAdapters.remove(index);
            refreshAdapters();
        }
    }

    /**
     * Whether the list takes the common module adapters (see addSingleData); a subclass that
     * builds all its rows itself says false.
     */
    public boolean needCommonAdapter() {
        return true;
    }

    /**
     * Replaces the module adapters with the given ones (which may be getAdapters() itself), without redrawing.
     */
    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        List<QfModuleAdapter> copy = new ArrayList<>(adapters);
        qfAdapters.clear();
        qfAdapters.addAll(copy);
        setAdapters(buildList());
    }

    /** The footer row's background colour resource. */
    public void setFootViewBackGround(int colorRes) {
        footerAdapter.background = colorRes;
        footerAdapter.notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerAdapter.state = state;
        footerAdapter.notifyDataSetChanged();
    }

    public void setShowFoot(boolean showFoot) {
        footerAdapter.shown = showFoot;
        footerAdapter.notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerAdapter.state;
    }

    /** Whether the footer says more can be loaded. */
    public boolean canLoadMore() {
        return footerAdapter.state == FOOTER_MORE;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    private List<DelegateAdapter.Adapter> buildList() {
        List<DelegateAdapter.Adapter> list = new ArrayList<DelegateAdapter.Adapter>(qfAdapters);
        list.add(footerAdapter);
        return list;
    }

    private void refreshAdapters() {
        setAdapters(buildList());
        notifyDataSetChanged();
    }

    /**
     * The text shown for a footer state; "" hides nothing but shows an empty row.
     */
    public static String footerText(int state) {
        switch (state) {
            case FOOTER_LOADING:
                return "正在加载中...";
            case FOOTER_MORE:
                return "上拉加载更多";
            case FOOTER_NO_MORE:
                return "已经到底了";
            case FOOTER_FAILED:
                return "加载失败，点击重试";
            case FOOTER_NO_COMMENT:
                return "暂无评论，点击抢沙发";
            case FOOTER_RELOAD:
                return "点击重新加载";
            default:
                return "";
        }
    }

    private class FooterAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        static final int VIEW_TYPE_FOOTER = 1100;
        int state = FOOTER_MORE;
        boolean shown = true;
        int background;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int height = (int) (48 * parent.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(footerText(state));
            if (background != 0) {
                holder.itemView.setBackgroundResource(background);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFooterClickListener != null) {
                        onFooterClickListener.onFooterClick(state);
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return shown ? 1 : 0;
        }
    }
}
