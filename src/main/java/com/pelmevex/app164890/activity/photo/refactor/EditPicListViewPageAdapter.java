/*
 * Supplies one photo-editing page per FileEntity to an EditPicViewPager and saves the edits of all
 * pages in one call. Each page view is built once, cached in a SparseArray by position, and handed
 * back whenever the pager re-adds that position, so a page keeps its edit state while off screen.
 * Each page reports its current IMGMode, and swiping is turned off while any mode other than NONE
 * is active. saveAll reads the cache for every position, so every page must have been instantiated
 * before it is called.
 */
package com.pelmevex.app164890.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app164890.activity.photo.editpic.EditCollectView;
import com.pelmevex.app164890.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app164890.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public class EditPicListViewPageAdapter extends PagerAdapter {

    /**
     * Keyed by page position; destroyItem never removes entries, so a page built once is reused
     * for the adapter's lifetime.
     */
    public SparseArray<View> views;
    public Context context;
    public List<FileEntity> files;
    public EditPicViewPager viewPager;

    public EditPicListViewPageAdapter(Context context,
                                      List<FileEntity> files,
                                      EditPicViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.viewPager = viewPager;
        // The file count is only an initial capacity; the array starts empty and is filled lazily
        // by instantiateItem.
        views = new SparseArray<>(files.size());
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returning the cached view instead of a new one keeps edits made on a page that was
        // scrolled away.
        View view = views.get(position);
        if (view == null) {
            view = createPageView(position);
            views.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view from the pager only; the cached copy stays in views for the next
        // instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on
        // notifyDataSetChanged, which then gets the same cached views back.
        return POSITION_NONE;
    }

    public final View createPageView(int position) {
        EditCollectView view = new EditCollectView(context);
        // Paging is only allowed while no edit mode is active
        view.setData(context, files.get(position), new callback.AddressResultCallback<IMGMode>() {
            @Override
            public void getData(IMGMode data) {
                if (data == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return view;
    }

    /**
     * Fields rather than locals so the anonymous save callbacks can update them; saveAll resets
     * both at the start of each run.
     */
    public int finishedCount = 0;
    public int editCount = 0;

    /**
     * With 3 files of which 2 are edited, editCount is 2, a non-cancelable dialog is shown, and
     * true is reported when the second success arrives. If one save fails, false is reported at
     * once; finishedCount can then reach at most 1, so a later success can never report true as
     * well.
     */
    public void saveAll(callback.AddressResultCallback<Boolean> result) {
        finishedCount = 0;
        editCount = 0;
        for (int i = 0; i < files.size(); i++) {
            EditCollectView view = (EditCollectView) views.get(i);
            // Edits are committed on every page before any hasEdited flag is read by the counting
            // loop below.
            view.commitEdit();
        }
        for (int i = 0; i < files.size(); i++) {
            FileEntity fileEntity = files.get(i);
            if (fileEntity.isHasEdited()) {
                editCount++;
            }
        }
        if (editCount > 0) {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("正在加载...");
            dialog.setCancelable(false);
            dialog.show();
            // A one-element array so the anonymous callbacks can change it; it keeps a second
            // failure from dismissing the dialog and reporting false again.
            final boolean[] failed = {false};

            for (int i = 0; i < files.size(); i++) {
                FileEntity fileEntity = files.get(i);
                if (fileEntity.isHasEdited()) {
                    EditCollectView view = (EditCollectView) views.get(i);
                    view.saveEdit(new callback.AddressResultCallback<Boolean>() {
                        @Override
                        public void getData(Boolean data) {
                            if (data) {
                                // Report success once every edited picture has been saved
                                if (++finishedCount == editCount) {
                                    dialog.dismiss();
                                    result.getData(true);
                                }
                            } else if (!failed[0]) {
                                // The first failed save reports false without waiting for the other saves.
                                failed[0] = true;
                                dialog.dismiss();
                                result.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            // No edited files: true is reported at once, without showing a dialog or calling
            // saveEdit.
            result.getData(true);
        }
    }
}
