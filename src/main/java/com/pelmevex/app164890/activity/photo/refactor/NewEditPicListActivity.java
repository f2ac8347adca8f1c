/*
 * Lets the user edit each picture chosen in the shared PhotoSelector, one per pager page, and then
 * saves the edits and moves on. init builds the pager over PhotoSelector's selectedFiles and sets
 * the offscreen limit to the file count, so every page is created and cached, which the adapter's
 * saveAll relies on. Commit runs saveAll; on success a single picture goes to NewCropImageActivity
 * when needCrop is set, otherwise the selection is finished, and on failure a toast is shown. The
 * finish layout behaves like the back key.
 */
package com.pelmevex.app164890.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.photo.NewCropImageActivity;
import com.pelmevex.app164890.wedgit.EditPicViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import album.PhotoSelector;

public class NewEditPicListActivity extends BaseActivity {

    public Button commitButton;
    public RelativeLayout finishLayout;
    public EditPicViewPager viewPager;
    public EditPicListViewPageAdapter adapter;

    /**
     * Gives the anonymous listeners the activity's mContext from BaseActivity.
     */
    public static Context contextOf(NewEditPicListActivity activity) {
        return activity.mContext;
    }

    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = (EditPicViewPager) findViewById(R.id.viewpager);
        commitButton = (Button) findViewById(R.id.btn_commit);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);

        List<FileEntity> fileEntities = PhotoSelector.getInstance().selectedFiles;
        // Example: with 4 files the pager keeps up to 4 pages alive on each side of the current
        // one, so all 4 pages are instantiated and kept.
        viewPager.setOffscreenPageLimit(fileEntities.size());
        // The adapter receives the same list object PhotoSelector holds, not a copy made here.
        adapter = new EditPicListViewPageAdapter(this, fileEntities, viewPager);
        viewPager.setAdapter(adapter);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.saveAll(new callback.AddressResultCallback<Boolean>() {
                    @Override
                    public void getData(Boolean data) {
                        if (data) {
                            // A single picture goes on to cropping when cropping is requested
                            if (PhotoSelector.getInstance().needCrop && PhotoSelector.getInstance().selectedFiles.size() == 1) {
                                startActivity(new Intent(contextOf(NewEditPicListActivity.this), NewCropImageActivity.class));
                            } else {
                                // Reached for several pictures, or for one when needCrop is false.
                                PhotoSelector.getInstance().finishSelect();
                            }
                        } else {
                            // Shown when any edited picture failed to save; the user stays on this
                            // screen and can commit again.
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

}
