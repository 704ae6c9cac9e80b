/*
 * Common request body fields that Gson serializes under snake_case keys, used as a base for
 * request classes. client_version, token and timestamp come from field initializers when each
 * instance is built, before the constructor body runs, so a request carries the token and time of
 * its creation. Device, network, channel and identifier fields are filled only once Repository
 * reports that the privacy policy reminder is no longer pending; until then they keep null or 0.
 */
package net.torvetor.framework.net.http.req;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import net.torvetor.framework.Config;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.KotlinExKt;
import net.torvetor.framework.utils.SystemUtil;

public class HttpReq {

    /**
     * 客户端类型
     */
    @SerializedName("client_type")
    protected int client_type = 1;

    /**
     * 客户端版本号
     */
    @SerializedName("client_version")
    protected String client_version = Config.getInstance().getVersionName();

    /**
     * 系统
     */
    @SerializedName("system")
    protected int system = 2;

    /**
     * 系统版本
     */
    @SerializedName("system_version")
    protected String system_version;

    /**
     * 设备型号
     */
    @SerializedName("device_model")
    protected String device_model;

    /**
     * 设备名称
     */
    @SerializedName("device_name")
    protected String device_name;

    /**
     * 设备类型
     */
    @SerializedName("device_type")
    protected int device_type;

    /**
     * 网络状态
     */
    @SerializedName("network")
    protected int network;

    /**
     * 运营商
     */
    @SerializedName("operator")
    protected String operator;

    /**
     * 设备唯一识别码
     */
    @SerializedName("uuid")
    protected String uuid;

    /**
     * 包渠道
     */
    @SerializedName("package_channel")
    protected String package_channel;

    /**
     * 包名
     */
    @SerializedName("package_name")
    protected String package_name;

    @SerializedName("oaid")
    protected String oaid;

    @SerializedName("token")
    protected String token = Repository.getInstance().userToken();

    @SerializedName("timestamp")
    protected String timestamp = String.valueOf(KotlinExKt.now());

    public HttpReq() {
        // Device details are only collected once the privacy policy no longer needs to be shown
        if (!Repository.getInstance().privacyPolicyIsReminder()) {
            system_version = Build.VERSION.RELEASE;
            device_model = Build.MODEL;
            device_name = Build.DEVICE;
            // device_type and network hold whatever int codes SystemUtil returns for the app
            // context.
            device_type = SystemUtil.isTablet(Config.getInstance().getAppContext());
            network = SystemUtil.getNetworkState(Config.getInstance().getAppContext());
            operator = SystemUtil.getOperators(Config.getInstance().getAppContext());
            uuid = SystemUtil.Identity();
            package_channel = Config.getInstance().getChannel();
            package_name = Config.getInstance().getPackageName();
            // oaid comes from Repository rather than from the device queries above.
            oaid = Repository.getInstance().oaid();
        }
    }

    /**
     * Getters return the fields as set at construction; there are no setters, so subclasses change
     * values through the protected fields.
     */
    public int getClient_type() {
        return client_type;
    }

    public String getClient_version() {
        return client_version;
    }

    public int getSystem() {
        return system;
    }

    public String getSystem_version() {
        return system_version;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getDevice_type() {
        return device_type;
    }

    public int getNetwork() {
        return network;
    }

    public String getOperator() {
        return operator;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPackage_channel() {
        return package_channel;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getToken() {
        return token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getOaid() {
        return oaid;
    }
}
