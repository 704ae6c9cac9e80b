/*
 * Binds the footer layout's seven views to a MeViewModel and a FragmentUserListener through a
 * dirty-flag bitmask. The setters and observable-field callbacks only set bits and request a
 * rebind. executeBindings later takes the bits and updates just the views those bits cover. On
 * each pass it registers the view model's qqGroupNumber, qqNumber and wechatNumber fields under
 * local slots 0 to 2, so a change to any of them comes back through onFieldChange. The listener is
 * wrapped in three cached View.OnClickListener stubs, each forwarding a click to one
 * FragmentUserListener method.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DbUserFooterBindingImpl extends DbUserFooterBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts or extra id lookups to resolve
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * executeBindings pairs these views: 1 takes the wechat click and 2 the wechatNumber text, 3
     * and 4 the qq ones, 5 and 6 the qq group ones. mboundView0 is the root and has nothing bound.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mListenerOnQQServiceClickAndroidViewViewOnClickListener;
    /**
     * Each stub is created when a non-null listener is first bound and is reused after that, so
     * binding a new listener only swaps the target inside the same object.
     */
    private OnClickListenerImpl1 mListenerOnQQGroupClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnWechatServiceClickAndroidViewViewOnClickListener;

    public DbUserFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of views placed into the bindings array, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DbUserFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots match the ids 0, 1 and 2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is reset once the view is captured, so it holds no binding data
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which is part of every mask tested in executeBindings. As a
                // result, the next pass runs every branch. Assigning rather than OR-ing also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any flag is still set. This layout has no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 103 and 57 return false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 103: vm, 57: listener
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.MeViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.FragmentUserListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.MeViewModel Vm) {
        // Only flag 3 is set here. The view model's observable fields are read and registered
        // later, in executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.listeners.FragmentUserListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 4 alone triggers only the click-listener branches, not the text reads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under by updateRegistration;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmQqGroupNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmQqNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWechatNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmQqGroupNumber(androidx.databinding.ObservableField<java.lang.String> VmQqGroupNumber, int fieldId) {
        // ObservableField reports a change of its value as fieldId 0. Other ids set no flag and
        // return false, so no rebind is caused.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQqNumber(androidx.databinding.ObservableField<java.lang.String> VmQqNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWechatNumber(androidx.databinding.ObservableField<java.lang.String> VmWechatNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // then sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmQqGroupNumberGet = null;
        java.lang.String vmQqNumberGet = null;
        java.lang.String vmWechatNumberGet = null;
        com.syvonia.android.vm.MeViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmQqGroupNumber = null;
        androidx.databinding.ObservableField<java.lang.String> vmQqNumber = null;
        androidx.databinding.ObservableField<java.lang.String> vmWechatNumber = null;
        OnClickListenerImpl listenerOnQQServiceClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnQQGroupClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerOnWechatServiceClickAndroidViewViewOnClickListener = null;
        com.syvonia.android.activity.listeners.FragmentUserListener listener = mListener;

        // 0x2f covers flags 0, 1, 2, 3 and 5, so a listener-only change (0x10) skips reading the
        // view model.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is flags 0, 3 and 5. For example, a changed qqGroupNumber (0x1) or a new vm
            // (0x8) enters here, while a changed qqNumber (0x2) does not.
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.qqGroupNumber
                    vmQqGroupNumber = vm.qqGroupNumber;
                }
                // This runs even with a null field, so a removed or replaced view model's old
                // field stops reporting into slot 0.
                updateRegistration(0, vmQqGroupNumber);

                // With no vm, or a null field, the text stays null and setText below is given
                // null.
                if (vmQqGroupNumber != null) {
                    // read vm.qqGroupNumber.get()
                    vmQqGroupNumberGet = vmQqGroupNumber.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.qqNumber
                    vmQqNumber = vm.qqNumber;
                }
                updateRegistration(1, vmQqNumber);

                if (vmQqNumber != null) {
                    // read vm.qqNumber.get()
                    vmQqNumberGet = vmQqNumber.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.wechatNumber
                    vmWechatNumber = vm.wechatNumber;
                }
                updateRegistration(2, vmWechatNumber);

                if (vmWechatNumber != null) {
                    // read vm.wechatNumber.get()
                    vmWechatNumberGet = vmWechatNumber.get();
                }
            }
        }
        // 0x30 is flags 4 and 5: a new listener or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null listener the three locals stay null, so the views below receive null
            // listeners.
            if (listener != null) {
                // read (com.syvonia.android.activity.listeners.FragmentUserListener::onQQServiceClick).androidViewViewOnClickListener((listener))
                listenerOnQQServiceClickAndroidViewViewOnClickListener = (((mListenerOnQQServiceClickAndroidViewViewOnClickListener == null) ? (mListenerOnQQServiceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnQQServiceClickAndroidViewViewOnClickListener).setValue(listener));
                // read (com.syvonia.android.activity.listeners.FragmentUserListener::onQQGroupClick).androidViewViewOnClickListener((listener))
                listenerOnQQGroupClickAndroidViewViewOnClickListener = (((mListenerOnQQGroupClickAndroidViewViewOnClickListener == null) ? (mListenerOnQQGroupClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnQQGroupClickAndroidViewViewOnClickListener).setValue(listener));
                // read (com.syvonia.android.activity.listeners.FragmentUserListener::onWechatServiceClick).androidViewViewOnClickListener((listener))
                listenerOnWechatServiceClickAndroidViewViewOnClickListener = (((mListenerOnWechatServiceClickAndroidViewViewOnClickListener == null) ? (mListenerOnWechatServiceClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOnWechatServiceClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // This runs whenever 0x30 is set, including with null listeners, so clearing the
            // listener also replaces what each view was given. The third argument is passed as 0.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, listenerOnWechatServiceClickAndroidViewViewOnClickListener, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, listenerOnQQServiceClickAndroidViewViewOnClickListener, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView5, listenerOnQQGroupClickAndroidViewViewOnClickListener, 0);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Reached only for flags 2, 3 or 5, so a qqNumber change alone leaves this text
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmWechatNumberGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmQqNumberGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmQqGroupNumberGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The FragmentUserListener that clicks are forwarded to; it is replaced on every bind.
         */
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            // Returns null for a null value so a caller would attach no listener. In
            // executeBindings it is only called with a non-null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the listener's onQQServiceClick.
            this.value.onQQServiceClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl1 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onQQGroupClick.
            this.value.onQQGroupClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl2 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onWechatServiceClick.
            this.value.onWechatServiceClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.qqGroupNumber
        flag 1 (0x2L): vm.qqNumber
        flag 2 (0x4L): vm.wechatNumber
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
