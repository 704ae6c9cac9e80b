/*
 * Builds the UserInfoEntity rows for the user info screen from InitData. Every result starts with
 * one row per UserDefData constant in declaration order, followed by one row per server expand
 * entry. setExpandList also writes the user type, expiry text and VIP tip into the shared enum
 * constants. Those values then stay in place for later calls, including getDefExpandList.
 * UserJumpEvent supplies the event strings that rows carry and maps a string back to its constant.
 */
package com.syvonia.android.module.model;

import com.syvonia.android.R;
import com.syvonia.android.bean.UserInfoEntity;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.beans.InitExpand;
import com.syvonia.android.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoModel {
    public static UserInfoEntity setExpandList(InitData initData){
        UserInfoEntity mist = new UserInfoEntity();
        if(initData!=null){
            if(initData.getUserinfo()!=null){
                // These writes change the enum constants themselves, which are shared for the
                // whole process, and they happen before the rows are built below.
                UserDefData.number_type.setRightContext(initData.getUserinfo().getUser_type_str());
                UserDefData.expiry_time.setRightContext(initData.getUserinfo().getExpire_time_str());

                UserDefData.buy_vip.setRightContext(initData.getUserinfo_buyvip_tips());

                mist.setUserinfoBean(initData.getUserinfo());
            }
            // The service bean is set even when userinfo is null.
            mist.setServiceBean(initData.getService());
        }
        List<UserInfoEntity.UserInfoItem> expandsList = new ArrayList<>();

        for (UserDefData userDefData : UserDefData.values()) {
            expandsList.add( new UserInfoEntity.UserInfoItem(userDefData));
        }
        if(initData!=null){
            if(ListUtils.notEmpty(initData.getExpand_list())){
                // Expand rows are appended after all fixed rows, in server order.
                for (InitExpand initExpand : initData.getExpand_list()) {
                    expandsList.add(new UserInfoEntity.UserInfoItem(initExpand));
                }
            }
        }

        return mist.setUserInfoItems(expandsList);
    }

    /**
     * Uses no server data; each row's right text is whatever setExpandList last wrote, or the
     * constructor default, e.g. "普通用户" for number_type.
     */
    public static UserInfoEntity getDefExpandList(){

        UserInfoEntity mist = new UserInfoEntity();
        List<UserInfoEntity.UserInfoItem> expandsList = new ArrayList<>();
        for (UserDefData userDefData : UserDefData.values()) {
            expandsList.add( new UserInfoEntity.UserInfoItem(userDefData));
        }
        mist.setUserInfoItems(expandsList);
        return mist;
    }

    public enum UserDefData{

        /**
         * Arguments are icon, left label, default right text and the matching UserJumpEvent
         * string.
         */
        number_type(R.mipmap.userinfo_account_type, "账号类型", "普通用户", UserJumpEvent.num_type.str),
        expiry_time(R.mipmap.userinfo_expire, "到期时间", "", UserJumpEvent.expiry_time.str),
        buy_vip(R.mipmap.userinfo_buy_vip, "开通VIP", "", UserJumpEvent.buy_vip.str);

        int icon;
        String leftContext;
        String rightContext;
        String event;//跳转触发事件

        UserDefData(int icon, String leftContext, String rightContext, String event) {
            this.icon = icon;
            this.leftContext = leftContext;
            this.rightContext = rightContext;
            this.event = event;
        }


        public int getIcon() {
            return icon;
        }

        public String getLeftContext() {
            return leftContext;
        }

        public String getRightContext() {
            return rightContext;
        }

        public String getEvent() {
            return event;
        }

        /**
         * Called from setExpandList; the value stays on the constant until overwritten.
         */
        public void setRightContext(String str){
            rightContext = str;
        }
    }

    public enum UserJumpEvent{
        /**
         * The constant with an empty string, used as the fallback result of findByName.
         */
        http(""),
        num_type("num_type"),
        expiry_time("expiry_time"),
        buy_vip("buy_vip");

        public String str;

        UserJumpEvent(String str) {
            this.str = str;
        }

        /**
         * http is skipped while matching, and any unmatched name returns it: "buy_vip" gives
         * buy_vip, while "xyz", "" or null give http.
         */
        public static UserJumpEvent findByName(String name) {
            for (UserJumpEvent e : UserJumpEvent.values()) {
                if (e.equals(UserJumpEvent.http)) {
                    continue;
                }
                if (e.str.equals(name)) {
                    return e;
                }
            }
            return UserJumpEvent.http;
        }
    }

}
