/*
 * Describes one picked picture or video for upload, with plain getters and setters except for the
 * upload state. setUploadState stores the new state and then, if a listener is attached, calls
 * onUploadStateChange with this entity, so the listener reads the already updated state. This
 * class itself never calls onProgressUpdate; that is left to whoever drives the upload.
 */
package com.qianfanyun.base.entity.photo;

import com.qianfanyun.base.entity.common.FileResponse;

import java.io.Serializable;

/**
 * A picture (type 0) or video (type 2) picked for upload. uploadState 2 means uploaded; fileResponse and
 * coverImageResponse then say where the file and the video's cover went. hasEdited marks a picture changed in
 * the editor.
 */
public class FileEntity implements Serializable {

    private String path;
    private int type;
    private int width;
    private int height;
    /**
     * This is the local cover of a video, kept apart from path. Its upload result is stored in
     * coverImageResponse, not in fileResponse.
     */
    private String coverImage;
    private int uploadState;
    private FileResponse fileResponse;
    private FileResponse coverImageResponse;
    private boolean hasEdited;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        // The field is assigned before notifying. The listener receives this entity, so calling
        // getUploadState inside onUploadStateChange already returns the new value.
        this.uploadState = uploadState;
        // With no listener, the state just changes silently. Setting the same state twice still
        // notifies twice, because nothing compares old and new values.
        if (uploadListener != null) {
            uploadListener.onUploadStateChange(this);
        }
    }

    /** Told of upload state and progress changes; not carried when the entity is serialized. */
    public interface UploadListener {
        void onUploadStateChange(FileEntity fileEntity);

        void onProgressUpdate(double progress);
    }

    /**
     * Only one listener is held, and a new call replaces the old one. After deserialization this
     * field is null, so no notifications follow until setUploadListener is called again.
     */
    private transient UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public FileResponse getFileResponse() {
        return fileResponse;
    }

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public FileResponse getCoverImageResponse() {
        return coverImageResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }
}
