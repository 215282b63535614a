/*
 * Device registration record echoed back for an installed app. Each field is a string read from
 * the JSON key named in its annotation, and AppInstallLogs nests one of these.
 */
package com.app.foodexercise.model.appinstall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deviceregisteration {

    @SerializedName("device")
    @Expose
    private String device;
    @SerializedName("deviceversion")
    @Expose
    private String deviceversion;
    @SerializedName("devicetoken")
    @Expose
    private String devicetoken;
    /**
     * The active flag stays a string as sent, so compare it as text rather than as a boolean.
     */
    @SerializedName("active")
    @Expose
    private String active;
    /**
     * Holds whatever string the server puts under "done"; this class does no parsing or checking
     * of it.
     */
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

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }
}
