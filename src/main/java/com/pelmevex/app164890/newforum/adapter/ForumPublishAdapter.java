/*
 * Keeps the block list and the rows in step through a one-row offset: adapter position p shows
 * list item p - 1, and position 0 is the header view. Text blocks get an EditText whose watcher
 * writes each edit straight back into the block, so the list always holds the typed text. The
 * insert methods instead change the block's content and ask for a rebind. Drag moves from the
 * touch callback swap list items in place. addHeaderView has to be called before the first layout,
 * because onCreateViewHolder wraps that view directly.
 */
package com.pelmevex.app164890.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.newforum.callback.PostItemTouchCallback;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.Collections;
import java.util.List;

import imageloader.ImageLoader;

/**
 * The post editor's blocks under a header view (position 0). A text block (type 7) is an input
 * that writes its content back, with its pictures (attaches) under it; emoji, @ and topics are
 * added to the last text block. A block of another type (vote, link, address... loaded with a
 * post or a draft) shows its content as is.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {

    /**
     * Shared with the caller and changed in place by typing, inserts and drags, so the caller
     * reads the edited post from its own list.
     */
    private final List<ForumItemEntity> list;
    private final RecyclerView recyclerView;
    private View headerView;

    public ForumPublishAdapter(List<ForumItemEntity> list, RecyclerView recyclerView) {
        this.list = list;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View view) {
        headerView = view;
    }

    public void addEmojicon(Emojicon emojicon) {
        append(emojicon.getEmoji());
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        append("@" + contact.getNickname() + " ");
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        append("#" + topic.name + "#");
    }

    /**
     * Scans from the end for the last text block (type 7) and adds the text to its content; if
     * there is no text block, the text is dropped. notifyItemChanged uses i + 1 because the header
     * takes position 0; for example, the block at list index 2 is row 3.
     */
    private void append(String text) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ForumItemEntity item = list.get(i);
            if (item.getItemType() == 7) {
                item.content = (item.content == null ? "" : item.content) + text;
                // The plain-text copy is kept equal to the content, the same way the watcher does
                // it while typing.
                item.contentWithOutHtml = item.content;
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }
        ForumItemEntity item = list.get(position - 1);
        // A text block with pictures gets its own type (-2), so its holder is a vertical row with
        // the pictures under the input, and a bare EditText holder is never reused for it.
        return item.getItemType() == 7 && !item.attaches.isEmpty() ? -2 : item.getItemType();
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            // Gives the header full width and natural height as a RecyclerView child.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        // Every block type other than text becomes a TextView that only shows the block's content.
        if (viewType != 7 && viewType != -2) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }
        final EditText editText = new EditText(parent.getContext());
        editText.setId(R.id.et_content);
        editText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View item = editText;
        if (viewType == -2) { // a text block with pictures: they go under its input
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item = row;
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
        };
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The holder's current position is read at each edit, so a recycled or moved
                // holder writes into the block it shows now. Position 0 (the header) and
                // NO_POSITION (-1, while detached or pending) are skipped.
                int position = holder.getAdapterPosition();
                if (position > 0) {
                    list.get(position - 1).content = s.toString();
                    list.get(position - 1).contentWithOutHtml = s.toString();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0 && holder.itemView instanceof LinearLayout) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // A recycled row still holds the previous block's pictures, so everything after the
            // EditText at index 0 is removed before this block's attaches are added, one
            // full-width image each.
            row.removeViews(1, row.getChildCount() - 1);
            for (CommonAttachEntity attach : list.get(position - 1).attaches) {
                ImageView picture = new ImageView(row.getContext());
                picture.setAdjustViewBounds(true);
                row.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.INSTANCE.loadImage(picture, attach.getUrl());
            }
            ((TextView) row.getChildAt(0)).setText(list.get(position - 1).content);
        } else if (position > 0) {
            ((TextView) holder.itemView).setText(list.get(position - 1).content);
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source) {
        // Swaps list indexes one below the adapter positions to skip the header; for example,
        // dragging row 2 onto row 3 swaps list items 1 and 2.
        Collections.swap(list, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int fromPosition) {
    }

    @Override
    public void onStartDrag(int posFrom, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int posFrom, RecyclerView.ViewHolder viewHolder) {
    }
}
