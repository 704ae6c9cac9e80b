/*
 * Image loader for the Unicorn SDK, backed by Glide. Only the asynchronous path loads anything:
 * loadImage decodes the uri as a Bitmap into a CustomTarget and reports the outcome to the SDK's
 * listener, while loadImageSync always returns null.
 */
package com.syvonia.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader

class QyGlideImageLoader(val context: Context) : UnicornImageLoader {

    override fun loadImageSync(
        uri: String,
        width: Int,
        height: Int
    ): Bitmap? {
        return null
    }

    override fun loadImage(
        uri: String,
        width: Int,
        height: Int,
        listener: ImageLoaderListener
    ) {
        // width and height are not passed to Glide. A cleared target is reported as a failure with
        // an empty Exception, the same way as a failed load.
        Glide.with(context).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                listener.onLoadFailed(Exception())
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.onLoadFailed(Exception())
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                listener.onLoadComplete(resource)
            }
        })
    }
}
