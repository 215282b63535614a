/*
 * Device registration record returned by the phone-based registerdevice call and read by Gson
 * inside Userloginlogs. It mirrors Deviceregisteration, but has a "token" field where that class
 * has "active".
 */
package com.app.foodexercise.model.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {

    @SerializedName("device")
    @Expose
    private String device;
    @SerializedName("deviceversion")
    @Expose
    private String deviceversion;
    /**
     * devicetoken and token are separate JSON keys, so each getter returns only its own key's
     * value, and either one may be null while the other is set.
     */
    @SerializedName("devicetoken")
    @Expose
    private String devicetoken;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("done")
    @Expose
    private String done;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDeviceversion() {
        return deviceversion;
    }

    public void setDeviceversion(String deviceversion) {
        this.deviceversion = deviceversion;
    }

    public String getDevicetoken() {
        return devicetoken;
    }

    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

}
