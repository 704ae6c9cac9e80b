/*
 * Pairs an original string with a result string plus a selection flag; only the flag can change
 * after construction, so the two strings stay fixed.
 */
package com.syvonia.android.bean;

public class PreviewDataItemBean {
  private String original;
  private String result;
  private boolean isSel;
  
  public PreviewDataItemBean(boolean isSel, String original, String result) {
    this.isSel = isSel;
    this.original = original;
    this.result = result;
  }
  
  public boolean isSel() {
    return isSel;
  }
  
  public String getOriginal() {
    return original;
  }
  
  public String getResult() {
    return result;
  }
  
  public void setSel(boolean sel) {
    isSel = sel;
  }
}
