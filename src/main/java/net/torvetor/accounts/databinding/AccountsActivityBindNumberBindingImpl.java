/*
 * Keeps the bind-phone layout in step with a RegisterViewModel and a listener using dirty bits.
 * Each setter or observed field change sets its bit and asks for a rebind. executeBindings then
 * takes the bits and updates only the views whose mask they hit: the text, the clear icon's
 * visibility and the next button's enabled state. Edits in the number field flow back into
 * vm.content through an inverse listener. Clicks on the back, clear and next views pass through
 * one dispatcher to the listener that is current at click time.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the bind-phone screen to a RegisterViewModel and an ActivityRegisterListener. The
 * number field is two-way bound to vm.content and reports edits and focus to the listener.
 */
public class AccountsActivityBindNumberBindingImpl extends AccountsActivityBindNumberBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no extra view ids, so mapBindings finds the five bound views by
     * their tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Back button; a click on it goes to onBackClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * The number field, bound two-way to vm.content.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Clear icon; a click on it goes to onClearTextClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Next button; a click on it goes to onNextClick.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    @Nullable
    private final android.view.View.OnClickListener mCallback234;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of the number field, via the watcher set up in
        // executeBindings, and copies the field's text into vm.content.
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            net.torvetor.accounts.vm.RegisterViewModel vm = mVm;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // Despite its name, this holds the result of the not-null checks.
            boolean vmContentJavaLangObjectNull = false;

            // Typing before the view model is set, or with its field null, stores nothing.
            vmContentJavaLangObjectNull = (vm) != (null);
            if (vmContentJavaLangObjectNull) {
                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 5 is the number of tagged views that mapBindings collects into the bindings array.
     */
    public AccountsActivityBindNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountsActivityBindNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields tracked, matching registration slots 0 to 2 used in
        // executeBindings.
        super(bindingComponent, root, 3
            );
        // Clearing each tag removes the binding marker so it is not read again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback232 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback233 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        mCallback234 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 3);
        // Sets only the 0x20 bit. Each mask in executeBindings includes that bit, so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the bits; 0x20 alone reaches every update block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a rebind is waiting.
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
        // 57 selects the listener and 103 the view model; any other id is rejected with false.
        if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.ActivityRegisterListener) variable);
        }
        else if (103 == variableId) {
            setVm((net.torvetor.accounts.vm.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.torvetor.accounts.activity.listener.ActivityRegisterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x8 reaches only the 0x28 block, which adds the listener to the
            // number field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * The vm bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads content,
     * contentFocused and hasNext.
     */
    public void setVm(@Nullable net.torvetor.accounts.vm.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is content, 1 is contentFocused and 2
        // is hasNext.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContentFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHasNext((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // These observables notify with BR._all, so each change sets its bit and returns true to
        // ask for a rebind.
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentFocused(androidx.databinding.ObservableBoolean VmContentFocused, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasNext(androidx.databinding.ObservableBoolean VmHasNext, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvetor.accounts.activity.listener.ActivityRegisterListener listener = mListener;
        net.torvetor.accounts.vm.RegisterViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableBoolean vmContentFocused = null;
        boolean vmContentFocusedGet = false;
        androidx.databinding.ObservableBoolean vmHasNext = null;
        boolean vmHasNextGet = false;

        // 0x31 covers content, vm and the first pass. For example, typing sets 0x1 and reaches
        // this block, but a listener change (0x8) alone does not.
        if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                // Re-registering moves the observation to the current view model's field, or drops
                // it when that field is null.
                updateRegistration(0, vmContent);

                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.contentFocused
                    vmContentFocused = vm.contentFocused;
                }
                // Same re-registration for slot 1; a null field leaves the icon hidden, because
                // the boolean stays false.
                updateRegistration(1, vmContentFocused);

                if (vmContentFocused != null) {
                    // read vm.contentFocused.get()
                    vmContentFocusedGet = vmContentFocused.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.hasNext
                    vmHasNext = vm.hasNext;
                }
                // With no view model, hasNext reads false and the next button stays disabled.
                updateRegistration(2, vmHasNext);

                if (vmHasNext != null) {
                    // read vm.hasNext.get()
                    vmHasNextGet = vmHasNext.get();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // An edit writes vm.content and triggers this setText. TextViewBindingAdapter.setText
            // leaves the view unchanged when the text is the same, which stops a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmContentGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The listener is used both as the field's TextWatcher and as its focus listener.
            this.mboundView2.addTextChangedListener(listener);
            this.mboundView2.setOnFocusChangeListener(listener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // GONE rather than INVISIBLE, so the icon takes no space while the field is unfocused.
            this.mboundView3.setVisibility(vmContentFocusedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setEnabled(vmHasNextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the first pass (0x20), because the click listeners never change.
            this.mboundView1.setOnClickListener(mCallback232);
            this.mboundView3.setOnClickListener(mCallback233);
            this.mboundView4.setOnClickListener(mCallback234);
            // Only the after-change inverse listener is attached. It is what copies typed text
            // into vm.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.ActivityRegisterListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        // The listener is read when the click happens, so a listener set later still receives
        // clicks.
        if (listenerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    listener.onBackClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onClearTextClick(callbackArg_0);
                    break;
                }
                case 3: {
                    listener.onNextClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm.contentFocused
        flag 2 (0x4L): vm.hasNext
        flag 3 (0x8L): listener
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
