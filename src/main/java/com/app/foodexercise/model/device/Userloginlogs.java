/*
 * Response wrapper for Retrofit2.registerdevice. Gson reads the capitalised "DeviceRegistration"
 * key into the nested record and leaves it null if that key is absent, so the key's case must
 * match exactly.
 */
package com.app.foodexercise.model.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Userloginlogs {

    @SerializedName("DeviceRegistration")
    @Expose
    private DeviceRegistration DeviceRegistration;

    public DeviceRegistration getDeviceRegistration() {
        return DeviceRegistration;
    }

    public void setDeviceRegistration(DeviceRegistration DeviceRegistration) {
        this.DeviceRegistration = DeviceRegistration;
    }

}
