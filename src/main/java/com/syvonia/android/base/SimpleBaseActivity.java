/*
 * Same keyboard-hiding and navigation behaviour as the other activity base, but built on
 * BaseActivity and without a stored InputMethodManager. Each instance registers with
 * ActivityCollector in onCreate, and a press outside the focused EditText schedules hideSoftInput
 * after the touch is dispatched.
 */
package com.syvonia.android.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syvonia.android.activity.MainActivity;
import com.syvonia.android.util.ActivityCollector;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.BasicActivity;

/**
 * description <p> 无mvp架构的带dispatchTouchEvent基类 </p>
 */


public abstract class SimpleBaseActivity extends BaseActivity
{
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActivityCollector.registry(this);
  }
  
  
  // MARK:点击空白隐藏键盘
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // The posted hide uses the view focused before this touch is delivered, and runs 10 ms after
      // super.dispatchTouchEvent has returned.
      if (isShouldHideInput(v, ev)) {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            hideSoftInput(v.getWindowToken());
          }
        }, 10);
      }
    }
    // Returned regardless of hiding, so the keyboard logic never consumes a tap.
    return super.dispatchTouchEvent(ev);
  }
  
  @Override
  protected void offlineAction()
  {
    MainActivity.start(mActivity);
  }
  
  @Override
  protected void reLoginAction()
  {
    QuickLoginActivity.startForResult((BasicActivity)mActivity);
  }
  
  /**
   * 点击edittext以外的地方会隐藏软件盘
   */
  protected boolean isShouldHideInput(View v, MotionEvent event) {
    // instanceof is false for null, so with no focused view nothing is hidden.
    if ((v instanceof EditText)) {
      int[] l = {0, 0};
      v.getLocationInWindow(l);
      int left = l[0],
          top = l[1],
          bottom = top + v.getHeight(),
          right = left + v.getWidth();
      // Strict comparisons count a press exactly on an edge as outside, e.g. x equal to left
      // returns true.
      return !(event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }
  
  protected void hideSoftInput(IBinder token) {
    // A view with no window token leaves the keyboard alone.
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
  
  @Override
  public void finish()
  {
    super.finish();
    System.gc();
  }
}
