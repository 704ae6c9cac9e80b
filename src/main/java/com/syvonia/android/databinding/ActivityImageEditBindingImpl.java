/*
 * Connects the image edit screen's layout to an ImageEditActivity listener. The constructor maps
 * the layout's 20 views, wraps five click sources numbered 1 to 5 in OnClickListener objects, and
 * then invalidates everything. executeBindings acts only on the initial 0x2 flag: it attaches the
 * debounced click handlers once and applies medium text styling to two text views. Setting the
 * listener only raises 0x1, which changes no view, because each click reads mListener at the
 * moment it fires. _internalCallbackOnClick routes source numbers to onBackClick, onSaveClick, or
 * onAddViewClick with types 0, 1 and 2, and does nothing while no listener is set.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.generated.callback.OnClickListener;

public class ActivityImageEditBindingImpl extends ActivityImageEditBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 7 to 19 hold the id-only views
        // handed to the superclass. Slots 0 to 6 are filled from the views' binding tags and held
        // privately below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.touchLayout, 9);
        sViewsWithIds.put(R.id.drawingBoardView, 10);
        sViewsWithIds.put(R.id.graffitiPenLayout, 11);
        sViewsWithIds.put(R.id.graffitiPen, 12);
        sViewsWithIds.put(R.id.graffitiRubber, 13);
        sViewsWithIds.put(R.id.graffitiPenSeekbar, 14);
        sViewsWithIds.put(R.id.blurView, 15);
        sViewsWithIds.put(R.id.optionsView, 16);
        sViewsWithIds.put(R.id.textEditView, 17);
        sViewsWithIds.put(R.id.graffitiEditView, 18);
        sViewsWithIds.put(R.id.imageEditView, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * mboundView2 to mboundView6 are text views. In executeBindings, 2 and 3 get medium text, and
     * 3 to 6 get click handlers.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback249;
    /**
     * Each field pairs this object with a source number. Only the number selects the case in
     * _internalCallbackOnClick: for example, mCallback247 carries 3 and therefore calls
     * onAddViewClick(0), and mCallback249 carries 5 and calls onAddViewClick(2).
     */
    private final View.OnClickListener mCallback247;
    private final View.OnClickListener mCallback245;
    private final View.OnClickListener mCallback248;
    private final View.OnClickListener mCallback246;

    public ActivityImageEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 20 entries: 13 located through
        // sViewsWithIds plus 7 located by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityImageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[15]
            , (com.syvonia.android.view.drawing_board.DrawingBoardView) bindings[10]
            , (com.syvonia.android.view.edit_page.GraffitiEditView) bindings[18]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (com.syvonia.android.view.edit_page.ImageEditView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (com.syvonia.android.view.edit_page.TextEditView) bindings[17]
            , (com.syvonia.android.view.TouchLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag-located view has its tag cleared after lookup, so the binding tag does not
        // remain on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches this binding to the root, so a later bind on the same view finds this instance
        // instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback249 = new OnClickListener(this, 5);
        mCallback247 = new OnClickListener(this, 3);
        mCallback245 = new OnClickListener(this, 1);
        mCallback248 = new OnClickListener(this, 4);
        mCallback246 = new OnClickListener(this, 2);
        // Runs last, after every callback field is assigned. The first executeBindings passes
        // these fields to the click adapters, so invalidating earlier could hand over null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x2 is the only bit executeBindings acts on, so
                // dropping a pending 0x1 loses nothing visible.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true when only 0x1 is pending, even though executeBindings would change
            // no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57: variable id of "listener"
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.ImageEditActivity) variable);
        }
        else {
            // Unknown ids return false, telling the caller that this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.syvonia.android.activity.ImageEditActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks only 0x1. executeBindings tests 0x2 alone, so a new listener rebinds no view
            // and takes effect through the callbacks reading mListener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 57 changed; requestRebind then schedules the next
        // executeBindings pass.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the zero local fields given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.activity.ImageEditActivity listener = mListener;

        // True on the first pass and after invalidateAll. After setListener alone, dirtyFlags is
        // 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // mboundView1 sends source 1 (back). Views 3, 4, 5 and 6 send sources 2 to 5, so
            // mboundView3 both carries medium text and acts as the save button.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback245, 0);
            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView2, true);
            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView3, true);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback246, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback247, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback248, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView6, mCallback249, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mListener at click time, so a listener set after the first binding is
        // used without rebinding, and a null listener makes the click a no-op.
        switch(sourceId) {
            case 1: {
                com.syvonia.android.activity.ImageEditActivity listener = mListener;
                boolean listenerOnBackClickJavaLangObjectNull = false;
                listenerOnBackClickJavaLangObjectNull = (listener!= null);
                if (listenerOnBackClickJavaLangObjectNull) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                com.syvonia.android.activity.ImageEditActivity listener = mListener;
                boolean listenerOnSaveClickJavaLangObjectNull = false;
                listenerOnSaveClickJavaLangObjectNull = (listener!= null);
                if (listenerOnSaveClickJavaLangObjectNull) {
                    listener.onSaveClick();
                }
                break;
            }
            case 3: {
                boolean listenerJavaLangObjectNull = false;
                com.syvonia.android.activity.ImageEditActivity listener = mListener;
                int type = 0;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The add type is fixed per source: source 3 passes 0, source 4 passes 1, and
                    // source 5 passes 2.
                    listener.onAddViewClick(type);
                }
                break;
            }
            case 4: {
                boolean listenerOnAddViewClickTypeJavaLangObjectNull = false;
                com.syvonia.android.activity.ImageEditActivity listener1 = mListener;
                int type = 1;
                listenerOnAddViewClickTypeJavaLangObjectNull = (listener1!= null);
                if (listenerOnAddViewClickTypeJavaLangObjectNull) {
                    listener1.onAddViewClick(type);
                }
                break;
            }
            case 5: {
                int type = 2;
                boolean listenerOnAddViewClickTypeJavaLangObjectNull1 = false;
                com.syvonia.android.activity.ImageEditActivity listener2 = mListener;
                listenerOnAddViewClickTypeJavaLangObjectNull1 = (listener2!= null);
                if (listenerOnAddViewClickTypeJavaLangObjectNull1) {
                    listener2.onAddViewClick(type);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
