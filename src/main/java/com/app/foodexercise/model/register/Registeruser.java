package com.app.foodexercise.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user record in the registeruser.php reply; done is "yes" when the server accepts the phone
 * and password.
 */
public class Registeruser {

    @SerializedName("displayname")
    @Expose
    private String displayname;
    /**
     * Kept as a string; compare with "yes".equals(...), since it may be null.
     */
    @SerializedName("done")
    @Expose
    private String done;

    public String getDisplayname() {
        return displayname;
    }

    public String getDone() {
        return done;
    }

}
