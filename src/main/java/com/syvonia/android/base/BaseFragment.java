/*
 * Base fragment that inflates a subclass-supplied layout and runs the subclass hooks on it in a
 * fixed order each time the view is created: initView, initCenter, then the optional initData and
 * initAction.
 */
package com.syvonia.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * description <p>Fragment 基类 </p>
 */


@Deprecated
public abstract class BaseFragment extends Fragment
{
  protected View centerView;
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment framework attaches the returned view to container
    // itself.
    centerView = inflater.inflate(centerLayoutId(), container, false);
    initView(centerView);
    initCenter(centerView, container, savedInstanceState);
    initData();
    initAction();
    return centerView;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A retained instance keeps its fields across configuration changes, but onCreateView still
    // runs again and replaces centerView.
    setRetainInstance(true);
  }
  
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
  }
  
  protected abstract int centerLayoutId();
  
  protected abstract void initView(View view);
  
  protected abstract void initCenter(View view, ViewGroup container, Bundle saveInstance);
  
  protected void initData()
  {
  
  }
  
  protected void initAction()
  {
  
  }
}
