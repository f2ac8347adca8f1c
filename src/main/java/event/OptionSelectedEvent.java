package event;

import com.pelmevex.app164890.entity.my.BasicInfoEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

/**
 * Posted on the app bus when a profile option was chosen or a profile item changed. The type says
 * which item it is; the other fields carry what that type needs (shown text, option value, a photo
 * or the photo list, the voice intro, the basic info).
 */
public class OptionSelectedEvent {

    private int type;
    private String text;
    private int value;
    private String localPath;
    private PhotoInfoEntity photo;
    private List<PhotoInfoEntity> photos;
    private AudioInfoEntity audio;
    private BasicInfoEntity basicInfoEntity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public PhotoInfoEntity getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoInfoEntity photo) {
        this.photo = photo;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public BasicInfoEntity getBasicInfoEntity() {
        return basicInfoEntity;
    }

    public void setBasicInfoEntity(BasicInfoEntity basicInfoEntity) {
        this.basicInfoEntity = basicInfoEntity;
    }
}
