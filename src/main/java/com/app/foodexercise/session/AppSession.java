/*
 * Persists two string values, the current activity and the logout role, in the private
 * "apppreference" preferences file; each getter reads the file directly and each setter writes and
 * commits at once.
 */
package com.app.foodexercise.session;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSession {

    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String currrentactivity,logoutrole;

    public AppSession(Context context) {

        this.context = context;
        sharedPreferences = context.getSharedPreferences("apppreference", Context.MODE_PRIVATE);
        // One editor serves every setter, and reads return "" when a key was never set.
        editor = sharedPreferences.edit();

    }

    public String getCurrrentactivity() {
        return sharedPreferences.getString("currrentactivity", "");
    }

    public void setCurrrentactivity(String currrentactivity) {

        editor.putString("currrentactivity", currrentactivity);
        editor.commit();
    }

    public String getLogoutrole() {
        return sharedPreferences.getString("logoutrole", "");
    }

    public void setLogoutrole(String logoutrole) {

        editor.putString("logoutrole", logoutrole);
        editor.commit();
    }
}
