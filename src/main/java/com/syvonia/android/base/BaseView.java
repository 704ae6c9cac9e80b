/*
 * Base LinearLayout whose three constructors all route into InitBaseView, which inflates a
 * subclass layout into this view and then calls initView and onCreateView.
 */
package com.syvonia.android.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * description:<p> 基础View类 </p>
 */

public abstract class BaseView extends LinearLayout
{
  protected View view;
  
  public BaseView(Context context)
  {
    super(context);
    InitBaseView(context, null ,0);
  }
  
  public BaseView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    InitBaseView(context, attrs ,0);
  }
  
  public BaseView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    InitBaseView( context, attrs, defStyleAttr);
  }
  
  private void InitBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With a non-null root, inflate attaches the layout as children and returns the root, so view
    // refers to this layout itself.
    view = mInflater.inflate(centerLayoutId(), this);
    // These hooks run inside the superclass constructor, before subclass field initializers, so
    // they cannot rely on subclass fields being set.
    initView(view);
    onCreateView(context, attrs, defStyleAttr);
  }
  
  protected abstract void onCreateView(Context context, AttributeSet attrs, int defStyleAttr);
  
  protected abstract void initView(View view);
  
  protected abstract int centerLayoutId();
}
