/*
 * Shows the pictures it is handed in a three-column grid. Each cell has its image, a video mark
 * for type 2, the file name and a badge with its pick number. Taps add an item to the picked list
 * or remove it from that list, so the list keeps tap order. The style view gets the same pictures
 * and reports the chosen style into showType. Complete passes both to the static callback set by
 * navToActivity.
 */
package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.databinding.LayoutSetCoverBinding;
import com.pelmevex.app164890.newforum.widget.ChooseCoverStyleRecycleView;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

/**
 * The thread's cover: its title, the pictures it is handed (a tap picks or drops one) and the
 * cover styles that their count allows; OK hands the picked pictures and the style to the editor.
 */
public class SetCoverActivity extends AppCompatActivity {

    public interface CoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    /**
     * Static, so navToActivity must run before this screen is created, and a later call replaces
     * the callback.
     */
    private static CoverCallback callback;
    private final List<CommonAttachEntity> picked = new ArrayList<>();
    /**
     * Stays -1 until the style view reports a choice, and complete sends -1 if none was made.
     */
    private int showType = -1;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, CoverCallback coverCallback) {
        callback = coverCallback;
        // Wrapping the list in an ArrayList lets it travel as a Serializable extra; its entries
        // have to be serializable too.
        context.startActivity(new Intent(context, SetCoverActivity.class).putExtra("attaches", new ArrayList<>(attaches)).putExtra("title", title));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutSetCoverBinding binding = LayoutSetCoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This unchecked cast is why the method suppresses warnings.
        List<CommonAttachEntity> attaches = (List<CommonAttachEntity>) getIntent().getSerializableExtra("attaches");
        ((TextView) findViewById(R.id.tv_cover_title)).setText(getIntent().getStringExtra("title"));
        binding.rvChooseList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvChooseList.setAdapter(new BaseQuickAdapter<CommonAttachEntity, BaseView>(R.layout.item_new_photo, attaches) {
            @Override
            public void convert(@NonNull BaseView helper, CommonAttachEntity item) {
                ImageLoader.INSTANCE.loadImage((ImageView) helper.getView(R.id.iv_photo), item.getUrl());
                helper.setVisible(R.id.iv_video, item.getType() == 2);
                // The name is the URL's last path segment; for example, "/sdcard/DCIM/a.jpg" gives
                // "a.jpg".
                helper.setText(R.id.tv_name, new File(item.getUrl()).getName());
                // The number is one-based and found with equals. An unpicked item gets 0 and a
                // blank badge, and the second item picked shows "2".
                int order = picked.indexOf(item) + 1;
                helper.setText(R.id.tv_check, order > 0 ? String.valueOf(order) : "");
                helper.getView(R.id.tv_check).setBackgroundColor(order > 0 ? 0xFF2E7D32 : 0x66000000);
                helper.itemView.setOnClickListener(v -> {
                    // remove returns true when the item was already picked, so a tap unpicks it;
                    // otherwise the item is appended. Rebinding renumbers the later picks after a
                    // removal.
                    if (!picked.remove(item)) {
                        picked.add(item);
                    }
                    notifyDataSetChanged();
                });
            }
        });
        ((ChooseCoverStyleRecycleView) findViewById(R.id.choose_style)).dealWithData(attaches, showType, style -> showType = style);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            // Passes the picked list itself, in tap order; it can be empty.
            callback.onCover(picked, showType);
            finish();
        });
    }
}
