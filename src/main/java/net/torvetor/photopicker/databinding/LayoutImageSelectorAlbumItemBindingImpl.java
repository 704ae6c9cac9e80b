/*
 * Fills an album row from its model: the cover image from the album's recent path, the name from
 * show(), the count as text, and the check mark's visibility from check. The album and check
 * setters set a dirty bit and request a rebind, while position and listener are only stored
 * because they are read at click time. executeBindings takes and clears the bits under the lock
 * and updates just the views fed by changed inputs. A tap on the row root goes through mCallback1
 * to the adapter's onItemClick with the row's position.
 */
package net.torvetor.photopicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.adapter.AlbumListAdapter;
import net.torvetor.photopicker.bean.AlbumModel;
import net.torvetor.photopicker.generated.callback.OnClickListener;

/**
 * Dirty bits: 0x1 album, 0x2 position, 0x4 check, 0x8 listener, 0x10 full invalidate.
 */
public class LayoutImageSelectorAlbumItemBindingImpl extends LayoutImageSelectorAlbumItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final ImageView mboundView4;
  // callbacks
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * All bits start set until the constructor's invalidateAll leaves only 0x10.
   */
  private long mDirtyFlags = -1L;

  public LayoutImageSelectorAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views are mapped, index 0 being the row root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutImageSelectorAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // The 1 is the sourceId handed back to _internalCallbackOnClick; the callback exists before
    // invalidateAll, so the first pass can install it.
    this.mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough: every mask tested in executeBindings contains it.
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
    if (BR.album == variableId) {
      setAlbum((AlbumModel) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.check == variableId) {
      setCheck((Boolean) variable);
    }
    else if (BR.listener == variableId) {
      setListener((AlbumListAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAlbum(@Nullable AlbumModel Album) {
    this.mAlbum = Album;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.album);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Stores only, with no dirty bit or rebind: the value is used only by the click callback,
    // which reads the field when the row is tapped.
    this.mPosition = Position;
  }

  @Override
  public void setCheck(@Nullable Boolean Check) {
    this.mCheck = Check;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.check);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable AlbumListAdapter Listener) {
    // As with setPosition, the adapter is read only at click time, so no rebind is needed.
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlbumModel album = mAlbum;
    Boolean check = mCheck;
    String albumRecent = null;
    String albumShow = null;
    String stringValueOfAlbumCount = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxCheck = false;

    // Mask 0x11 means an album change or full invalidate. With a null album the count stays 0, so
    // the count view shows "0" and the image and name get null.
    if ((dirtyFlags & 0x11L) != 0) {
        int albumCount = 0;
        if (album != null) {
            // read album.recent
            albumRecent = album.getRecent();
            // read album.show()
            albumShow = album.show();
            // read album.count
            albumCount = album.getCount();
        }
        // read String.valueOf(album.count)
        stringValueOfAlbumCount = String.valueOf(albumCount);
    }
    // Mask 0x14 means a check change or full invalidate; safeUnbox turns a null check into false,
    // which hides the mark.
    if ((dirtyFlags & 0x14L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(check)
        androidxDatabindingViewDataBindingSafeUnboxCheck = ViewDataBinding.safeUnbox(check);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Installed only on full invalidate since mCallback1 never changes; a later listener is
        // picked up when the row is tapped.
        IBindingAdapter.onClickWithDebouncing(this.mboundView0, mCallback1, 0);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // Loads the cover from the recent path into the image view; the same drawable resource is
        // passed for both extra arguments.
        net.torvetor.photopicker.binding_adapter.IBindingAdapter.imageUrl(this.mboundView1, albumRecent,
            AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.transpant),
            AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.transpant));
        TextViewBindingAdapter.setText(this.mboundView2, albumShow);
        TextViewBindingAdapter.setText(this.mboundView3, stringValueOfAlbumCount);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        IBindingAdapter.visible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxCheck);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    Integer position = mPosition;
    AlbumListAdapter listener = mListener;
    // A tap before the adapter is set does nothing; a null position reaches onItemClick as 0
    // through safeUnbox.
    boolean listenerNotNull = (listener) != (null);
    if (listenerNotNull) {
        listener.onItemClick(ViewDataBinding.safeUnbox(position));
    }
  }
}
