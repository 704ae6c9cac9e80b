/*
 * Activity base that registers each instance with ActivityCollector and hides the soft keyboard
 * when a press lands outside the focused EditText. dispatchTouchEvent tests the press with
 * isShouldHideInput and schedules hideSoftInput, while the overridden hooks route offline and
 * re-login handling to MainActivity and QuickLoginActivity.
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
import net.torvetor.framework.base.BasicActivity;

/**
 * description <p>带dispatchTouchEvent基类 </p>
 */


public abstract class SimpleActivity extends BasicActivity
{
  
  protected InputMethodManager imm;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActivityCollector.registry(this);
    imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
  }
  
  
  // MARK:点击空白隐藏键盘
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only the initial press is checked, so moves and releases never trigger hiding.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideInput(v, ev)) {
        // Posted 10 ms later, so it runs after super.dispatchTouchEvent has delivered this touch,
        // using the view that was focused when the press began.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            hideSoftInput(v.getWindowToken());
          }
        }, 10);
      }
    }
    // The touch is passed on either way, so tapping outside the field still reaches the touched
    // view.
    return super.dispatchTouchEvent(ev);
  }
  
  /**
   * 点击edittext以外的地方会隐藏软件盘
   */
  protected boolean isShouldHideInput(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {
      // Example: an EditText at (100, 200) sized 300 by 80 spans 100 to 400 and 200 to 280;
      // presses at (50, 250) and (100, 250) both return true, since the comparisons are strict.
      int[] l = {0, 0};
      v.getLocationInWindow(l);
      int left = l[0],
          top = l[1],
          bottom = top + v.getHeight(),
          right = left + v.getWidth();
      return !(event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }
  
  protected void hideSoftInput(IBinder token) {
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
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
  
  @Override
  public void finish()
  {
    super.finish();
    System.gc();
  }
}
