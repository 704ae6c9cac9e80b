package net.torvetor.photopicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or pickable item: its kind (ImagePicker.IMAGE, VIDEO or GIF), its file path, its
 * modification time (seconds) and, for a video, its duration as "mm:ss".
 */
public class ImageModel implements Parcelable {
    private int type;
    private String originalPath;
    private long createTime;
    private String videoTime;

    public ImageModel() {
    }

    protected ImageModel(Parcel in) {
        type = in.readInt();
        originalPath = in.readString();
        createTime = in.readLong();
        videoTime = in.readString();
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(originalPath);
        dest.writeLong(createTime);
        dest.writeString(videoTime);
    }
}
