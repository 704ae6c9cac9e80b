/*
 * Binds the db_user screen: a root frame with a refresh layout, an inner column holding an
 * included header and footer binding, and five tappable rows. The view model drives no view of
 * this layout; it and the listener are passed down to the header and footer bindings. The listener
 * also feeds five small click stubs, each forwarding to one listener method. setVm and setListener
 * set dirty bits 0x1 and 0x2 and invalidateAll sets 0x4. executeBindings copies and clears those
 * bits, rebinds, then always lets both child bindings run their own pending work.
 */
package com.syvonia.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.activity.listeners.FragmentUserListener;
import com.syvonia.android.vm.MeViewModel;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class DbUserBindingImpl extends DbUserBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ten slots: views 0 to 6, slots 7 and 9 for the header and footer included inside view 1,
    // and slot 8 for refreshLayout, found by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // The three arrays are parallel: the first name, slot and layout id describe the header, the
    // second describe the footer.
    sIncludes.setIncludes(1, 
            new String[] {"db_user_header", "db_user_footer"},
            new int[] {7, 9},
            new int[] {com.syvonia.android.R.layout.db_user_header, com.syvonia.android.R.layout.db_user_footer});
    sViewsWithIds = new android.util.SparseIntArray();
    // The constructor passes slot 8 to the superclass as the public refreshLayout.
    sViewsWithIds.put(com.syvonia.android.R.id.refreshLayout, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Child binding of the included header, taken from slot 7; executeBindings hands it the vm and
   * the listener.
   */
  @NonNull
  private final com.syvonia.android.databinding.DbUserHeaderBinding mboundView11;
  /**
   * Child binding of the included footer, taken from slot 9, fed the same vm and listener as the
   * header.
   */
  @NonNull
  private final com.syvonia.android.databinding.DbUserFooterBinding mboundView12;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  // variables
  @Nullable
  private OnClickListenerImpl mListenerOnShareClickAndroidViewViewOnClickListener;
  /**
   * Each cached stub field here starts null. It is created on the first bind that has a listener,
   * then reused through setValue on later binds.
   */
  @Nullable
  private OnClickListenerImpl2 mListenerOnHelpClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl4 mListenerOnCopywriterRecordsClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mListenerOnTaskCenterClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl3 mListenerOnSettingsClickAndroidViewViewOnClickListener;

  public DbUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, matching the size given to sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  @SuppressLint("UnsafeOptInUsageError")
  private DbUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields; slot 8 becomes refreshLayout.
    super(bindingComponent, root, 0
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.syvonia.android.databinding.DbUserHeaderBinding) bindings[7];
    // Makes this binding the child's container, so a rebind the child requests goes through this
    // binding.
    setContainedBinding(this.mboundView11);
    this.mboundView12 = (com.syvonia.android.databinding.DbUserFooterBinding) bindings[9];
    setContainedBinding(this.mboundView12);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 hits both masks in executeBindings (0x6 and 0x5), so the listener and view-model
        // paths both run. The children are invalidated separately because they keep their own
        // dirty state.
        mDirtyFlags = 0x4L;
    }
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in either child also counts, since executeBindings flushes both children.
      if (mboundView11.hasPendingBindings()) {
          return true;
      }
      if (mboundView12.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 103 selects the view model and 57 the listener. Any other id returns false, and a value of
      // the wrong type throws ClassCastException at the cast.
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

  @Override
  public void setVm(@Nullable com.syvonia.android.vm.MeViewModel Vm) {
      this.mVm = Vm;
      synchronized(this) {
          // Bit 0x1 is only in mask 0x5: a new view model reaches the children without touching
          // the click wiring.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(103);
      super.requestRebind();
  }
  @Override
  public void setListener(@Nullable com.syvonia.android.activity.listeners.FragmentUserListener Listener) {
      this.mListener = Listener;
      synchronized(this) {
          // Bit 0x2 is only in mask 0x6: the click stubs are refreshed and the listener is handed
          // to both children.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(57);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Each child binding keeps its own lifecycle owner, so the owner is passed down as well as
    // stored here.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView12.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to act on.
    return false;
  }

  @Override
  @SuppressLint("UnsafeOptInUsageError")
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and reset under the lock so that a setter running during the bind sets bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MeViewModel vm = mVm;
    FragmentUserListener listener = mListener;
    OnClickListenerImpl listenerOnShareClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 listenerOnTaskCenterClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 listenerOnHelpClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl3 listenerOnSettingsClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl4 listenerOnCopywriterRecordsClickAndroidViewViewOnClickListener = null;

    // With a null listener every stub local stays null, so views 2 to 6 get a null click listener
    // and the children get a null listener. The cached stub fields are left holding what they had.
    if ((dirtyFlags & 0x6L) != 0) {

            // Because the listener is non-null here, each setValue returns its own stub, which
            // becomes the local used for the view.
            if (listener != null) {
                // read listener::onShareClick
                listenerOnShareClickAndroidViewViewOnClickListener = (((mListenerOnShareClickAndroidViewViewOnClickListener == null)
                    ? (mListenerOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                    : mListenerOnShareClickAndroidViewViewOnClickListener).setValue(listener));
                // read listener::onTaskCenterClick
                listenerOnTaskCenterClickAndroidViewViewOnClickListener = (((mListenerOnTaskCenterClickAndroidViewViewOnClickListener == null)
                    ? (mListenerOnTaskCenterClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                    : mListenerOnTaskCenterClickAndroidViewViewOnClickListener).setValue(listener));
                // read listener::onHelpClick
                listenerOnHelpClickAndroidViewViewOnClickListener = (((mListenerOnHelpClickAndroidViewViewOnClickListener == null)
                    ? (mListenerOnHelpClickAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                    : mListenerOnHelpClickAndroidViewViewOnClickListener).setValue(listener));
                // read listener::onSettingsClick
                listenerOnSettingsClickAndroidViewViewOnClickListener = (((mListenerOnSettingsClickAndroidViewViewOnClickListener == null)
                    ? (mListenerOnSettingsClickAndroidViewViewOnClickListener = new OnClickListenerImpl3())
                    : mListenerOnSettingsClickAndroidViewViewOnClickListener).setValue(listener));
                // read listener::onCopywriterRecordsClick
                listenerOnCopywriterRecordsClickAndroidViewViewOnClickListener = (((mListenerOnCopywriterRecordsClickAndroidViewViewOnClickListener == null)
                    ? (mListenerOnCopywriterRecordsClickAndroidViewViewOnClickListener = new OnClickListenerImpl4())
                    : mListenerOnCopywriterRecordsClickAndroidViewViewOnClickListener).setValue(listener));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // api target 1

        this.mboundView11.setListener(listener);
        this.mboundView12.setListener(listener);
        // Rows map to listener methods: view 2 copywriter records, view 3 task center, view 4
        // share, view 5 settings, view 6 help.
        IBindingAdapter.onClickWithDebouncing(this.mboundView2, listenerOnCopywriterRecordsClickAndroidViewViewOnClickListener, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView3, listenerOnTaskCenterClickAndroidViewViewOnClickListener, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView4, listenerOnShareClickAndroidViewViewOnClickListener, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView5, listenerOnSettingsClickAndroidViewViewOnClickListener, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView6, listenerOnHelpClickAndroidViewViewOnClickListener, 0);
    }
    // The view model is only handed to the children; no view of this layout reads it directly.
    if ((dirtyFlags & 0x5L) != 0) {
        // api target 1

        this.mboundView11.setVm(vm);
        this.mboundView12.setVm(vm);
    }
    // Runs on every pass, even when no local bit was set, so changes queued inside the header or
    // footer are applied in the same pass.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView12);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener for the share row, view 4.
         */
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        /**
         * Returns null for a null listener, so no stub is installed whose onClick would call
         * through a null value; otherwise returns itself for use as the caller's local.
         */
        public OnClickListenerImpl setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the listener stored by the last setValue.
         */
        @Override
        public void onClick(android.view.View arg0) { this.value.onShareClick(arg0);  }
    }
  /**
   * Same pattern as the share stub, forwarding to onTaskCenterClick; attached to view 3.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl1 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onTaskCenterClick(arg0);  }
    }
  /**
   * Same pattern, forwarding to onHelpClick; attached to view 6.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl2 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onHelpClick(arg0);  }
    }
  /**
   * Same pattern, forwarding to onSettingsClick; attached to view 5.
   */
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl3 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onSettingsClick(arg0);  }
    }
  /**
   * Same pattern, forwarding to onCopywriterRecordsClick; attached to view 2.
   */
  public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl4 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onCopywriterRecordsClick(arg0);  }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
