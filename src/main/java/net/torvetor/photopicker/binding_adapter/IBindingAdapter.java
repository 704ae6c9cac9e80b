/*
 * Binding adapter that loads an image URL into an ImageView with Glide, showing the placeholder
 * during loading and the error drawable on failure; requireAll means it applies only when all
 * three attributes are set.
 */
package net.torvetor.photopicker.binding_adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class IBindingAdapter {
	@BindingAdapter(value = {"imageUrl", "imagePlaceholder", "imageError"}, requireAll = true)
	public static void imageUrl(ImageView iv, String url, Drawable placeholder, Drawable error) {
		Glide.with(iv.getContext()).load(url).placeholder(placeholder).error(error).into(iv);
	}
}
