/*
 * Response wrapper for Retrofit2.registeruser, which unwraps the "registeruser" JSON object into a
 * Registeruser, or leaves it null when the key is absent.
 */
package com.app.foodexercise.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserLogs {

    @SerializedName("registeruser")
    @Expose
    private Registeruser registeruser;

    public Registeruser getRegisteruser() {
        return registeruser;
    }

    public void setRegisteruser(Registeruser registeruser) {
        this.registeruser = registeruser;
    }

}
