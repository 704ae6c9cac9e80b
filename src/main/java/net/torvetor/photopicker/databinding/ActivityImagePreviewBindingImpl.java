package net.torvetor.photopicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.listener.ActivityImagePreviewListener;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.generated.callback.OnClickListener;
import net.torvetor.photopicker.vm.ImagePreviewViewModel;

/**
 * Preview screen: back, the check box of the current page (hidden in single mode and in save
 * mode, enabled while vm.isMax), its mark (vm.isSelected) and the done button (vm.btnMessage).
 */
public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 5);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final FrameLayout mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final TextView mboundView4;
  // callbacks
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback6;

  private long mDirtyFlags = -1L;

  public ActivityImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 observed locals: vm.save, vm.isSingle, vm.isMax, vm.isSelected, vm.btnMessage.
    super(bindingComponent, root, 5
        , (ViewPager2) bindings[5]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    this.mCallback4 = new OnClickListener(this, 1);
    this.mCallback5 = new OnClickListener(this, 2);
    this.mCallback6 = new OnClickListener(this, 3);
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
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((ImagePreviewViewModel) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ActivityImagePreviewListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ImagePreviewViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }

  @Override
  public void setListener(@Nullable ActivityImagePreviewListener Listener) {
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each watched vm field sets its own bit (1 << localFieldId) on a whole-value change.
    if (localFieldId >= 0 && localFieldId <= 4 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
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
    ImagePreviewViewModel vm = mVm;
    ObservableBoolean vmSave = null;
    ObservableBoolean vmIsSingle = null;
    ObservableBoolean vmIsMax = null;
    ObservableBoolean vmIsSelected = null;
    ObservableField<String> vmBtnMessage = null;
    boolean vmSaveGet = false;
    boolean vmIsSingleGet = false;
    boolean vmIsMaxGet = false;
    boolean vmIsSelectedGet = false;
    String vmBtnMessageGet = null;

    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x63L) != 0) {
            if (vm != null) {
                // read vm.save
                vmSave = vm.save;
            }
            updateRegistration(0, vmSave);
            if (vmSave != null) {
                vmSaveGet = vmSave.get();
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {
            if (vm != null) {
                // read vm.isSingle
                vmIsSingle = vm.isSingle;
            }
            updateRegistration(1, vmIsSingle);
            if (vmIsSingle != null) {
                vmIsSingleGet = vmIsSingle.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (vm != null) {
                // read vm.isMax
                vmIsMax = vm.isMax;
            }
            updateRegistration(2, vmIsMax);
            if (vmIsMax != null) {
                vmIsMaxGet = vmIsMax.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (vm != null) {
                // read vm.isSelected
                vmIsSelected = vm.isSelected;
            }
            updateRegistration(3, vmIsSelected);
            if (vmIsSelected != null) {
                vmIsSelectedGet = vmIsSelected.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (vm != null) {
                // read vm.btnMessage
                vmBtnMessage = vm.btnMessage;
            }
            updateRegistration(4, vmBtnMessage);
            if (vmBtnMessage != null) {
                vmBtnMessageGet = vmBtnMessage.get();
            }
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {
        IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback4, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback5, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback6, 0);
    }
    if ((dirtyFlags & 0x63L) != 0) {
        // read !vm.isSingle.get() && !vm.save.get()
        IBindingAdapter.visible(this.mboundView2, !vmIsSingleGet && !vmSaveGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        IBindingAdapter.viewEnabled(this.mboundView2, vmIsMaxGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        IBindingAdapter.visible(this.mboundView3, vmIsSelectedGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, vmBtnMessageGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        IBindingAdapter.visible(this.mboundView4, !vmSaveGet);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ImagePreviewViewModel vm = mVm;
    ActivityImagePreviewListener listener = mListener;
    boolean listenerNotNull = (listener) != (null);
    switch(sourceId) {
        case 1: {
            if (listenerNotNull) {
                listener.onBackClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            // read vm.images.getValue().get(vm.position.get()), vm.position.get()
            if (listenerNotNull && vm != null) {
                MutableLiveData<List<ImageModel>> vmImages = vm.images;
                ObservableInt vmPosition = vm.position;
                List<ImageModel> vmImagesGetValue = vmImages != null ? vmImages.getValue() : null;
                int vmPositionGet = vmPosition != null ? vmPosition.get() : 0;
                if (vmImagesGetValue != null && vmPositionGet >= 0 && vmPositionGet < vmImagesGetValue.size()) {
                    listener.onSelectedClick(vmImagesGetValue.get(vmPositionGet), vmPositionGet);
                }
            }
            break;
        }
        case 3: {
            if (listenerNotNull) {
                listener.onCompletedClick(callbackArg_0);
            }
            break;
        }
    }
  }
}
