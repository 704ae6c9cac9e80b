/*
 * Concrete binding for R.layout.activity_crop_image that attaches an ActivityCropImageListener's
 * four callbacks to the layout's buttons. The constructor takes six views from mapBindings and
 * marks everything dirty. setListener sets a dirty bit and requests a rebind. executeBindings
 * later consumes the bits under the lock and attaches the click handlers. The handlers are four
 * cached objects, one per callback, each holding the current listener, so replacing the listener
 * updates the same objects instead of creating new ones.
 */
package net.torvetor.photopicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.photopicker.R;

public class ActivityCropImageBindingImpl extends ActivityCropImageBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// mapBindings places the view with id cropImageView at index 5; the constructor reads
		// indices 0 to 4 as the root layout and the four clickable views.
		sViewsWithIds.put(R.id.cropImageView, 5);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.ImageButton mboundView1;
	@NonNull
	private final android.widget.ImageButton mboundView2;
	@NonNull
	private final android.widget.TextView mboundView3;
	@NonNull
	private final android.widget.ImageButton mboundView4;
	// listeners
	private OnClickListenerImpl mListenerOnCorpClickAndroidViewViewOnClickListener;
	private OnClickListenerImpl1 mListenerOnBackClickAndroidViewViewOnClickListener;
	private OnClickListenerImpl2 mListenerOnRestoreClickAndroidViewViewOnClickListener;
	private OnClickListenerImpl3 mListenerOnRotateClickAndroidViewViewOnClickListener;

	public ActivityCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots in all: 0 to 4 for the bound views and 5 for cropImageView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ActivityCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.theartofdev.edmodo.cropper.CropImageView) bindings[5]
		);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root is given the layout tag string, while the child tags are reset to null once
		// their views are captured.
		this.mboundView0.setTag("layout/activity_crop_image_0");
		this.mboundView1 = (android.widget.ImageButton) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.ImageButton) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (android.widget.ImageButton) bindings[4];
		this.mboundView4.setTag(null);
		setRootTag(root);
		// Sets flag 0x2 so the first executeBindings runs the click wiring even before any
		// listener is set; in that case every handler passed is null.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, so the initial all-ones value becomes exactly 0x2.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only BR.listener is accepted and any other id returns false; a value of the wrong type
		// fails the cast with ClassCastException.
		if (net.torvetor.photopicker.BR.listener == variableId) {
			setListener((net.torvetor.photopicker.activity.listener.ActivityCropImageListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setListener(@Nullable net.torvetor.photopicker.activity.listener.ActivityCropImageListener Listener) {
		this.mListener = Listener;
		synchronized(this) {
			// Bit 0x1 records the change; mListener is already assigned, so the next
			// executeBindings reads the new listener.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(net.torvetor.photopicker.BR.listener);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observable fields are tracked and field changes never
		// cause a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Flags are copied and cleared together under the lock; a setListener arriving during
			// binding sets a fresh bit and schedules another pass.
			mDirtyFlags = 0;
		}
		net.torvetor.photopicker.activity.listener.ActivityCropImageListener listener = mListener;
		OnClickListenerImpl listenerOnCorpClick = null;
		OnClickListenerImpl1 listenerOnBackClick = null;
		OnClickListenerImpl2 listenerOnRestoreClick = null;
		OnClickListenerImpl3 listenerOnRotateClick = null;

		// Mask 0x3 covers both the listener bit 0x1 and the initial invalidate bit 0x2, so either
		// one triggers the wiring.
		if ((dirtyFlags & 0x3L) != 0) {
			if (listener != null) {
				// reuse the cached click handlers, creating them on first use
				if (mListenerOnCorpClickAndroidViewViewOnClickListener == null) {
					mListenerOnCorpClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
				}
				listenerOnCorpClick = mListenerOnCorpClickAndroidViewViewOnClickListener.setValue(listener);
				if (mListenerOnBackClickAndroidViewViewOnClickListener == null) {
					mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
				}
				listenerOnBackClick = mListenerOnBackClickAndroidViewViewOnClickListener.setValue(listener);
				if (mListenerOnRestoreClickAndroidViewViewOnClickListener == null) {
					mListenerOnRestoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
				}
				listenerOnRestoreClick = mListenerOnRestoreClickAndroidViewViewOnClickListener.setValue(listener);
				if (mListenerOnRotateClickAndroidViewViewOnClickListener == null) {
					mListenerOnRotateClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
				}
				listenerOnRotateClick = mListenerOnRotateClickAndroidViewViewOnClickListener.setValue(listener);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// View 1 gets rotate, 2 gets back, 3 (the TextView) gets restore and 4 gets crop; with
			// a null listener all four receive null.
			IBindingAdapter.onClickWithDebouncing(this.mboundView1, listenerOnRotateClick, 0);
			IBindingAdapter.onClickWithDebouncing(this.mboundView2, listenerOnBackClick, 0);
			IBindingAdapter.onClickWithDebouncing(this.mboundView3, listenerOnRestoreClick, 0);
			IBindingAdapter.onClickWithDebouncing(this.mboundView4, listenerOnCorpClick, 0);
		}
	}
	// callback impls
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private net.torvetor.photopicker.activity.listener.ActivityCropImageListener value;
		public OnClickListenerImpl setValue(net.torvetor.photopicker.activity.listener.ActivityCropImageListener value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onCorpClick(arg0); 
		}
	}
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
		private net.torvetor.photopicker.activity.listener.ActivityCropImageListener value;
		public OnClickListenerImpl1 setValue(net.torvetor.photopicker.activity.listener.ActivityCropImageListener value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onBackClick(arg0); 
		}
	}
	public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
		private net.torvetor.photopicker.activity.listener.ActivityCropImageListener value;
		public OnClickListenerImpl2 setValue(net.torvetor.photopicker.activity.listener.ActivityCropImageListener value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onRestoreClick(arg0); 
		}
	}
	public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
		private net.torvetor.photopicker.activity.listener.ActivityCropImageListener value;
		public OnClickListenerImpl3 setValue(net.torvetor.photopicker.activity.listener.ActivityCropImageListener value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onRotateClick(arg0); 
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): listener
		flag 1 (0x2L): null
	flag mapping end*/
}
