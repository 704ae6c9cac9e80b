/*
 * Binds a text edit dialog: an input field tied two ways to an observable string, a preview fed
 * the same string, five image buttons and three panels of which only one shows. The setters for
 * text and layout register their observables under local ids 0 and 1, so a value change reaches
 * onFieldChange, sets a dirty bit and requests a rebind. executeBindings takes the dirty bits once
 * under the lock, reads only the values whose masks match, then pushes them into the views. Typing
 * goes the other way through an inverse listener that writes the input back into the text field,
 * which in turn rebinds the preview.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Text edit dialog: the input is two-way bound to text; the buttons go to TextEditDialog; layout
 * (0 keyboard, 1 style, 2 font) shows its panel.
 */
public class ViewDialogTextEditBindingImpl extends ViewDialogTextEditBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight views found by id are given slots 7 to 14, after the seven tagged views in
        // slots 0 to 6, and the super constructor exposes them as public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputLayout, 7);
        sViewsWithIds.put(R.id.keyboardView, 8);
        sViewsWithIds.put(R.id.previewView, 9);
        sViewsWithIds.put(R.id.rootView, 10);
        sViewsWithIds.put(R.id.styleView, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.typefaceView, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView1 to mboundView5 are the five image buttons, each paired with the click callback
     * of the same number.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the user edits inputView: it reads the current string and stores it into
        // mText, so the text field follows the screen; if no text field is set the edit is kept
        // only in the view. The set notifies the field, which reaches onChangeText and schedules
        // the preview update.
        @Override
        public void onChange() {
            // Inverse of text.get()
            //         is text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputView);
            androidx.databinding.ObservableField<java.lang.String> text = mText;
            if ((text) != (null)) {
                text.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    public ViewDialogTextEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 6 for tagged views, including the input at 6, and 7 to 14 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewDialogTextEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are reserved, slot 0 for text and slot 1 for layout,
        // matching the ids used by updateRegistration in the setters.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[8]
            , (com.syvonia.android.view.PreviewTextWatermark) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (com.syvonia.android.view.edit_page.TextEditWatermarkTypeface) bindings[13]
            , (com.syvonia.android.view.edit_page.TextEditViewPager) bindings[14]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // The input is bound by index 6 as well, so its tag is cleared like the other tagged
        // views.
        this.inputView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        // Runs the first pass so the click callbacks and the text watcher get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is also part of the 0x13 and 0x34 masks, so a full invalidation reads text
                // and layout as well as attaching listeners and the watcher.
                mDirtyFlags = 0x10L;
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
        // 90 maps to text, 55 to layout and 57 to the listener; any other id returns false without
        // change.
        if (90 == variableId) {
            setText((androidx.databinding.ObservableField) variable);
        }
        else if (55 == variableId) {
            setLayout((androidx.databinding.ObservableInt) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.dialog.TextEditDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable androidx.databinding.ObservableField<java.lang.String> Text) {
        // Moves the observer in slot 0 from the previous field to this one, so changes to the old
        // field no longer reach this binding; passing null just unregisters.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            // 0x2 marks that the field object itself was replaced, while 0x1 marks a change of its
            // value; both sit in mask 0x13 and lead to the same reads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setLayout(@Nullable androidx.databinding.ObservableInt Layout) {
        updateRegistration(1, Layout);
        this.mLayout = Layout;
        synchronized(this) {
            // 0x4 marks a new layout object and 0x20 a change of its value; both sit in mask 0x34.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.dialog.TextEditDialog Listener) {
        // No block in executeBindings depends on 0x8, since each click reads mListener when it
        // happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Cases follow the slot ids given to updateRegistration, 0 for text and 1 for layout;
            // an unknown slot returns false.
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayout((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(androidx.databinding.ObservableInt Layout, int fieldId) {
        // A set on the observable notifies with field id 0; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> text = mText;
        androidx.databinding.ObservableInt layout = mLayout;
        com.syvonia.android.dialog.TextEditDialog listener = mListener;
        java.lang.String textGetValue = null;
        int layoutGet = 0;

        // Example: layout.set(1) sets 0x20, which matches 0x34, so layoutGet becomes 1 and below
        // only styleView is visible. If no layout is set, layoutGet stays 0 and the keyboard panel
        // is shown.
        if ((dirtyFlags & 0x34L) != 0) {
                if (layout != null) {
                    // read layout.get()
                    layoutGet = layout.get();
                }
        }
        // With no text field, or one holding null, textGetValue stays null and both the input and
        // the preview are given null.
        if ((dirtyFlags & 0x13L) != 0) {
                if (text != null) {
                    // read text.get()
                    textGetValue = text.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback5, 0);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The input and preview always get the same string; after typing, the inverse listener
            // sets the field, bit 0x1 brings the pass here and the preview follows the new text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, textGetValue);
            com.syvonia.android.binding_adapter.IBindingAdapter.previewText(this.previewView, textGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The three tests are exclusive, so at most one panel shows; a value outside 0 to 2
            // hides all three.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.keyboardView, layoutGet == 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.styleView, layoutGet == 1);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.typefaceView, layoutGet == 2);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidation; just the after-change inverse listener is
            // given, the other three text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.dialog.TextEditDialog listener = mListener;
                // With no listener set the click is dropped; the same holds for the other buttons.
                if ((listener) != (null)) {
                    listener.onClearInputClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.dialog.TextEditDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onConfirmInputClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.dialog.TextEditDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeKeyboardClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.dialog.TextEditDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeStyleClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.dialog.TextEditDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeFontClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): text
        flag 2 (0x4L): layout
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): layout
    flag mapping end*/
    //end
}
