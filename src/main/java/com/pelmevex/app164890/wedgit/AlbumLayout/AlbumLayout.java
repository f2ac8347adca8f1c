/*
 * Arranges a list of image attachments into a three-column grid of ImageViews. setAttaches grows
 * or trims the child ImageViews to match the attachment count and requests layout. onMeasure
 * derives each cell's size from the measured width. onLayout places the cells row by row, starts
 * each image load and wires each cell's click to the listener with its index. The imageViews list
 * and the view's children are kept in the same order, so index i in both refers to the same cell
 * and to attaches.get(i).
 */
package com.pelmevex.app164890.wedgit.AlbumLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import listener.AlbumClickListener;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.AttachesEntity;
import com.wangjing.utilslibrary.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import com.wangjing.utilslibrary.DensityUtils;

public class AlbumLayout extends ViewGroup {
    /**
     * Gap between cells, used both horizontally and vertically: 8dp converted to pixels.
     */
    public final int spacing = DensityUtils.dp2px(getContext(), 8.0F);
    public List<ImageView> imageViews;
    public List<AttachesEntity> attaches;
    public Context context;
    /**
     * Height-to-width ratio of each cell; a 100px-wide cell becomes 111px tall after the int cast.
     */
    public static final float ASPECT_RATIO = 1.113F;
    public int itemWidth;
    public int itemHeight;
    public static final int COLUMNS = 3;
    public AlbumClickListener onAlbumClickListener;
    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        imageViews = new ArrayList<>();
    }
    public final void loadImage(ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.INSTANCE.loadImage(imageView,url,
                ImageOptions.Companion.builder()
                        .placeholder(R.color.color_c3c3c3)
                        .error(R.color.color_c3c3c3)
                        .build());
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rectangle of the current cell, starting at the top-left corner.
        int left = 0, top = 0, right = itemWidth, bottom = itemHeight;
        for (int i = 0; i < imageViews.size(); i++) {
            //测量孩子的大小
            final View childView = imageViews.get(i);
            childView.measure(itemWidth, itemHeight);
            //布局孩子的位置
            childView.layout(left, top, right, bottom);
            //如果是第三列 就换行
            if (i % COLUMNS == COLUMNS - 1) {
                left = 0;
                right = itemWidth;
                // The next row starts one item height plus one spacing lower.
                top += spacing + itemHeight;
                bottom = top + itemHeight;
            } else {
                // With itemWidth 100 and spacing 24, the three columns start at x 0, 124 and 248.
                left += spacing + itemWidth;
                right = left + itemWidth;
            }
            //相当于动态设置imageview的iv
            if (attaches.get(i) != null) {
                loadImage((ImageView)childView, attaches.get(i).getUrl());
            }
            // Copy of i captured by the click listener, so each cell reports its own index.
            final int position = i;
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAlbumClickListener.onAlbumClick(position);
                }
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The two gaps between three columns are subtracted before splitting; width 1080 with
        // spacing 24 gives (1080-48)/3 = 344, and the height becomes (int)(344*1.113) = 382.
        itemWidth = (getMeasuredWidth() - spacing * 2) / 3;
        itemHeight = (int) (itemWidth * ASPECT_RATIO);
        // Row count is the ceiling of children/3; 4 children give 3/3+1 = 2 rows, so the height is
        // 2*382+24 = 788. With no children, -1/3 truncates to 0, so the view is still one row
        // tall.
        final int h = (imageViews.size() - 1) / 3 + 1;
        setMeasuredDimension(getMeasuredWidth(), h * itemHeight + (h - 1) * spacing);
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
        // When there are more attachments than views, the missing ImageViews are created and
        // appended at the end.
        if (attaches != null && attaches.size() > imageViews.size()) {
            final int count = attaches.size() - imageViews.size();
            for (int i = 0; i < count; i++) {
                final ImageView imageView = new ImageView(context);
                imageViews.add(imageView);
                addView(imageView);
            }
        } else {
            // Otherwise the surplus views are removed from the end; startIndex is the number to
            // remove, which is every view when attaches is null. For example, 5 views and 2
            // attachments remove indices 4, 3 and 2.
            try {
                int lastSize = imageViews.size();
                int startIndex = imageViews.size();
                if (attaches != null) {
                    startIndex = imageViews.size() - attaches.size();
                }
                for (int i = 0; i < startIndex; i++) {
                    // Removes the same index from the children and from the list; this relies on
                    // the children being exactly the imageViews, in order.
                    removeViewAt(lastSize - i - 1);
                    imageViews.remove(lastSize - i - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Triggers a new measure and layout, so onLayout binds the new attachments to the cells.
        requestLayout();
    }
    public void setOnAlbumClickListener(AlbumClickListener onAlbumClickListener) {
        this.onAlbumClickListener = onAlbumClickListener;
    }
}
