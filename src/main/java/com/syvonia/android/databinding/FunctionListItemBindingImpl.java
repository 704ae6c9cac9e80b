/*
 * Binds a HomeTool item to its layout: the tool's icon goes into toolIcon, and two flags control
 * whether two extra images are visible. A click on the root FrameLayout goes through the numbered
 * OnClickListener callback into _internalCallbackOnClick, which calls onHomeToolItem on the
 * current listener with the current HomeTool. Setters only set dirty bits and request a rebind,
 * and executeBindings writes the views afterwards. Neither value is observable, so onFieldChange
 * never reports a change.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FunctionListItemBindingImpl extends FunctionListItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    /**
     * Bit 0x1 is the listener, 0x2 the HomeTool and 0x4 a full refresh. It starts at all bits, and
     * the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FunctionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 the root, 1 toolIcon, and 2 and 3 the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FunctionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since no observable is registered.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 57 and 41 go to setListener and setHomeTool. Any other id returns false.
        if (57 == variableId) {
            setListener((com.syvonia.android.view.main.HomeToolOnClickListener) variable);
        }
        else if (41 == variableId) {
            setHomeTool((com.syvonia.android.config.HomeTool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.syvonia.android.view.main.HomeToolOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x1 alone, because the listener is read when a
            // click happens rather than copied into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setHomeTool(@Nullable com.syvonia.android.config.HomeTool HomeTool) {
        this.mHomeTool = HomeTool;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.view.main.HomeToolOnClickListener listener = mListener;
        com.syvonia.android.config.HomeTool homeTool = mHomeTool;
        boolean homeToolFree = false;
        boolean homeToolHot = false;
        int homeToolTabIcon = 0;
        android.graphics.drawable.Drawable homeToolTabIconI = null;

        // Taken when the HomeTool changed or on a full refresh. A null HomeTool leaves both flags
        // false and the icon id 0, which is still passed to drawableId.
        if ((dirtyFlags & 0x6L) != 0) {



                if (homeTool != null) {
                    // read homeTool.gratis
                    homeToolFree = homeTool.gratis;
                    // read homeTool.fiery
                    homeToolHot = homeTool.fiery;
                    // read homeTool.tabIcon
                    homeToolTabIcon = homeTool.tabIcon;
                }


                // read com.syvonia.android.util.BindingUtil.drawableId(homeTool.tabIcon)
                homeToolTabIconI = com.syvonia.android.util.BindingUtil.drawableId(homeToolTabIcon);
        }
        // Only a full refresh attaches the click handler, because the callback reads mListener and
        // mHomeTool at click time. For example, setHomeTool alone gives flags 0x2, and 0x2 & 0x4
        // is 0, so the handler is not attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView0, mCallback56, 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The first extra image follows the gratis flag and the second follows the fiery flag.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView2, homeToolFree);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView3, homeToolHot);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolIcon, homeToolTabIconI);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syvonia.android.view.main.HomeToolOnClickListener listener = mListener;
        com.syvonia.android.config.HomeTool homeTool = mHomeTool;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Copies the fields into locals first, so both the null check and the call use the same
        // listener. A null listener makes the click do nothing, while a null HomeTool is passed
        // through as is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onHomeToolItem(homeTool);
        }
    }
}
