/*
 * Booleans and strings live in one private shared file, each under a fixed key. The password is
 * the only value kept in a static field instead.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's stored values. Every getter reads the shared file again, so a value
 * written through another instance is seen at once; String getters return "" when nothing is
 * stored.
 */
public class NotificationPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public NotificationPrefs(Context context) {
        prefs = context.getSharedPreferences("lhc_case", Context.MODE_PRIVATE);
        // One editor serves every setter. Each setter commits at once, which is a blocking write
        // to disk, and the commit's boolean result is dropped.
        editor = prefs.edit();
    }

    public void setLoggedIn(boolean loggedIn) {
        editor.putBoolean("logged_in", loggedIn).commit();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public void saveMobileNo(String mobileNo) {
        editor.putString("mobile_no", mobileNo).commit();
    }

    public String getMobileNumber() {
        return prefs.getString("mobile_no", "");
    }

    /**
     * The password waits here for the sign-in after verification. It is held in memory only and
     * never written to the shared file.
     */
    private static String password = "";

    public void savePassword(String password) {
        // Static, so all instances share it; it is gone when the process ends and changes only
        // through another savePassword.
        NotificationPrefs.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setVerificationRequired(boolean required) {
        editor.putBoolean("verification_required", required).commit();
    }

    public boolean isVerificationRequired() {
        return prefs.getBoolean("verification_required", false);
    }

    /**
     * The count is stored as text, so "" from getUnreadCount means nothing is stored, not zero.
     */
    public void setUnreadCount(String count) {
        editor.putString("unread_count", count).commit();
    }

    public String getUnreadCount() {
        return prefs.getString("unread_count", "");
    }

    public void setHasNewNotifications(boolean hasNew) {
        editor.putBoolean("new_notification", hasNew).commit();
    }

    public void setDates(String dates) {
        editor.putString("dates", dates).commit();
    }

    /**
     * Commits whatever was put through editor directly; values from the setters are already
     * written.
     */
    public void save() {
        editor.commit();
    }
}
