/*
 * A vertical list of four cover styles, built from a post's attachments: none, single image, three
 * images and video. dealWithData enables each style according to what the attachments allow, marks
 * the selected one and binds the list. Tapping an enabled row moves the selection to it and
 * reports its style number to the listener. The rows and the listener are replaced on every call.
 */
package com.pelmevex.app164890.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.newforum.entity.CoverStyleEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recycleview_choose_style;
    private BaseQuickAdapter chooseStyleAdapter;
    private ChooseStyleListener listener;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = findViewById(R.id.recycleview_choose_style);
    }

    /**
     * Style numbers 0 to 3 match the row order, and a selectedStyle outside that range leaves no
     * row marked. For example, two images and no video enable only the no-image and single-image
     * rows. Three attachments, one of them type 2, enable all four rows.
     */
    public void dealWithData(List<CommonAttachEntity> data, int selectedStyle, ChooseStyleListener listener) {
        this.listener = listener;
        List<CoverStyleEntity> coverStyleEntities = new ArrayList<>();
        CoverStyleEntity style0Entity = new CoverStyleEntity();
        style0Entity.name = "无图模式";
        style0Entity.isEnable = true;
        style0Entity.style = 0;
        style0Entity.isSelect = false;
        // isEnable is not set here for styles 1 to 3, so they keep the entity's default unless the
        // attachment checks below enable them.
        CoverStyleEntity style1Entity = new CoverStyleEntity();
        style1Entity.style = 1;
        style1Entity.name = "单图模式";
        style1Entity.isSelect = false;
        CoverStyleEntity style2Entity = new CoverStyleEntity();
        style2Entity.style = 2;
        style2Entity.name = "三图模式";
        style2Entity.isSelect = false;
        CoverStyleEntity style3Entity = new CoverStyleEntity();
        style3Entity.style = 3;
        style3Entity.name = "视频模式";
        style3Entity.isSelect = false;

        if (0 == selectedStyle) {
            style0Entity.isSelect = true;
        }
        if (1 == selectedStyle) {
            style1Entity.isSelect = true;
        }
        if (2 == selectedStyle) {
            style2Entity.isSelect = true;
        }
        if (3 == selectedStyle) {
            style3Entity.isSelect = true;
        }
        style0Entity.isEnable = true;
        // Single image needs at least one attachment and three images needs three or more,
        // counting attachments of any type.
        if (data.size() > 0) {
            style1Entity.isEnable = true;
        }
        if (data.size() >= 3) {
            style2Entity.isEnable = true;
        }
        // Video is enabled if any attachment has type 2. The loop keeps going after a match, which
        // gives the same result.
        for (CommonAttachEntity attachEntity : data) {
            if (attachEntity.getType() == 2) { //==2表示视频
                style3Entity.isEnable = true;
            }
        }
        coverStyleEntities.add(style0Entity);
        coverStyleEntities.add(style1Entity);
        coverStyleEntities.add(style2Entity);
        coverStyleEntities.add(style3Entity);

        // Only the first call creates the adapter and binds a list to it; later calls replace the
        // adapter's rows with the new list and ask it to redraw.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(layoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, coverStyleEntities) {

                @Override
                public void convert(@NonNull BaseView helper, CoverStyleEntity item) {
                    // indexOf finds this row's position in the adapter data, and only the last row
                    // hides its bottom divider.
                    if (getData().indexOf(item) == getData().size() - 1) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);
                    TextView textView = helper.getView(R.id.iv_name);
                    // A disabled row is still shown, but dimmed to half opacity, and its tap
                    // handler returns at once.
                    if (item.isEnable) {
                        textView.setAlpha(1f);
                    } else {
                        textView.setAlpha(0.5f);
                    }
                    // The listener captures this row's item, so a tap acts on the entity the row
                    // was last bound to.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isEnable) {
                                return;
                            }
                            // Clears every mark before setting the tapped row, which leaves
                            // exactly one row selected, then redraws all rows before notifying the
                            // listener.
                            for (CoverStyleEntity coverStyleEntity : getData()) {
                                coverStyleEntity.isSelect = false;
                            }
                            item.isSelect = true;
                            notifyDataSetChanged();
                            if (ChooseCoverStyleRecycleView.this.listener != null) {
                                ChooseCoverStyleRecycleView.this.listener.getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            // Clearing and refilling the adapter's own list keeps the adapter bound, and the
            // entities from the previous call are dropped.
            chooseStyleAdapter.getData().clear();
            chooseStyleAdapter.getData().addAll(coverStyleEntities);
            chooseStyleAdapter.notifyDataSetChanged();
        }
    }

    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
