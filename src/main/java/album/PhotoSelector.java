package album;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app164890.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import photoselect.PhotoSelectCallback;

/**
 * The one photo/video selection in progress: what the album may offer (media type, count,
 * camera), the labels the album shows, the files picked so far and who gets them at the end.
 * Configure it through the chained setters, then {@link #start}; the album and edit screens fill
 * {@link #selectedFiles} and call {@link #finishSelect()}.
 */
public class PhotoSelector {

    private static final PhotoSelector INSTANCE = new PhotoSelector();

    /** Files picked (and possibly edited) in the current selection. */
    public List<FileEntity> selectedFiles = new ArrayList<>();
    /** Whether a single picked picture goes on to the crop screen. */
    public boolean needCrop;

    /** -1 pictures and videos, 0 pictures only. */
    public int mediaType;
    public int maxCount = 9;
    public boolean singleSelect;
    public boolean allowCamera = true;
    public String cameraText;
    public String videoText;
    public String publishText;

    private PhotoSelectCallback resultCallback;

    private PhotoSelector() {
    }

    public static PhotoSelector getInstance() {
        return INSTANCE;
    }

    public PhotoSelector setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PhotoSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelector setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    public PhotoSelector setAllowCamera(boolean allowCamera) {
        this.allowCamera = allowCamera;
        return this;
    }

    public PhotoSelector setCameraText(String cameraText) {
        this.cameraText = cameraText;
        return this;
    }

    public PhotoSelector setVideoText(String videoText) {
        this.videoText = videoText;
        return this;
    }

    public PhotoSelector setPublishText(String publishText) {
        this.publishText = publishText;
        return this;
    }

    /** Clears the previous selection and opens the album; the result goes to callback. */
    public void start(Context context, PhotoSelectCallback callback) {
        this.resultCallback = callback;
        selectedFiles = new ArrayList<>();
        context.startActivity(new Intent(context, NewPhotoActivity.class));
    }

    /** Hands the selected files to the result callback, which is then dropped. */
    public void finishSelect() {
        PhotoSelectCallback callback = resultCallback;
        resultCallback = null;
        if (callback != null) {
            callback.onResult(new ArrayList<>(selectedFiles));
        }
    }
}
