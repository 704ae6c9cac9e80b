/*
 * Binds a dialog layout of ten views to five observable string fields and one click-listener
 * object, and refreshes only the views whose inputs changed. Setters and observable callbacks each
 * set one bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears the bits
 * under the object's lock, reads the matching values, and pushes text into five text views and
 * debounced click handlers into five views. Each click handler is a small cached stub that
 * forwards to one method of the current listener. Bit 0x40 means a full refresh and is part of
 * every mask that executeBindings checks.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

/**
 * Concrete binding for the free-number dialog. The fields it writes, such as mTips and mListener,
 * are not declared here, so they come from the parent type.
 */
public class DialogFreeNumBindingImpl extends DialogFreeNumBinding {

    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are mapped by id, so all ten views are reached only through the binding index
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Click target for the listener's dismiss handler; no text is bound to it.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Shows the freeNumText value.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Click target for the refresh handler.
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    /**
     * The whole container is the click target for the consume handler.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows the consumeText value.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the consumeHint value.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the tips value.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows obtainText and is also the click target for the obtain handler.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Only a click target for the buy-vip handler; no text is bound to it.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // click listener stubs
    private OnClickListenerImpl4 mListenerOnBuyVipClickAndroidViewViewOnClickListener;
    /**
     * Cached stubs, created on the first rebind that has a non-null listener and reused
     * afterwards, each holding the listener set most recently.
     */
    private OnClickListenerImpl3 mListenerOnConsumeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnDismissClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnObtainFreeNumClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mListenerOnRefreshFreeNumClickAndroidViewViewOnClickListener;

    public DialogFreeNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the number of views the layout exposes; mapBindings returns them in an array
        // indexed 0 to 9, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFreeNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots this binding can register, matching ids 0 to 4 used
        // by updateRegistration in the setters.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once the view is held in a field, the tag used to find it during binding is no longer
        // needed, so each one is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to refresh every view, even though no variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone already selects every branch in
                // executeBindings, so the individual bits add nothing.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit 0x40, means views are out of date; with
            // no includes there is nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches from a numeric variable id to the matching setter. A value that is not an
        // ObservableField, or not a DialogFreeNumListener for the listener id, fails with
        // ClassCastException at the cast.
        if (91 == variableId) {
            setTips((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (35 == variableId) {
            setFreeNumText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (65 == variableId) {
            setObtainText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.DialogFreeNumListener) variable);
        }
        else if (18 == variableId) {
            setConsumeHint((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (19 == variableId) {
            setConsumeText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, so the caller knows this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTips(@Nullable androidx.databinding.ObservableField<java.lang.String> Tips) {
        // Moves the observer from the previous field in slot 0 to the new one, so later set()
        // calls on Tips arrive through onFieldChange with localFieldId 0; passing null only drops
        // the old registration.
        updateRegistration(0, Tips);
        this.mTips = Tips;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 91 is the same id that setVariable routes to setTips.
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setFreeNumText(@Nullable androidx.databinding.ObservableField<java.lang.String> FreeNumText) {
        updateRegistration(1, FreeNumText);
        this.mFreeNumText = FreeNumText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setObtainText(@Nullable androidx.databinding.ObservableField<java.lang.String> ObtainText) {
        updateRegistration(2, ObtainText);
        this.mObtainText = ObtainText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.listeners.DialogFreeNumListener Listener) {
        // The listener is a plain object, not an observable, so it gets no registration slot and
        // only this setter can mark bit 0x20.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setConsumeHint(@Nullable androidx.databinding.ObservableField<java.lang.String> ConsumeHint) {
        updateRegistration(3, ConsumeHint);
        this.mConsumeHint = ConsumeHint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setConsumeText(@Nullable androidx.databinding.ObservableField<java.lang.String> ConsumeText) {
        updateRegistration(4, ConsumeText);
        this.mConsumeText = ConsumeText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in the setters, 0 for tips through
        // 4 for consumeText; returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFreeNumText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeObtainText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeConsumeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeConsumeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots above 4 are never registered, so they report no change.
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeTips(androidx.databinding.ObservableField<java.lang.String> Tips, int fieldId) {
        // ObservableField.set notifies with field id 0, so every new value lands here and sets bit
        // 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreeNumText(androidx.databinding.ObservableField<java.lang.String> FreeNumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObtainText(androidx.databinding.ObservableField<java.lang.String> ObtainText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsumeHint(androidx.databinding.ObservableField<java.lang.String> ConsumeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsumeText(androidx.databinding.ObservableField<java.lang.String> ConsumeText, int fieldId) {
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
        // Copies and clears the flags under the lock, so a value that changes while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one fixed set of
        // references.
        androidx.databinding.ObservableField<java.lang.String> tips = mTips;
        androidx.databinding.ObservableField<java.lang.String> freeNumText = mFreeNumText;
        androidx.databinding.ObservableField<java.lang.String> obtainText = mObtainText;
        com.syvonia.android.activity.listeners.DialogFreeNumListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> consumeHint = mConsumeHint;
        androidx.databinding.ObservableField<java.lang.String> consumeText = mConsumeText;
        // Each value defaults to null, so a null ObservableField, or one whose get() returns null,
        // is written to its view as null text.
        java.lang.String tipsGet = null;
        java.lang.String freeNumTextGet = null;
        java.lang.String obtainTextGet = null;
        com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl mListenerOnRefreshFreeNumClickAndroidViewViewOnClickListener = null;
        com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl1 mListenerOnObtainFreeNumClickAndroidViewViewOnClickListener = null;
        com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl2 mListenerOnDismissClickAndroidViewViewOnClickListener = null;
        com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl3 mListenerOnConsumeClickAndroidViewViewOnClickListener = null;
        java.lang.String consumeHintGet = null;
        com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl4 mListenerOnBuyVipClickAndroidViewViewOnClickListener = null;
        java.lang.String consumeTextGet = null;

        // Each mask pairs one variable's bit with 0x40. For example, after setTips and a
        // consumeText change, dirtyFlags is 0x11; only 0x11 & 0x41 and 0x11 & 0x50 are nonzero, so
        // only tips and consumeText are read and only mboundView7 and mboundView5 are written.
        if ((dirtyFlags & 0x41L) != 0) {
                if (tips != null) {
                    // read tips.get()
                    tipsGet = tips.get();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                if (freeNumText != null) {
                    // read freeNumText.get()
                    freeNumTextGet = freeNumText.get();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                if (obtainText != null) {
                    // read obtainText.get()
                    obtainTextGet = obtainText.get();
                }
        }
        // With a null listener, all five locals stay null and the views below receive null
        // handlers. The cached stubs keep their previous listener but are not passed to any view.
        if ((dirtyFlags & 0x60L) != 0) {
                if (listener != null) {
                    // Reuses the stub if one exists; setValue swaps in the new listener and
                    // returns the stub, so the same instance is handed to the view on every
                    // rebind.
                    mListenerOnRefreshFreeNumClickAndroidViewViewOnClickListener = ((this.mListenerOnRefreshFreeNumClickAndroidViewViewOnClickListener == null) ? (this.mListenerOnRefreshFreeNumClickAndroidViewViewOnClickListener = new com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl()) : this.mListenerOnRefreshFreeNumClickAndroidViewViewOnClickListener).setValue(listener);
                    mListenerOnObtainFreeNumClickAndroidViewViewOnClickListener = ((this.mListenerOnObtainFreeNumClickAndroidViewViewOnClickListener == null) ? (this.mListenerOnObtainFreeNumClickAndroidViewViewOnClickListener = new com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl1()) : this.mListenerOnObtainFreeNumClickAndroidViewViewOnClickListener).setValue(listener);
                    mListenerOnDismissClickAndroidViewViewOnClickListener = ((this.mListenerOnDismissClickAndroidViewViewOnClickListener == null) ? (this.mListenerOnDismissClickAndroidViewViewOnClickListener = new com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl2()) : this.mListenerOnDismissClickAndroidViewViewOnClickListener).setValue(listener);
                    mListenerOnConsumeClickAndroidViewViewOnClickListener = ((this.mListenerOnConsumeClickAndroidViewViewOnClickListener == null) ? (this.mListenerOnConsumeClickAndroidViewViewOnClickListener = new com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl3()) : this.mListenerOnConsumeClickAndroidViewViewOnClickListener).setValue(listener);
                    mListenerOnBuyVipClickAndroidViewViewOnClickListener = ((this.mListenerOnBuyVipClickAndroidViewViewOnClickListener == null) ? (this.mListenerOnBuyVipClickAndroidViewViewOnClickListener = new com.syvonia.android.databinding.DialogFreeNumBindingImpl.OnClickListenerImpl4()) : this.mListenerOnBuyVipClickAndroidViewViewOnClickListener).setValue(listener);
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (consumeHint != null) {
                    // read consumeHint.get()
                    consumeHintGet = consumeHint.get();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                if (consumeText != null) {
                    // read consumeText.get()
                    consumeTextGet = consumeText.get();
                }
        }
        // Runs only when bit 0x20 or 0x40 is set, so text-only changes never touch the click
        // handlers.
        if ((dirtyFlags & 0x60L) != 0) {

            IBindingAdapter.onClickWithDebouncing(this.mboundView1, (android.view.View.OnClickListener) mListenerOnDismissClickAndroidViewViewOnClickListener, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView3, (android.view.View.OnClickListener) mListenerOnRefreshFreeNumClickAndroidViewViewOnClickListener, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView4, (android.view.View.OnClickListener) mListenerOnConsumeClickAndroidViewViewOnClickListener, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView8, (android.view.View.OnClickListener) mListenerOnObtainFreeNumClickAndroidViewViewOnClickListener, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView9, (android.view.View.OnClickListener) mListenerOnBuyVipClickAndroidViewViewOnClickListener, 0);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, freeNumTextGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, consumeTextGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, consumeHintGet);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tipsGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // mboundView8 is also the obtain click target, so its text and its handler are
            // refreshed by separate bits, 0x4 and 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, obtainTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.DialogFreeNumListener value;
        public OnClickListenerImpl setValue(com.syvonia.android.activity.listeners.DialogFreeNumListener value) {
            this.value = value;
            // Returns null when given null, so a view gets no handler at all rather than a stub
            // with no listener to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the listener stored by the last setValue.
            this.value.onRefreshFreeNumClick(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to onObtainFreeNumClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.DialogFreeNumListener value;
        public OnClickListenerImpl1 setValue(com.syvonia.android.activity.listeners.DialogFreeNumListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onObtainFreeNumClick(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to onDismissClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.DialogFreeNumListener value;
        public OnClickListenerImpl2 setValue(com.syvonia.android.activity.listeners.DialogFreeNumListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClick(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to onConsumeClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.DialogFreeNumListener value;
        public OnClickListenerImpl3 setValue(com.syvonia.android.activity.listeners.DialogFreeNumListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConsumeClick(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to onBuyVipClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.DialogFreeNumListener value;
        public OnClickListenerImpl4 setValue(com.syvonia.android.activity.listeners.DialogFreeNumListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBuyVipClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tips
        flag 1 (0x2L): freeNumText
        flag 2 (0x4L): obtainText
        flag 3 (0x8L): consumeHint
        flag 4 (0x10L): consumeText
        flag 5 (0x20L): listener
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
