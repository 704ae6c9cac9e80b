/*
 * Runs ImageController's MediaStore queries on the RxJava io scheduler and hands the results to
 * listener callbacks on the Android main thread. It serves albums for a single media type,
 * filtered of empty entries, or for all types merged by bucket name. It also serves item lists for
 * one album. Errors reach only printStackTrace, so a failed load never calls the listener. One
 * instance and one controller serve the whole process, so currentAlbum is shared by every caller.
 */
package net.torvetor.photopicker;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.torvetor.framework.utils.StringUtil;
import net.torvetor.photopicker.bean.AlbumModel;
import net.torvetor.photopicker.bean.ImageModel;

/**
 * 图片选择操作
 */
public class ImagePickerDomain {

    /**
     * Created by the first getInstance call and kept from then on.
     */
    private static ImagePickerDomain instance;
    private ImageController controller;

    private ImagePickerDomain(Context context) {
        controller = new ImageController(context);
    }

    /**
     * Only the first call's Context is used, to create the controller. Later calls return the same
     * instance and ignore their argument.
     */
    public static ImagePickerDomain getInstance(Context context) {
        if (instance == null) {
            synchronized (ImagePickerDomain.class) {
                if (instance == null)
                    instance = new ImagePickerDomain(context);
            }
        }
        return instance;
    }

    public AlbumModel getCurrentAlbumModel() {
        return controller.getCurrentAlbumModel();
    }

    /**
     * Loads the image, video and GIF album lists and merges them by bucket name, keeping
     * first-seen order across the three lists in that sequence. No empty-name or zero-count
     * filtering happens here.
     */
    public void all(OnLocalAlbumListener listener) {
        Observable.create(emitter -> {
            List<AlbumModel> list = controller.getAlbums();
            List<AlbumModel> video = controller.getAlbumsVideo();
            List<AlbumModel> gif = controller.getAlbumsGif();
            List<String> names = new ArrayList<>();
            for (AlbumModel model : list) {
                if (names.contains(model.getName())) continue;
                names.add(model.getName());
            }
            for (AlbumModel model : video) {
                if (names.contains(model.getName())) continue;
                names.add(model.getName());
            }
            for (AlbumModel model : gif) {
                if (names.contains(model.getName())) continue;
                names.add(model.getName());
            }
            List<AlbumModel> models = new ArrayList<>();
            // For each name, the counts from all three lists are summed, and the sample path comes
            // from the first list holding that name. For example, Camera with 3 images and 2
            // videos becomes count 5 with the image album's path.
            for (String name : names) {
                int count = 0;
                String recent = null;
                for (AlbumModel model : list) {
                    if (name.equals(model.getName())) {
                        count += model.getCount();
                        recent = recent == null ? model.getRecent() : recent;
                    }
                }
                for (AlbumModel model : video) {
                    if (name.equals(model.getName())) {
                        count += model.getCount();
                        recent = recent == null ? model.getRecent() : recent;
                    }
                }
                for (AlbumModel model : gif) {
                    if (name.equals(model.getName())) {
                        count += model.getCount();
                        recent = recent == null ? model.getRecent() : recent;
                    }
                }
                models.add(new AlbumModel(name, count, recent));
            }
            emitter.onNext(models);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The unchecked cast holds because the emitter only ever sends the merged
                    // album list.
                    List<AlbumModel> list = (List<AlbumModel>) o;
                    listener.onAlbumLoaded(list);
                }, Throwable::printStackTrace);
    }

    /**
     * The IMAGE, VIDEO and GIF types each load one album list. Any other type is passed to all,
     * whose result skips the filtering done in these branches.
     */
    public void updateAlbum(int type, OnLocalAlbumListener listener) {
        if (type == ImagePicker.IMAGE) {
            Observable.create(emitter -> {
                List<AlbumModel> list = controller.getAlbums();
                emitter.onNext(list);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        List<AlbumModel> list = (List<AlbumModel>) o;
                        Iterator<AlbumModel> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            AlbumModel model = iterator.next();
                            // Albums with an empty name or a zero count are removed through the
                            // iterator before the listener sees the list. This runs on the main
                            // thread, after the query.
                            if (StringUtil.isEmpty(model.getName()) || model.getCount() == 0) {
                                iterator.remove();
                            }
                        }
                        listener.onAlbumLoaded(list);
                    }, Throwable::printStackTrace);
        } else if (type == ImagePicker.VIDEO) {
            Observable.create(emitter -> {
                List<AlbumModel> list = controller.getAlbumsVideo();
                emitter.onNext(list);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        List<AlbumModel> list = (List<AlbumModel>) o;
                        Iterator<AlbumModel> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            AlbumModel model = iterator.next();
                            if (StringUtil.isEmpty(model.getName()) || model.getCount() == 0) {
                                iterator.remove();
                            }
                        }
                        listener.onAlbumLoaded(list);
                    }, Throwable::printStackTrace);
        } else if (type == ImagePicker.GIF) {
            Observable.create(emitter -> {
                List<AlbumModel> list = controller.getAlbumsGif();
                emitter.onNext(list);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        List<AlbumModel> list = (List<AlbumModel>) o;
                        Iterator<AlbumModel> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            AlbumModel model = iterator.next();
                            if (StringUtil.isEmpty(model.getName()) || model.getCount() == 0) {
                                iterator.remove();
                            }
                        }
                        listener.onAlbumLoaded(list);
                    }, Throwable::printStackTrace);
        } else {
            all(listener);
        }
    }

    /**
     * Loads the items of one album through getAlbumData on an io thread and delivers them, newest
     * first, to the listener on the main thread.
     */
    public void getAlbum(AlbumModel album, int type, OnLocalReccentListener listener) {
        Observable.create(emitter -> {
            emitter.onNext(controller.getAlbumData(album, type));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    List<ImageModel> list = (List<ImageModel>) o;
                    listener.onImageLoaded(list);
                }, Throwable::printStackTrace);
    }

    public interface OnLocalReccentListener {
        void onImageLoaded(List<ImageModel> imageModels);
    }

    public interface OnLocalAlbumListener {
        void onAlbumLoaded(List<AlbumModel> albums);
    }
}
