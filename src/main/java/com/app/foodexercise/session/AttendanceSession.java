/*
 * Stores a user's attendance state in the private "attendancepreference" file: in and out times,
 * working hours, session flags, the attendance record id and in and out coordinates. Most getters
 * read the file with "" or false as defaults, and each matching setter commits immediately, so
 * values survive restarts and are visible to any other instance opened on the same file. Three
 * values, the in place, out place and in entry, are kept only on this object.
 * clearattendancesession wipes the stored keys at once.
 */
package com.app.foodexercise.session;

import android.content.Context;
import android.content.SharedPreferences;

public class AttendanceSession {

    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String intime,outtime,intimeplace,outtimeplace,intimeentry,workinghours,today,sessionin,sessionout,
    userattendenceid;
    String intimelatitude,intimelongitude,outtimelatitude,outtimelongitude;
    Boolean switchvalue;

    public AttendanceSession(Context context) {

        this.context = context;
        sharedPreferences = context.getSharedPreferences("attendancepreference", Context.MODE_PRIVATE);
        // The editor is fetched once and reused; since every setter commits right after its put,
        // no pending edits carry over between calls.
        editor = sharedPreferences.edit();

    }

    public String getIntime() {
        return sharedPreferences.getString("intime", "");
    }

    public void setIntime(String intime) {

        editor.putString("intime", intime);
        // commit writes to disk synchronously on the calling thread, so the value is readable as
        // soon as the setter returns.
        editor.commit();
    }

    public String getOuttime() {
        return sharedPreferences.getString("outtime", "");
    }

    public void setOuttime(String outtime) {

        editor.putString("outtime", outtime);
        editor.commit();
    }

    /**
     * Unlike the stored values, this one is held in a field, so it is null until set and is not
     * seen by a new AttendanceSession.
     */
    public String getIntimeplace() {
        return intimeplace;
    }

    public void setIntimeplace(String intimeplace) {
        this.intimeplace = intimeplace;
    }

    public String getOuttimeplace() {
        return outtimeplace;
    }

    public void setOuttimeplace(String outtimeplace) {
        this.outtimeplace = outtimeplace;
    }

    public String getIntimeentry() {
        return intimeentry;
    }

    public void setIntimeentry(String intimeentry) {
        this.intimeentry = intimeentry;
    }

    public String getWorkinghours() {
        return sharedPreferences.getString("workinghours", "");
    }

    public void setWorkinghours(String workinghours) {

        editor.putString("workinghours", workinghours);
        editor.commit();
    }

    public String getSessionin() {
        return sharedPreferences.getString("sessionin", "");
    }

    public void setSessionin(String sessionin) {

        editor.putString("sessionin", sessionin);
        editor.commit();
    }

    public String getSessionout() {
        return sharedPreferences.getString("sessionout", "");
    }

    public void setSessionout(String sessionout) {

        editor.putString("sessionout", sessionout);
        editor.commit();
    }

    public Boolean getSwitchvalue() {
        // Returns false when the switch has never been saved or after the session was cleared.
        return sharedPreferences.getBoolean("switchvalue", false);
    }

    public void setSwitchvalue(Boolean switchvalue) {

        editor.putBoolean("switchvalue", switchvalue);
        editor.commit();
    }

    public String getToday() {
        return sharedPreferences.getString("today", "");
    }

    public void setToday(String today) {

        editor.putString("today", today);
        editor.commit();
    }

    public String getUserattendenceid() {
        return sharedPreferences.getString("userattendenceid", "");
    }

    public void setUserattendenceid(String userattendenceid) {

        editor.putString("userattendenceid", userattendenceid);
        editor.commit();
    }

    /**
     * Coordinates are stored as strings, so callers parse them and must handle "" when no position
     * was saved.
     */
    public String getIntimelatitude() {
        return sharedPreferences.getString("intimelatitude", "");
    }

    public void setIntimelatitude(String intimelatitude) {

        editor.putString("intimelatitude", intimelatitude);
        editor.commit();
    }

    public String getIntimelongitude() {
        return sharedPreferences.getString("intimelongitude", "");
    }

    public void setIntimelongitude(String intimelongitude) {

        editor.putString("intimelongitude", intimelongitude);
        editor.commit();
    }

    public String getOuttimelatitude() {
        return sharedPreferences.getString("outtimelatitude", "");
    }

    public void setOuttimelatitude(String outtimelatitude) {

        editor.putString("outtimelatitude", outtimelatitude);
        editor.commit();
    }

    public String getOuttimelongitude() {
        return sharedPreferences.getString("outtimelongitude", "");
    }

    public void setOuttimelongitude(String outtimelongitude) {

        editor.putString("outtimelongitude", outtimelongitude);
        editor.commit();
    }

    /**
     * Removes every key in the attendance file in one commit, while the three field-held values
     * are left as they are.
     */
    public void clearattendancesession() {
        editor.clear();
        editor.commit();
    }
}
