/*
 * Registers itself as the media provider, answers query and insert from two SQLite tables, and
 * maps each row to a file under the app's cache directory. Tests call install first, then addImage
 * or addVideo, which write a real file and insert its row through the app's own ContentResolver,
 * so the rows the picker reads match the files on disk; shutdown closes the database at the end. A
 * row inserted without a path gets one that openFile resolves to the same file, so writing through
 * openOutputStream also works. delete and update change nothing.
 */
package net.torvetor.photopicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Robolectric has no media provider: this one keeps the images and video tables of MediaStore in
 * an in-memory database, and the tests add a row for each file they make.
 */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static TestMediaStore install() {
        // Binding to MediaStore.AUTHORITY sends every MediaStore URI the app resolves to this
        // provider, and Robolectric calls onCreate as part of the setup.
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so every row is lost when it is closed.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            // Both tables share one schema; if the picker selects a column that is not listed
            // here, its query fails.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " bucket_display_name TEXT, mime_type TEXT, _size INTEGER, date_modified INTEGER, duration INTEGER,"
                    + " relative_path TEXT, is_pending INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        // Any URI with a video segment goes to the video table; every other URI falls back to
        // images.
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, arguments and sort order go straight to SQLite, so the tests exercise the
        // picker's own filters and ordering; grouping and having are not passed on.
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        // For example, the first such row in images gets id 1 and a _data path ending in
        // media/rows/images-1.
        if (!values.containsKey("_data")) {
            // a file an app writes through the provider (openOutputStream) goes to the row's own file
            ContentValues data = new ContentValues();
            data.put("_data", newFile("rows", table(uri) + "-" + id).getAbsolutePath());
            db.update(table(uri), data, "_id = ?", new String[]{String.valueOf(id)});
        }
        // Returns the collection URI with the row id appended, which is the form openFile expects.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The last path segment is taken as the row id, so this opens the same file that insert
        // named for that row; parseMode turns a mode string such as "w" or "r" into flags.
        return ParcelFileDescriptor.open(newFile("rows", table(uri) + "-" + uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for a URI here; the type is held only in the mime_type column.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Writes a PNG of random pixels (so it is well over the picker's 1 KB floor) into the bucket
     * folder and adds its row.
     */
    public static String addImage(String bucket, String name, long modified) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Seeding with the name's hash means a given file name produces the same pixels on every
        // run.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // Alpha is forced to full so every pixel is opaque; random colours keep PNG
                // compression from shrinking the file.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        File file = newFile(bucket, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = row(file, bucket, "image/png", modified);
        // Inserting through the application's resolver reaches this provider only once install has
        // run.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    /**
     * Writes a video file of the given bytes and adds its row with the given length.
     */
    public static String addVideo(String bucket, String name, byte[] content, long durationMs, long modified) throws IOException {
        File file = newFile(bucket, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are written as given and are never checked as video, so a zero-filled
            // buffer is enough; the length of the clip comes only from durationMs.
            out.write(content);
        }
        ContentValues values = row(file, bucket, "video/mp4", modified);
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    private static File newFile(String bucket, String name) {
        // Files go under cache/media/<bucket>; mkdirs creates the folder on the first call and
        // does nothing on later ones.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media/" + bucket);
        dir.mkdirs();
        return new File(dir, name);
    }

    private static ContentValues row(File file, String bucket, String mime, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // SIZE is read from the file on disk, so the file must be fully written before row is
        // called.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_MODIFIED is the caller's number, which lets each test fix the order of its rows.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        return values;
    }
}
