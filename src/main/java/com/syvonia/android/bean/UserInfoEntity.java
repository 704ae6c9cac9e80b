/*
 * Groups an InitService, a UserInfo and a list of UserInfoItem rows; rows can be built from an
 * InitExpand or a UserInfoModel.UserDefData, and setUserInfoItems returns this so calls can be
 * chained.
 */
package com.syvonia.android.bean;

import com.syvonia.android.beans.InitExpand;
import com.syvonia.android.beans.InitService;
import com.syvonia.android.beans.UserInfo;
import com.syvonia.android.module.model.UserInfoModel;
import com.syvonia.android.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoEntity
{
  
  private InitService serviceBean;
  private List<UserInfoItem> userInfoItems;
  private UserInfo userinfoBean;
  
  
  public static class UserInfoItem{
    /**
     * Maps title to the left text, desc to the right text and url to event.
     */
    public UserInfoItem(InitExpand bean)
    {
      icon = bean.getIcon();
      leftContext = bean.getTitle();
      rightContext = bean.getDesc();
      event = bean.getUrl();
    }
    
    public UserInfoItem(UserInfoModel.UserDefData dataMainline)
    {
      icon = dataMainline.getIcon();
      leftContext = dataMainline.getLeftContext();
      rightContext = dataMainline.getRightContext();
      event = dataMainline.getEvent();
    }
    
    /**
     * Typed Object because it is copied from whatever getIcon returns on either source.
     */
    private Object icon;
    private String leftContext;
    private String rightContext;
    private String event;
    
    public Object getIcon()
    {
      return icon;
    }
    
    public String getLeftContext()
    {
      return leftContext;
    }
    
    public String getRightContext()
    {
      return rightContext;
    }
    
    public String getEvent()
    {
      return event;
    }
  }
  
  public UserInfoEntity setUserInfoItems(List<UserInfoItem> userInfoItems)
  {
    this.userInfoItems = userInfoItems;
    return this;
  }
  
  public void setServiceBean(InitService serviceBean)
  {
    this.serviceBean = serviceBean;
  }
  
  public void setUserinfoBean(UserInfo userinfoBean)
  {
    this.userinfoBean = userinfoBean;
  }
  
  public InitService getServiceBean()
  {
    return serviceBean;
  }
  
  public UserInfo getUserinfoBean()
  {
    return userinfoBean;
  }
  
  public List<UserInfoItem> getUserInfoItems()
  {
    // Replaces the list with a new ArrayList whenever ListUtils.isEmpty reports it empty, so
    // adding to the returned list updates this entity but not an empty list a caller passed in
    // earlier.
    if(ListUtils.isEmpty(userInfoItems)){
      userInfoItems = new ArrayList<>();
    }
    return userInfoItems;
  }
}
