/*
 * Top-level response of the installed-app device registration call: Gson unwraps the
 * "deviceregisteration" object into a Deviceregisteration, which stays null if the key is missing.
 */
package com.app.foodexercise.model.appinstall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInstallLogs {

    @SerializedName("deviceregisteration")
    @Expose
    private Deviceregisteration deviceregisteration;

    public Deviceregisteration getDeviceregisteration() {
        return deviceregisteration;
    }

    public void setDeviceregisteration(Deviceregisteration deviceregisteration) {
        this.deviceregisteration = deviceregisteration;
    }

}
