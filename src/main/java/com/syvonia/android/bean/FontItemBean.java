/*
 * List entry for a font choice: the no-argument constructor builds the default-button entry,
 * selected with state 2 and no Font, while the Font constructor builds an unselected entry whose
 * state is 2 only if the typeface file for its id exists, otherwise 0.
 */
package com.syvonia.android.bean;

import com.syvonia.android.util.SDUtil;

public class FontItemBean {
  
  /**
   0 未下载
   1 下载中
   2 下载完成
   */
  
  int sel = 1;
  int state = 2;
  Font dataBean;
  int isDefBtn = 1;
  
  public FontItemBean() {
    isDefBtn = 1;
  }
  
  public FontItemBean(Font dataBean) {
    isDefBtn = 0;
    this.sel = 0;
    this.state = SDUtil.TypefaceFileExist( dataBean.getId()) ? 2 : 0;
    this.dataBean = dataBean;
  }
  
  public boolean getSel() {
    return sel == 1;
  }
  
  public void setSel(boolean sel) {
    this.sel = sel ? 1 : 0;
  }
  
  public int getState() {
    return state;
  }
  
  public void setState(int state) {
    this.state = state;
  }
  
  public boolean getIsDefBtn() {
    return isDefBtn == 1;
  }
  
  public Font getDataBean() {
    return dataBean;
  }
}
