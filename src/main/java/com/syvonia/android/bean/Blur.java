/*
 * Five blur levels, each pairing a drawable resource id with a ratio from 0 for NONE up to 100 for
 * B100, in steps of 25.
 */
package com.syvonia.android.bean;

import com.syvonia.android.R;

public enum  Blur {
  
  NONE(R.mipmap.ad_close_icon,0),
  B25(R.mipmap.ad_close_icon,25),
  B50(R.mipmap.ad_close_icon,50),
  B75(R.mipmap.ad_close_icon,75),
  B100(R.mipmap.ad_close_icon,100);
  
  private int image;
  private int ratio;
  
  Blur(int image, int ratio)
  {
    this.image = image;
    this.ratio = ratio;
  }
  
  public int getImage()
  {
    return image;
  }
  
  public int getRatio()
  {
    return ratio;
  }
}
