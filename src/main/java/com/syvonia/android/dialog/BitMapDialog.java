/*
 * Shows an image from a path or URL in a plain AlertDialog, loading it into the ImageView with
 * Glide. The dialog is built as soon as the object is constructed, and show only displays it. The
 * nested Builder collects the path and then constructs the dialog with a context.
 */
package com.syvonia.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;

public class BitMapDialog {

    Context context;//当前上下文对象
    AlertDialog dialogMSD;
    String bitmapPath;

    /**
     * Builds the view straight away, so the Glide load starts here rather than when show is
     * called.
     */
    public BitMapDialog(Context context,String bitmapPath) {
        this.context=context;
        this.bitmapPath=bitmapPath;
        initView();
    }

    /**
     * Inflates the layout without a parent, loads the image into it, and sets it as the
     * AlertDialog's custom view.
     */
    private void initView() {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_photo_entry, null);
        dialogMSD = new AlertDialog.Builder(context).create();
        ImageView imageView=dialogView.findViewById(R.id.large_image);
        // Glide loads the image asynchronously, so the picture may appear after the dialog is
        // already visible.
        Glide.with(context).load(bitmapPath).into(imageView);
        dialogMSD.setView(dialogView);
    }
    public void show(){
        dialogMSD.show();
    }

    /**
     * Fluent helper: call create(), then setBitmapPath, then build(context).
     */
    public static class Builder {

        private String bitmapPath;

        /**
         * The context is supplied only at build time, so one Builder's path can produce dialogs
         * for different contexts.
         */
        public BitMapDialog build(Context context) {
            return new BitMapDialog(context,bitmapPath);
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setBitmapPath(String bitmapPath) {
            this.bitmapPath = bitmapPath;
            return this;
        }

    }
}
