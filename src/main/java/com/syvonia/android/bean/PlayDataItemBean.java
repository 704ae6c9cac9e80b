/*
 * Mutable holder for one entry of a playable list: two int values, icon and musicPath, a path and
 * a name string, and playing and in-use flags that both start false. Setters do no checks, so
 * strings stay null and ints zero until set.
 */
package com.syvonia.android.bean;

public class PlayDataItemBean {
  private int icon;
  private int musicPath;
  private String path;
  private String name;
  private boolean isPlay = false;
  private boolean isInUse = false;
  
  public String getPath()
  {
    return path;
  }
  
  public void setPath(String path)
  {
    this.path = path;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public int getMusicPath()
  {
    return musicPath;
  }
  
  public void setMusicPath(int musicPath)
  {
    this.musicPath = musicPath;
  }
  
  public int getIcon()
  {
    return icon;
  }
  
  public void setIcon(int icon)
  {
    this.icon = icon;
  }
  
  public boolean isPlay()
  {
    return isPlay;
  }
  
  public void setPlay(boolean play)
  {
    isPlay = play;
  }
  
  public boolean isInUse()
  {
    return isInUse;
  }
  
  public void setInUse(boolean inUse)
  {
    isInUse = inUse;
  }
}
