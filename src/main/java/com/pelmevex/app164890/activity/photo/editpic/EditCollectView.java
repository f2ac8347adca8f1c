/*
 * Each page of the batch picture editor is a FrameLayout that stacks a full-size IMGView under two
 * bottom bars, only one of which is visible. The tool bar shows normally, and the clip bar
 * replaces it in CLIP mode. Tools change modes through changeMode, the one place that sets the
 * IMGView mode, swaps the bars, highlights the active tool and reports the mode. The page owner
 * calls setData first, and later commitEdit and then saveEdit, both of which use the file given to
 * setData.
 */
package com.pelmevex.app164890.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app164890.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app164890.activity.photo.editpic.core.IMGView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bitmap.BitmapUtil;
import callback.AddressResultCallback;
import config.AppConfig;

/**
 * One page of the batch picture editor: the picture in an IMGView with a bar of tools (doodle,
 * mosaic, clip, rotate, undo). Every change of the edit mode is reported, so the pager can stop
 * paging while a tool is active.
 */
public class EditCollectView extends FrameLayout {

    /**
     * Used as both the width and height limit when the picture is decoded in setData.
     */
    private static final int MAX_SIZE = 1024;

    private final IMGView imgView;
    private final LinearLayout toolBar;
    private final LinearLayout clipBar;
    /**
     * Null until setData runs; commitEdit and saveEdit need it set.
     */
    private FileEntity fileEntity;
    /**
     * May be null; changeMode checks it before reporting.
     */
    private AddressResultCallback<IMGMode> modeCallback;

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imgView = new IMGView(context);
        // Added first, so the bars added after it draw on top of the picture.
        addView(imgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        toolBar = newBar(context);
        // Order matters here: changeMode highlights tools by child index, 0 for Doodle and 1 for
        // Mosaic, so reordering these lines breaks the highlight.
        addTool(toolBar, "Doodle", v -> toggleMode(IMGMode.DOODLE));
        addTool(toolBar, "Mosaic", v -> toggleMode(IMGMode.MOSAIC));
        // Clip sets the mode instead of toggling it. The tool bar is hidden in CLIP mode, so
        // leaving it only happens through Cancel or Done.
        addTool(toolBar, "Clip", v -> changeMode(IMGMode.CLIP));
        addTool(toolBar, "Rotate", v -> imgView.rotate());
        addTool(toolBar, "Undo", v -> {
            // Only MOSAIC undoes mosaic strokes; any other mode, NONE included, undoes doodle
            // strokes.
            if (imgView.getMode() == IMGMode.MOSAIC) {
                imgView.undoMosaic();
            } else {
                imgView.undoDoodle();
            }
        });

        clipBar = newBar(context);
        addTool(clipBar, "Cancel", v -> {
            // The clip is cancelled or applied while still in CLIP mode, and only then is the mode
            // reset.
            imgView.cancelClip();
            changeMode(IMGMode.NONE);
        });
        addTool(clipBar, "Done", v -> {
            imgView.doClip();
            changeMode(IMGMode.NONE);
        });
        // Starts hidden, so only the tool bar shows until CLIP is chosen.
        clipBar.setVisibility(GONE);
    }

    private LinearLayout newBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // ARGB black with alpha 0x99 (153 of 255), so the picture shows through the bar.
        bar.setBackgroundColor(0x99000000);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Both bars sit at the bottom in the same place; visibility keeps them from overlapping.
        params.gravity = Gravity.BOTTOM;
        addView(bar, params);
        return bar;
    }

    private void addTool(LinearLayout bar, String text, OnClickListener listener) {
        // A 12 dp padding converted to pixels; at density 2.0 it is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView tool = new TextView(getContext());
        tool.setText(text);
        tool.setTextColor(Color.WHITE);
        tool.setGravity(Gravity.CENTER);
        tool.setPadding(0, padding, 0, padding);
        tool.setOnClickListener(listener);
        // Width 0 with weight 1 shares the bar equally, so five tools each get a fifth of its
        // width.
        bar.addView(tool, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void toggleMode(IMGMode mode) {
        // In DOODLE, pressing Doodle gives NONE, while pressing Mosaic switches straight to
        // MOSAIC.
        changeMode(imgView.getMode() == mode ? IMGMode.NONE : mode);
    }

    private void changeMode(IMGMode mode) {
        imgView.setMode(mode);
        boolean clipping = mode == IMGMode.CLIP;
        clipBar.setVisibility(clipping ? VISIBLE : GONE);
        toolBar.setVisibility(clipping ? GONE : VISIBLE);
        // Only Doodle and Mosaic can be highlighted, and each is highlighted only in its own mode;
        // every other tool is reset to white on each change.
        for (int i = 0; i < toolBar.getChildCount(); i++) {
            View tool = toolBar.getChildAt(i);
            tool.setSelected((i == 0 && mode == IMGMode.DOODLE) || (i == 1 && mode == IMGMode.MOSAIC));
            ((TextView) tool).setTextColor(tool.isSelected() ? 0xFFFFCC00 : Color.WHITE);
        }
        // Reported on every change, including Cancel, Done and commitEdit's reset to NONE.
        if (modeCallback != null) {
            modeCallback.getData(mode);
        }
    }

    /**
     * Loads the file's picture (at most 1024 px a side) and remembers where to report mode changes.
     */
    public void setData(Context context, FileEntity fileEntity, AddressResultCallback<IMGMode> modeCallback) {
        this.fileEntity = fileEntity;
        this.modeCallback = modeCallback;
        // Calling setData again reuses the page with a new file, picture and callback.
        imgView.setImageBitmap(BitmapUtil.loadBitmap(fileEntity.getPath(), MAX_SIZE, MAX_SIZE));
    }

    /**
     * Ends the current tool (an open clip frame is applied) and marks the file as edited when the
     * picture was changed.
     */
    public void commitEdit() {
        if (imgView.getMode() == IMGMode.CLIP) {
            imgView.doClip();
        }
        // The mode is left only when one is set, so the callback is not told NONE when nothing was
        // active.
        if (imgView.getMode() != IMGMode.NONE) {
            changeMode(IMGMode.NONE);
        }
        if (imgView.isEdited()) {
            // Only ever set to true here; a page with no changes leaves the flag as it was.
            fileEntity.setHasEdited(true);
        }
    }

    /**
     * Writes the edited picture as a JPEG into the image folder off the main thread, points the
     * file at it, and reports true on the main thread; false when it cannot be written.
     */
    public void saveEdit(AddressResultCallback<Boolean> result) {
        // The bitmap is taken on the calling thread before the worker starts, so the worker never
        // touches the view.
        final Bitmap bitmap = imgView.getResultBitmap();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(AppConfig.IMAGE_DIR);
            // The name is built from the current time in milliseconds, an underscore, the entity's
            // hash code and ".jpg", which keeps files from different pages and saves apart.
            File out = new File(dir, System.currentTimeMillis() + "_" + fileEntity.hashCode() + ".jpg");
            boolean saved = false;
            // With a null bitmap, or a folder that neither exists nor can be made, nothing is
            // written and false is reported.
            if (bitmap != null && (dir.isDirectory() || dir.mkdirs())) {
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    // Quality 100 is the least compression; compress itself returns false when the
                    // encoding fails.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } catch (IOException e) {
                    saved = false;
                }
            }
            final boolean ok = saved;
            // The path change and the callback both run on the main thread. The path moves only on
            // success, so a failure leaves the file pointing at its old picture.
            main.post(() -> {
                if (ok) {
                    fileEntity.setPath(out.getAbsolutePath());
                }
                result.getData(ok);
            });
        }).start();
    }
}
