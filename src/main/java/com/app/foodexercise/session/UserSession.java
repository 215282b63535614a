/*
 * Keeps the signed-in user's details (sign-in flag, username, phone and display name) as strings
 * in the private "userpreference" file, committing each write at once so any later UserSession
 * reads the same values.
 */
package com.app.foodexercise.session;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSession {

    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String displayname, username, signedin, phone;

    public UserSession(Context context) {

        this.context = context;
        sharedPreferences = context.getSharedPreferences("userpreference", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    /**
     * The sign-in state is a string, not a boolean, and it reads "" until a value has been saved.
     */
    public String getSignedin() {
        return sharedPreferences.getString("signedin", "");
    }

    public void setSignedin(String signedin) {

        editor.putString("signedin", signedin);
        editor.commit();
    }

    public String getusername() {
        return sharedPreferences.getString("username", "");
    }

    /**
     * Commits immediately with the one editor made in the constructor, and no method here clears
     * these keys.
     */
    public void setusername(String username) {

        editor.putString("username", username);
        editor.commit();
    }

    public String getPhone() {
        return sharedPreferences.getString("phone", "");
    }

    public void setPhone(String phone) {

        editor.putString("phone", phone);
        editor.commit();
    }

    public String getDisplayname() {
        return sharedPreferences.getString("displayname", "");
    }

    public void setDisplayname(String displayname) {

        editor.putString("displayname", displayname);
        editor.commit();
    }
}
