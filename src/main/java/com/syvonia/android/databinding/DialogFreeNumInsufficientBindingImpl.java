/*
 * Binds a dialog layout made of a FrameLayout root and six TextViews. Five observable string
 * fields fill the first five texts, and the fifth and sixth views pass clicks to the dialog's
 * onObtainFreeNumClick and onBuyVipClick. Each field setter registers its ObservableField in its
 * own observer slot, 0 to 4, so both replacing a field and calling set on it mark that text dirty,
 * each with its own bit. Setters and observers write those bits into mDirtyFlags under the object
 * lock, and executeBindings takes and clears them, reading and writing only the texts whose mask
 * meets the snapshot. The listener is read only when a click arrives.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Free count used up dialog: the five texts come from the variables.
 */
public class DialogFreeNumInsufficientBindingImpl extends DialogFreeNumInsufficientBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogFreeNumInsufficientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and the six TextViews at 1 to 6, matched by index in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFreeNumInsufficientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one per string field; the slot numbers match the first argument
        // of updateRegistration in the setters and the cases of onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones starting flags with the invalidate bit 0x800, which belongs to
        // every mask, so the first pass reads all five fields and attaches both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // An unknown id returns false, and an object of another class throws ClassCastException
        // here. The ObservableField cast is unchecked, so a field that holds a non-String value
        // fails only later, when executeBindings assigns get() to a String.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.dialog.FreeNumInsufficientDialog) variable);
        }
        else if (35 == variableId) {
            setFreeNumText((androidx.databinding.ObservableField) variable);
        }
        else if (19 == variableId) {
            setConsumeText((androidx.databinding.ObservableField) variable);
        }
        else if (18 == variableId) {
            setConsumeHint((androidx.databinding.ObservableField) variable);
        }
        else if (91 == variableId) {
            setTips((androidx.databinding.ObservableField) variable);
        }
        else if (65 == variableId) {
            setObtainText((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.activity.dialog.FreeNumInsufficientDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 appears in no mask of executeBindings, so setting the listener updates no
            // view; each click reads mListener fresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setFreeNumText(@Nullable androidx.databinding.ObservableField<java.lang.String> FreeNumText) {
        // Registering before storing means a new field unhooks the one previously in slot 0;
        // passing null leaves the slot empty, and the text is set to null on the next pass.
        updateRegistration(0, FreeNumText);
        this.mFreeNumText = FreeNumText;
        synchronized(this) {
            // Bit 0x40 marks that the field object was replaced, separate from 0x1, which
            // onChangeFreeNumText sets when the same object's value changes; both lead to the same
            // text update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setConsumeText(@Nullable androidx.databinding.ObservableField<java.lang.String> ConsumeText) {
        // Same pattern as setFreeNumText with slot 1, replacement bit 0x80 and value bit 0x2.
        updateRegistration(1, ConsumeText);
        this.mConsumeText = ConsumeText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setConsumeHint(@Nullable androidx.databinding.ObservableField<java.lang.String> ConsumeHint) {
        // Slot 2, replacement bit 0x100, value bit 0x4.
        updateRegistration(2, ConsumeHint);
        this.mConsumeHint = ConsumeHint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setTips(@Nullable androidx.databinding.ObservableField<java.lang.String> Tips) {
        // Slot 3, replacement bit 0x200, value bit 0x8.
        updateRegistration(3, Tips);
        this.mTips = Tips;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setObtainText(@Nullable androidx.databinding.ObservableField<java.lang.String> ObtainText) {
        // Slot 4, replacement bit 0x400, value bit 0x10.
        updateRegistration(4, ObtainText);
        this.mObtainText = ObtainText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and a true return tells the base
        // class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFreeNumText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConsumeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeConsumeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeObtainText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFreeNumText(androidx.databinding.ObservableField<java.lang.String> FreeNumText, int fieldId) {
        // An ObservableField reports a value change with field id 0, so any other id is not
        // treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsumeText(androidx.databinding.ObservableField<java.lang.String> ConsumeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsumeHint(androidx.databinding.ObservableField<java.lang.String> ConsumeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTips(androidx.databinding.ObservableField<java.lang.String> Tips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObtainText(androidx.databinding.ObservableField<java.lang.String> ObtainText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.syvonia.android.activity.dialog.FreeNumInsufficientDialog listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> freeNumText = mFreeNumText;
        androidx.databinding.ObservableField<java.lang.String> consumeText = mConsumeText;
        androidx.databinding.ObservableField<java.lang.String> consumeHint = mConsumeHint;
        androidx.databinding.ObservableField<java.lang.String> tips = mTips;
        androidx.databinding.ObservableField<java.lang.String> obtainText = mObtainText;
        java.lang.String freeNumTextGetValue = null;
        java.lang.String consumeTextGetValue = null;
        java.lang.String consumeHintGetValue = null;
        java.lang.String tipsGetValue = null;
        java.lang.String obtainTextGetValue = null;

        // 0x841 is invalidate 0x800 plus replacement 0x40 plus value change 0x1. Example:
        // freeNumText.set with a new string sets only 0x1, so this read and the setText on
        // mboundView1 run while the other four texts are left alone.
        if ((dirtyFlags & 0x841L) != 0) {
                if (freeNumText != null) {
                    // read freeNumText.get()
                    freeNumTextGetValue = freeNumText.get();
                }
        }

        // 0x882 pairs consumeText's bits 0x80 and 0x2 with the invalidate bit.
        if ((dirtyFlags & 0x882L) != 0) {
                if (consumeText != null) {
                    // read consumeText.get()
                    consumeTextGetValue = consumeText.get();
                }
        }

        // 0x904 pairs consumeHint's bits 0x100 and 0x4 with the invalidate bit.
        if ((dirtyFlags & 0x904L) != 0) {
                if (consumeHint != null) {
                    // read consumeHint.get()
                    consumeHintGetValue = consumeHint.get();
                }
        }

        // 0xa08 pairs tips' bits 0x200 and 0x8 with the invalidate bit.
        if ((dirtyFlags & 0xa08L) != 0) {
                if (tips != null) {
                    // read tips.get()
                    tipsGetValue = tips.get();
                }
        }

        // 0xc10 pairs obtainText's bits 0x400 and 0x10 with the invalidate bit.
        if ((dirtyFlags & 0xc10L) != 0) {
                if (obtainText != null) {
                    // read obtainText.get()
                    obtainTextGetValue = obtainText.get();
                }
        }
        // Callbacks are attached only on full invalidation, since they are fixed objects and no
        // variable change can alter them.
        if ((dirtyFlags & 0x800L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback2, 0);
        }
        // Every view write repeats the mask of its read, so a text is only set from a value read
        // in this same pass; a null field leaves its value null and null is passed to setText.
        if ((dirtyFlags & 0x841L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, freeNumTextGetValue);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, consumeTextGetValue);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, consumeHintGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, tipsGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // mboundView5 both shows obtainText and carries the first click callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, obtainTextGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.dialog.FreeNumInsufficientDialog listener = mListener;
                // A null listener makes the click do nothing; unmatched source ids are ignored as
                // well.
                if ((listener) != (null)) {
                    listener.onObtainFreeNumClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.dialog.FreeNumInsufficientDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onBuyVipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): freeNumText
        flag 1 (0x2L): consumeText
        flag 2 (0x4L): consumeHint
        flag 3 (0x8L): tips
        flag 4 (0x10L): obtainText
        flag 5 (0x20L): listener
        flag 6 (0x40L): freeNumText
        flag 7 (0x80L): consumeText
        flag 8 (0x100L): consumeHint
        flag 9 (0x200L): tips
        flag 10 (0x400L): obtainText
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
