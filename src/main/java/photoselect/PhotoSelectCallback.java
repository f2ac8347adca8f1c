package photoselect;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * Receives the files picked in the album when the selection is finished.
 */
public interface PhotoSelectCallback {
    void onResult(List<FileEntity> files);
}
