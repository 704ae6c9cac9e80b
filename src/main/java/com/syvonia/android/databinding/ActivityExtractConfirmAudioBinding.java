/*
 * Connects the activity_extract_confirm_audio layout to an ExtractAudioViewModel and an
 * ExtractConfirmAudioActivity listener, and exposes four views as final fields. A caller inflates
 * or binds it, then sets vm and listener. The getters return the fields those setters fill and are
 * null before then. The player, its progress bar and the more button are reached through the
 * fields, not through bindable variables.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ExtractConfirmAudioActivity;
import com.syvonia.android.view.VideoPlayer;
import com.syvonia.android.vm.ExtractAudioViewModel;

public abstract class ActivityExtractConfirmAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final SeekBar playerProgress;

  @NonNull
  public final VideoPlayer videoPlayer;

  @Bindable
  protected ExtractAudioViewModel mVm;

  @Bindable
  protected ExtractConfirmAudioActivity mListener;

  /**
   * The view parameters follow the order of the fields. Each view is assigned once and does not
   * change for the life of the binding.
   */
  protected ActivityExtractConfirmAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout, ImageButton more, SeekBar playerProgress,
      VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.more = more;
    this.playerProgress = playerProgress;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setVm(@Nullable ExtractAudioViewModel vm);

  @Nullable
  public ExtractAudioViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ExtractConfirmAudioActivity listener);

  @Nullable
  public ExtractConfirmAudioActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityExtractConfirmAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractConfirmAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater: true adds the tree to root, and false
    // uses root only for layout parameters.
    return ViewDataBinding.<ActivityExtractConfirmAudioBinding>inflateInternal(inflater, R.layout.activity_extract_confirm_audio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExtractConfirmAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractConfirmAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so any layout parameters that depend on a parent are not
    // resolved.
    return ViewDataBinding.<ActivityExtractConfirmAudioBinding>inflateInternal(inflater, R.layout.activity_extract_confirm_audio, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityExtractConfirmAudioBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractConfirmAudioBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an activity_extract_confirm_audio layout. The result is cast to
    // this type.
    return (ActivityExtractConfirmAudioBinding)bind(bindingComponent, view, R.layout.activity_extract_confirm_audio);
  }
}
