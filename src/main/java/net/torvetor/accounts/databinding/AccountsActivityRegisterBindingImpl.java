/*
 * Keeps the register screen's views in step with its view model and listener through the same
 * dirty-flag scheme: setters and observable callbacks set bits, and executeBindings consumes them
 * and refreshes only the affected views. Text moves both ways for the phone field. vm.content is
 * written into the EditText, and phoneandroidTextAttrChanged copies what the user types back into
 * vm.content. The listener has two roles: it takes clicks by source id through
 * _internalCallbackOnClick, and it is attached directly to the phone field.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the register / find-password screen to a RegisterViewModel and an
 * ActivityRegisterListener. The phone field is two-way bound to vm.content and reports
 * edits and focus to the listener.
 */
public class AccountsActivityRegisterBindingImpl extends AccountsActivityRegisterBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings maps only the six tagged views and no included layout.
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
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Clear-text icon; shown only while the phone field has focus, and its clicks arrive as source
     * id 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Next button; enabled from vm.hasNext, clicks are source id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    @Nullable
    private final android.view.View.OnClickListener mCallback230;
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // vm
            net.torvetor.accounts.vm.RegisterViewModel vm = mVm;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // Null checks on vm and on vm.content are done in turn, each reusing this flag.
            boolean vmContentJavaLangObjectNull = false;

            // Typing before the view model is set, or with its field null, stores nothing.
            vmContentJavaLangObjectNull = (vm) != (null);
            if (vmContentJavaLangObjectNull) {
                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {
                    // Writing content triggers onChangeVmContent and a rebind that sets the same
                    // text back. TextViewBindingAdapter.setText leaves the view unchanged when the
                    // text already matches, so the round trip does not reset the cursor.
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AccountsActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccountsActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots (title, content, contentFocused, hasNext). Indices 3 and 2 go to
        // the base class and appear below as phone and titleCount.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.titleCount.setTag(null);
        this.phone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback229 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback230 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        mCallback231 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 3);
        // Sets only 0x40, which every mask in executeBindings includes, so the first pass fills
        // all views and installs all watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false and change nothing; a wrong object type for a known id throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((net.torvetor.accounts.vm.RegisterViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.ActivityRegisterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable net.torvetor.accounts.vm.RegisterViewModel Vm) {
        // Flag 0x10 appears in all four view-model masks, so a new view model rereads and
        // re-registers title, content, contentFocused and hasNext together.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.accounts.activity.listener.ActivityRegisterListener Listener) {
        // Flag 0x20 is read only by the 0x60 mask, which reattaches the listener to the phone
        // field; click callbacks look the listener up at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 title, 1 content, 2 contentFocused,
        // 3 hasNext; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmContentFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmHasNext((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentFocused(androidx.databinding.ObservableBoolean VmContentFocused, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasNext(androidx.databinding.ObservableBoolean VmHasNext, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change arriving during binding is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvetor.accounts.vm.RegisterViewModel vm = mVm;
        net.torvetor.accounts.activity.listener.ActivityRegisterListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableBoolean vmContentFocused = null;
        boolean vmContentFocusedGet = false;
        androidx.databinding.ObservableBoolean vmHasNext = null;
        boolean vmHasNextGet = false;

        // 0x51 is full invalidation (0x40), view-model swap (0x10) and title (0x1). The other
        // masks follow the same pattern with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Moves the slot-0 observer onto the current title field, or drops it when vm or
                // title is null.
                updateRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                updateRegistration(1, vmContent);

                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.contentFocused
                    vmContentFocused = vm.contentFocused;
                }
                updateRegistration(2, vmContentFocused);

                if (vmContentFocused != null) {
                    // read vm.contentFocused.get()
                    vmContentFocusedGet = vmContentFocused.get();
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.hasNext
                    vmHasNext = vm.hasNext;
                }
                updateRegistration(3, vmHasNext);

                if (vmHasNext != null) {
                    // read vm.hasNext.get()
                    vmHasNextGet = vmHasNext.get();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCount, vmTitleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // An echo of the user's own typing reaches here too, after the inverse listener stores
            // it in vm.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, vmContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The listener is handed straight to the EditText, so its type must also serve as a
            // TextWatcher and an OnFocusChangeListener. This runs on a listener change or a full
            // invalidation (0x60).
            this.phone.addTextChangedListener(listener);
            this.phone.setOnFocusChangeListener(listener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // For example, focus true gives VISIBLE and false gives GONE; with no view model the
            // value stays false, so the icon is hidden.
            this.mboundView4.setVisibility(vmContentFocusedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.mboundView5.setEnabled(vmHasNextGet);
        }
        // Runs only on full invalidation. The click callbacks and the inverse text listener are
        // fixed objects, so they are installed once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback229);
            this.mboundView4.setOnClickListener(mCallback230);
            this.mboundView5.setOnClickListener(mCallback231);
            // Only the inverse listener is installed here, and it forwards each edit into
            // vm.content. The before, on and after hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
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
        // The listener is read once into a local, so the check and the call see the same object.
        if (listenerJavaLangObjectNull) {
            // Source ids 1 to 3 match the back button, clear icon and next button wired in
            // executeBindings; any other id does nothing.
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
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm.contentFocused
        flag 3 (0x8L): vm.hasNext
        flag 4 (0x10L): vm
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
