/*
 * Connects the activity_feedback views to their variables. Setters store a variable, set its dirty
 * bit and request a rebind. executeBindings later copies the observable strings into the two
 * EditTexts, and on the first pass it installs text watchers that write typing back into those
 * strings, plus a debounced click listener on btn. A change inside a watched ObservableField
 * reaches onFieldChange and sets the same dirty bits, so edits made in code show up in the fields.
 * mDirtyFlags, read and written under a lock on this, links the setters, the observers and the
 * binding pass.
 */
package net.torvetor.framework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of activity_feedback: two-way feedback text (content) and contact fields, submit click (btn), to the FeedbackActivity listener.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements net.torvetor.framework.generated.callback.OnClickListener.Listener {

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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when content's text changes: the current text goes into mContent, which marks
        // content dirty again; setText leaves an EditText alone when its text already matches, so
        // this does not loop.
        @Override
        public void onChange() {
            // Inverse of content.get()
            //         is content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFeedbackBindingImpl.this.content);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> content = mContent;
            // With no field set, typed text is not stored anywhere.
            if (content != null) {
                content.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener contactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works the same as the content listener, pushing the contact text into mContact.
        @Override
        public void onChange() {
            // Inverse of contact.get()
            //         is contact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFeedbackBindingImpl.this.contact);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> contact = mContact;
            if (contact != null) {
                contact.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 4 views: index 0 is the root LinearLayout, 1 is content, 2 is contact
        // and 3 is btn, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, which updateRegistration uses with ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content.setTag(null);
        this.contact.setTag(null);
        this.btn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.torvetor.framework.generated.callback.OnClickListener(this, 1);
        // Field initializers have run by now, so this lowers mDirtyFlags from all ones to just
        // 0x8, the bit for first-time work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every block in executeBindings tests a mask that
                // includes it.
                mDirtyFlags = 0x8L;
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
        // These are the ids each setter passes to notifyPropertyChanged; an unknown id leaves
        // everything unchanged and returns false.
        if (57 == variableId) {
            setListener((net.torvetor.framework.base.FeedbackActivity) variable);
        }
        else if (21 == variableId) {
            setContent((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (20 == variableId) {
            setContact((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.torvetor.framework.base.FeedbackActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x1; the click handler reads mListener at click
            // time, so a new listener takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setContent(@Nullable androidx.databinding.ObservableField<java.lang.String> Content) {
        // Registers the new observable in slot 0 and drops the old one, so its later set calls
        // come back through onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setContact(@Nullable androidx.databinding.ObservableField<java.lang.String> Contact) {
        // Does the same for slot 1 with contact.
        updateRegistration(1, Contact);
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for content, 1 for contact.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        // Only a whole-object change counts, which is what ObservableField.set reports; returning
        // true asks for a rebind.
        if (fieldId == net.torvetor.framework.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContact(androidx.databinding.ObservableField<java.lang.String> Contact, int fieldId) {
        if (fieldId == net.torvetor.framework.BR._all) {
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
            // Flags are copied and cleared under the lock, so anything marked during this pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvetor.framework.base.FeedbackActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> content = mContent;
        androidx.databinding.ObservableField<java.lang.String> contact = mContact;
        java.lang.String contentGet = null;
        java.lang.String contactGet = null;

        // 0xa is content's bit 0x2 plus the first-pass bit 0x8. Example: after setContent alone
        // the flags are 0x2, so content's text is set but the watchers and click listener are not
        // installed again.
        if ((dirtyFlags & 0xaL) != 0) {

                if (content != null) {
                    // read content.get()
                    contentGet = content.get();
                }
        }
        // 0xc is contact's bit 0x4 plus 0x8; when no contact field is set, contactGet stays null
        // and is written as null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (contact != null) {
                    // read contact.get()
                    contactGet = contact.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentGet);
        }
        // Runs only on a pass after invalidateAll, as in the constructor: each watcher reports
        // edits through the matching inverse listener, and interval 0 gives the default 500 ms
        // debounce.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactandroidTextAttrChanged);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.btn, mCallback1, 0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, contactGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the one mCallback1 was created with for btn.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.base.FeedbackActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // A click with no listener set does nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onSubmitClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): content
        flag 2 (0x4L): contact
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
