/*
 * Binds DebugBean rows into one code-built LinearLayout per holder, holding title, value and Copy
 * views. Each bind sets the row's orientation and every view's visibility afresh, because holders
 * are reused across rows. Copy puts the bean's copy text on the clipboard, which may differ from
 * the shown value, and shows a toast.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.entity.DebugBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the debug detail page: a label and its value, the value on its own line when it is
 * long, and a Copy button for rows that carry text to copy.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.Holder> {

    private final Context context;
    /**
     * The adapter keeps its own copy of the items. setData replaces them all, and a null list
     * empties the page.
     */
    private final List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DebugBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is 12 dp converted to pixels, e.g. 24 px at density 2.0. Rows use half of it, 12
        // px, at top and bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        TextView content = new TextView(context);
        content.setTextColor(Color.BLACK);
        // Selectable, so a value can also be copied by hand.
        content.setTextIsSelectable(true);
        TextView copy = new TextView(context);
        copy.setText("Copy");
        copy.setTextColor(0xFF007AFF);
        copy.setPadding(padding, 0, padding, 0);
        row.addView(title);
        row.addView(content);
        row.addView(copy);
        return new Holder(row, title, content, copy);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DebugBean bean = data.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // The orientation is set on every bind because a reused row may carry the other one. Long
        // content stacks the three views vertically.
        row.setOrientation(bean.isLongContent() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        holder.title.setText(bean.getTitle());
        // The label is hidden when null or empty, so an empty label leaves no gap.
        holder.title.setVisibility(isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        holder.content.setText(bean.getContent());
        holder.content.setVisibility(isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        // The copy text is read once into a final local so the click lambda can use it.
        final String copyContent = bean.getCopyContent();
        if (isEmpty(copyContent)) {
            holder.copy.setVisibility(View.GONE);
            // Clearing the listener stops a reused row from copying text left over from an earlier
            // item.
            holder.copy.setOnClickListener(null);
        } else {
            holder.copy.setVisibility(View.VISIBLE);
            holder.copy.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "debug" is only the clip's label; the copied text is copyContent.
                clipboard.setPrimaryClip(ClipData.newPlainText("debug", copyContent));
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Null and "" are treated alike, while whitespace-only text counts as present.
     */
    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView copy;

        Holder(View itemView, TextView title, TextView content, TextView copy) {
            super(itemView);
            this.title = title;
            this.content = content;
            this.copy = copy;
        }
    }
}
