/*
 * Keeps the picker settings in one process-wide instance. These are the preview switch, the isCorp
 * and isCorpPreview switches, the overall and per-type limits (all defaulting to 1), the
 * take-picture and single-selection flags, and the media type, which starts as IMAGE. Each setter
 * returns the instance, so calls chain, as in
 * getInstance().setType(ImagePicker.VIDEO).setMaxVideoCount(9). Values persist until set again.
 */
package net.torvetor.photopicker;

/**
 * 照片选择
 */
public class ImagePicker {
    private boolean isPreview =false;
    private boolean isCorp=false;
    private boolean isCorpPreview=false;
    private int maxCount=1;
    private int maxImageCount=1;
    private int maxGifCount=1;
    private int maxVideoCount=1;
    private boolean isTakePicture=false;
    private boolean isSingle = true;
    private static volatile ImagePicker instance;
    /**
     * Type codes that ImageController.getAlbumData and ImagePickerDomain.updateAlbum compare with
     * ==. Any value other than IMAGE, VIDEO or GIF makes those methods load all three kinds.
     */
    public static int ALL_SLIGEN=3;
    public static int IMAGE=0;
    public static int VIDEO=1;
    public static int ALL=2;
    public static int GIF=4;
    private int type=IMAGE;

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public ImagePicker setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
        return this;
    }

    public ImagePicker setMaxGifCount(int maxGifCount) {
        this.maxGifCount = maxGifCount;
        return this;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    public int getMaxGifCount() {
        return maxGifCount;
    }

    public ImagePicker setMaxVideoCount(int maxVideoCount) {
        this.maxVideoCount = maxVideoCount;
        return this;
    }

    public int getType() {
        return type;
    }

    public ImagePicker setType(int type) {
        this.type = type;
        return this;
    }



    public int getMaxCount() {
        return maxCount;
    }

    public boolean isTakePicture() {
        return isTakePicture;
    }

    public ImagePicker setTakePicture(boolean takePicture) {
        isTakePicture = takePicture;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public ImagePicker setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object. The second check, inside the lock, stops two threads that both passed the first
     * check from each creating one.
     */
    public static ImagePicker getInstance(){
        if(instance==null){
            synchronized (ImagePicker.class){
                if(instance==null){
                    instance=new ImagePicker();
                }
            }
        }
        return instance;
    }

    public ImagePicker setPreview(boolean preview) {
        isPreview = preview;
        return this;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public ImagePicker setCorp(boolean corp) {
        isCorp = corp;
        return this;
    }

    public boolean isCorp() {
        return isCorp;
    }

    public boolean isCorpPreview() {
        return isCorpPreview;
    }

    public ImagePicker setCorpPreview(boolean corpPreview) {
        isCorpPreview = corpPreview;
        return this;
    }
}
