/*
 * Pages through photos and builds one new ImageView per page that loads the photo's big URL. That
 * view is itself the page key: it is added in instantiateItem, removed in destroyItem and matched
 * by identity. When showMenu is set, a long press opens a one-item menu whose pick calls onMenu
 * with 0.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app164890.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dating photos full size, one a page; with the menu, a long press offers the album (action 0). */
public class DatingBigPhotoAdapter extends PagerAdapter {

    private final Context context;
    private final boolean showMenu;
    private final Function1<Integer, Unit> onMenu;
    /**
     * The adapter keeps its own copy. setData clears and refills it, so the caller's list is not
     * kept, and a null list makes addAll throw.
     */
    private final List<PhotoInfoEntity> photos = new ArrayList<>();

    public DatingBigPhotoAdapter(Context context, boolean showMenu, Function1<Integer, Unit> onMenu) {
        this.context = context;
        this.showMenu = showMenu;
        this.onMenu = onMenu;
    }

    public void setData(List<PhotoInfoEntity> list) {
        photos.clear();
        photos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        ImageLoader.INSTANCE.loadImage(image, photos.get(position).getBig_url());
        // Without the menu no long-press listener is set, so long presses get the view's default
        // handling.
        if (showMenu) {
            image.setOnLongClickListener(v -> {
                MenuDialog menu = new MenuDialog(context);
                menu.addItem("查看相册", () -> onMenu.invoke(0));
                menu.show();
                // Returning true consumes the long press.
                return true;
            });
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matching by identity works because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }
}
