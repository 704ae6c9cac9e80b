/*
 * Public string key constants named for preview requests (iscorp, album, position) and for the
 * preview result's path.
 */
package net.torvetor.photopicker;

public class ImageSelectorConfig {
    public static final String PREVIEW_REQUEST_ISCORP="iscorp";
    public static final String PREVIEW_REQUEST_ALBUM="album";
    public static final String PREVIEW_REQUEST_POSITION="position";
    public static final String PREVIEW_RESULT_FILE_PATH="path";



}
