/*
 * Reads images, GIFs and videos from the Android MediaStore through a ContentResolver. It builds
 * two kinds of list: ImageModel lists for a single bucket or for all buckets, and AlbumModel lists
 * that group rows by bucket display name with a count and a sample path. getAlbumData is the entry
 * point for item lists: for each media type it picks either the all-bucket loader or the
 * single-bucket loader, then sorts the merged result newest first. Each item loader stores the
 * model it was given in currentAlbum, so getCurrentAlbumModel reports the album of the latest
 * load. Every loader closes its cursor on both the empty path and the filled path.
 */
package net.torvetor.photopicker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.torvetor.framework.utils.StringUtil;
import net.torvetor.photopicker.bean.AlbumModel;
import net.torvetor.photopicker.bean.ImageModel;

public class ImageController {

    /**
     * Obtained once from the constructor's Context; the Context itself is not kept.
     */
    private ContentResolver resolver;
    /**
     * The album last passed to any item loader. It stays null until one of them has run, and in
     * the merged case of getAlbumData it is written three times with the same model.
     */
    private AlbumModel currentAlbum;

    public ImageController(Context context) {
        resolver = context.getContentResolver();
    }

    public AlbumModel getCurrentAlbumModel() {
        return currentAlbum;
    }

    /**
     * Integer division drops the sub-second remainder, and the hour field appears only when
     * nonzero and is not zero-padded. For example, 3725000 ms gives total 3725, h 1, m 2, s 5, and
     * the text "1:02:05".
     */
    private static String formatDuration(long ms) {
        long total = ms / 1000;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        if (h > 0) return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * 获得所有GIF图
     */
    public List<ImageModel> getAllGIF(AlbumModel model) {
        // The query sorts GIFs across all buckets newest first, but the loop starts at the last
        // row and steps backwards, so this list runs from oldest to newest. No size filter applies
        // here, unlike in getGIF.
        currentAlbum = model;
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_MODIFIED},
                MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/gif"},
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
        // On a fresh cursor, moveToNext lands on the first row and returns false when nothing
        // matched, which sends empty results to the else branch with an empty list.
        if (cursor != null && cursor.moveToNext()) {
            List<ImageModel> list = new ArrayList<>();
            // Jumping to the last row before the do-while means the first pass reads the last row,
            // and moveToPrevious then ends the walk after row 0.
            cursor.moveToLast();
            do {
                ImageModel image = new ImageModel();
                image.setType(ImagePicker.GIF);
                image.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                // Files.FileColumns.DATE_MODIFIED and Images.Media.DATE_MODIFIED both come from
                // MediaColumns, so this reads the same column that the projection requested.
                image.setCreateTime(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                list.add(image);
            } while (cursor.moveToPrevious());
            cursor.close();
            return list;
        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * Every non-GIF image across all buckets, read forward from a newest-first query, so the list
     * keeps newest-first order. No size filter drops small files here. A null cursor yields an
     * empty list.
     */
    public List<ImageModel> getAllPicture(AlbumModel model) {
        currentAlbum = model;
        List<ImageModel> list = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE
        };
        String[] selectArgs = new String[]{
                "image/gif"
        };
        // The single placeholder binds to image/gif, so the selection keeps every MIME type except
        // GIF.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.MIME_TYPE + "!=?", selectArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageModel image = new ImageModel();
                image.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                image.setCreateTime(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                image.setType(ImagePicker.IMAGE);
                list.add(image);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Videos of any MIME type across all buckets, read forward newest first. Three filters follow,
     * and a row must pass all of them to be listed.
     */
    public List<ImageModel> getAllVideo(AlbumModel model) {
        currentAlbum = model;
        List<ImageModel> list = new ArrayList<>();
        String[] videoProjection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED
        };
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                // Files of 1024 bytes or less are skipped; this bound is inclusive, while the
                // album counters skip only sizes below 1024.
                if (size <= 1024) continue;
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                int time = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                // Zero-duration rows are skipped, so no entry is listed with the text "00:00".
                if(time==0) continue;
                // Rows whose DATA path fails StringUtil.isString are also skipped.
                if (!StringUtil.isString(path)) continue;
                ImageModel image = new ImageModel();
                image.setType(ImagePicker.VIDEO);
                image.setCreateTime(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                image.setOriginalPath(path);
                // DURATION is in milliseconds, and formatDuration turns it into minutes and
                // seconds, with hours when needed; for example, 75000 gives "01:15".
                // Locale.US keeps the digits ASCII.
                image.setVideoTime(formatDuration(time));
                list.add(image);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 得到相册
     */
    public List<AlbumModel> getAlbums() {
        // Groups JPEG and PNG rows (image/jpeg, image/jpg, image/png) by bucket display name. The
        // map finds an album already seen, and the list keeps the order in which buckets are first
        // met. Because sortOrder is null, row order is the provider's, and the walk runs from the
        // last row to the first. Each album's sample path is therefore the first row met for that
        // bucket in this reverse walk.
        List<AlbumModel> list = new ArrayList<>();
        Map<String, AlbumModel> map = new HashMap<>();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        Media.DATA, Media.BUCKET_DISPLAY_NAME, Media.SIZE
                },
                Media.MIME_TYPE + "=? or " + Media.MIME_TYPE + "=? or " + Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/jpg", "image/png"},
                null
        );
        if (cursor != null && cursor.moveToNext()) {
            cursor.moveToLast();
            do {
                int size = cursor.getInt(cursor.getColumnIndex(Media.SIZE));
                // Inside a do-while, continue jumps to the moveToPrevious condition, so a small
                // file is skipped without ending the walk. A file of exactly 1024 bytes is still
                // counted.
                if (size < 1024) continue;
                // HashMap accepts a null key, so rows with no bucket name are grouped into one
                // album whose name is null.
                String name = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
                // For example, the walk order Camera, Screenshots, Camera yields [Camera count 2,
                // Screenshots count 1], with Camera's path taken from the first Camera row.
                if (map.keySet().contains(name)) {
                    map.get(name).increaseCount();
                } else {
                    AlbumModel album = new AlbumModel(name, 1, cursor.getString(
                            cursor.getColumnIndex(Media.DATA)));
                    map.put(name, album);
                    list.add(album);
                }
            } while (cursor.moveToPrevious());
            cursor.close();
            return list;
        }
        if (cursor != null) cursor.close();
        return new ArrayList<>();
    }

    /**
     * 得到视频
     */
    public List<AlbumModel> getAlbumsVideo() {
        // The same grouping, applied to video/mp4 rows in the video table. The Images.Media column
        // constants used here resolve to the same MediaColumns names that the video table uses.
        List<AlbumModel> list = new ArrayList<>();
        Map<String, AlbumModel> map = new HashMap<>();
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        Media.DATA, Media.BUCKET_DISPLAY_NAME, Media.SIZE
                },
                Media.MIME_TYPE + "=?",
                new String[]{"video/mp4"},
                null
        );
        if (cursor != null && cursor.moveToNext()) {
            cursor.moveToLast();
            do {
                long size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
                if (size < 1024) continue;
                String name = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
                if (map.keySet().contains(name)) {
                    map.get(name).increaseCount();
                } else {
                    AlbumModel album = new AlbumModel(name, 1, cursor.getString(
                            cursor.getColumnIndex(Media.DATA)));
                    map.put(name, album);
                    list.add(album);
                }

            } while (cursor.moveToPrevious());
            cursor.close();
            return list;
        }
        if (cursor != null) cursor.close();
        return new ArrayList<>();
    }

    /**
     * 得到所有gif
     */
    public List<AlbumModel> getAlbumsGif() {
        // The same grouping, applied to image/gif rows; this list feeds the GIF branch of
        // ImagePickerDomain.
        List<AlbumModel> list = new ArrayList<>();
        Map<String, AlbumModel> map = new HashMap<>();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        Media.DATA, Media.BUCKET_DISPLAY_NAME, Media.SIZE
                },
                Media.MIME_TYPE + "=?",
                new String[]{"image/gif"},
                null
        );
        if (cursor != null && cursor.moveToNext()) {
            cursor.moveToLast();
            do {
                int size = cursor.getInt(cursor.getColumnIndex(Media.SIZE));
                if (size < 1024) continue;
                String name = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
                if (map.keySet().contains(name)) {
                    map.get(name).increaseCount();
                } else {
                    AlbumModel album = new AlbumModel(name, 1, cursor.getString(
                            cursor.getColumnIndex(Media.DATA)));
                    map.put(name, album);
                    list.add(album);
                }

            } while (cursor.moveToPrevious());
            cursor.close();
            return list;
        }
        if (cursor != null) cursor.close();
        return new ArrayList<>();
    }

    /**
     * 得到相册下的所有图片---gif
     */
    public List<ImageModel> getGIF(AlbumModel model) {
        // GIFs from the one bucket named by the model. With a null sortOrder, the order comes from
        // the provider, and the walk goes from the last row to the first.
        currentAlbum = model;
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DATE_MODIFIED},
                MediaStore.Images.Media.MIME_TYPE + "=? and " +
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{"image/gif", model.getName()},
                null);
        if (cursor != null && cursor.moveToNext()) {
            List<ImageModel> list = new ArrayList<>();
            cursor.moveToLast();
            do {
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // The bound is inclusive: a GIF of exactly 1024 bytes is left out.
                if (size <= 1024) continue;
                ImageModel image = new ImageModel();
                image.setType(ImagePicker.GIF);
                image.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                image.setCreateTime(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                list.add(image);
            } while (cursor.moveToPrevious());
            cursor.close();
            return list;
        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * 得到相册下的所有图片---video
     */
    public List<ImageModel> getVideo(AlbumModel model) {
        // MP4 videos from one bucket. The query sorts ascending by modification time and the walk
        // starts at the last row, so the list comes out newest first.
        currentAlbum = model;
        String[] videoProjection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED
        };
        Cursor cursor = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection,
                MediaStore.Video.Media.MIME_TYPE + "=?" +
                        " AND " +
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{"video/mp4", model.getName()},
                MediaStore.Video.Media.DATE_MODIFIED
        );
        if (cursor != null && cursor.moveToNext()) {
            List<ImageModel> list = new ArrayList<>();
            cursor.moveToLast();
            do {
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                if (size <= 1024) continue;
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                int time = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                // Zero-duration rows and rows whose path fails StringUtil.isString are dropped, as
                // in getAllVideo.
                if(time==0) continue;
                if (!StringUtil.isString(path)) continue;
                ImageModel image = new ImageModel();
                image.setType(ImagePicker.VIDEO);
                image.setCreateTime(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                image.setOriginalPath(path);
                image.setVideoTime(formatDuration(time));
                list.add(image);
            } while (cursor.moveToPrevious());
            cursor.close();
            return list;
        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * 得到相册下的所有图片---jpg,png
     */
    public List<ImageModel> getAlbum(AlbumModel model) {
        // Non-GIF images from one bucket. The ascending query combined with the reverse walk gives
        // newest-first order.
        currentAlbum = model;
        String[] projection = new String[]{
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE
        };
        // This order must match the selection: the bucket name binds to the first ? and image/gif
        // to the second.
        String[] selectArgs = new String[]{
                model.getName(), "image/gif"
        };
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ? and " + MediaStore.Images.Media.MIME_TYPE + " != ?",
                selectArgs, MediaStore.Files.FileColumns.DATE_MODIFIED);
        if (cursor != null && cursor.moveToNext()) {
            List<ImageModel> list = new ArrayList<>();
            cursor.moveToLast();
            do {
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // Files of 1024 bytes or less are dropped, unlike in getAllPicture, which keeps
                // every size.
                if (size <= 1024) continue;
                ImageModel image = new ImageModel();
                image.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                image.setCreateTime(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                list.add(image);
            } while (cursor.moveToPrevious());
            cursor.close();
            return list;
        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * Any type other than IMAGE, VIDEO or GIF, for example ALL (2) or ALL_SLIGEN (3), reaches the
     * last branch, which merges images, videos and GIFs.
     */
    public List<ImageModel> getAlbumData(AlbumModel model, int type) {
        List<ImageModel> list = new ArrayList<>();
        if (type == ImagePicker.IMAGE) {
            // The model and its name must be non-null, since equals is called on the name. Only
            // the exact name 全部 selects the all-bucket loaders.
            if (model.getName().equals("全部")) {
                list.addAll(getAllPicture(model));
            } else {
                list.addAll(getAlbum(model));
            }
        } else if (type == ImagePicker.VIDEO) {
            if (model.getName().equals("全部")) {
                list.addAll(getAllVideo(model));
            } else {
                list.addAll(getVideo(model));
            }
        } else if (type == ImagePicker.GIF) {
            if (model.getName().equals("全部")) {
                list.addAll(getAllGIF(model));
            } else {
                list.addAll(getGIF(model));
            }
        } else {
            if (model.getName().equals("全部")) {
                list.addAll(getAllPicture(model));
                list.addAll(getAllVideo(model));
                list.addAll(getAllGIF(model));
            } else {
                list.addAll(getAlbum(model));
                list.addAll(getVideo(model));
                list.addAll(getGIF(model));
            }

        }
        // Sorts by createTime descending. For items with times 100 and 200, o2 minus o1 is
        // positive, so the 200 item comes first. Collections.sort is stable, so items with equal
        // times keep their load order: images, then videos, then GIFs.
        Collections.sort(list, (o1, o2) -> (int) (o2.getCreateTime() - o1.getCreateTime()));
        return list;
    }
}
