package net.torvetor.photopicker.bean;

/**
 * One album (media bucket): its name, how many items it holds and the path of the item used as
 * its cover.
 */
public class AlbumModel {
    private String name;
    private int count;
    private String recent;

    public AlbumModel(String name) {
        this.name = name;
    }

    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void increaseCount() {
        count++;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    /**
     * The label shown in the album list; a bucket without a name shows as "".
     */
    public String show() {
        return name == null ? "" : name;
    }
}
