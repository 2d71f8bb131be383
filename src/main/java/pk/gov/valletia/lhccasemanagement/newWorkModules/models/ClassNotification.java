/*
 * A notification record that Sugar ORM can persist, Gson can serialize through its @Expose fields,
 * and Java serialization can write. It can be built empty, from a JSON object, or as a copy of
 * another notification. The empty and JSON constructors both call reset first, so every field
 * starts as an empty string or FALSE, and setFromJson then fills in the keys that are present.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The @SerializedName names used for serialization differ from several keys setFromJson reads, such as
 * "message", "updateDate", "updateTime", "category" and "subcategory".
 */
public class ClassNotification extends SugarRecord implements Serializable {

    @Expose
    @SerializedName("notificationId")
    private String notificationId;
    @Expose
    @SerializedName("caseNo")
    private String caseNo;
    @Expose
    @SerializedName("notificationText")
    private String notificationText;
    @Expose
    @SerializedName("activity_date")
    private String activity_date;
    @Expose
    @SerializedName("activity_time")
    private String activity_time;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("isViewed")
    private Boolean isRead ;
    @Expose
    @SerializedName("notification_category")
    private String notification_category;
    @Expose
    @SerializedName("Subcategory")
    private String Subcategory;

    public ClassNotification() {
        reset();

    }
    /**
     * reset matters here even though setFromJson defaults missing keys. A null object skips
     * parsing entirely, and a JSONException partway through leaves the remaining fields at their
     * reset values.
     */
    public ClassNotification(JSONObject object) {
        reset();
        setFromJson(object);
    }
    /**
     * Copies the nine declared fields by reference. Nothing inherited from SugarRecord is copied,
     * and reset is not called.
     */
    public ClassNotification(ClassNotification other) {
        this.notificationId = other.notificationId;
        this.caseNo = other.caseNo;
        this.notificationText = other.notificationText;
        this.activity_date = other.activity_date;
        this.activity_time = other.activity_time;
        this.type = other.type;
        this.isRead = other.isRead;
        this.notification_category = other.notification_category;
        this.Subcategory = other.Subcategory;

    }
    private void setFromJson(JSONObject object) {

        if (null != object) {
            try {

                // Each key is checked with has first, so a missing key gives an empty string, or
                // false for isViewed, rather than an exception.
                setNotificationId(object.has("notificationId") ? object.getString("notificationId") : "");
                setCaseNo(object.has("caseNo") ? object.getString("caseNo") : "");
                setNotificationText(object.has("message") ? object.getString("message") : "");
                setActivity_date(object.has("updateDate") ? object.getString("updateDate") : "");
                setActivity_time(object.has("updateTime") ? object.getString("updateTime") : "");
                setType(object.has("type") ? object.getString("type") : "");
                setNotification_category(object.has("category") ? object.getString("category") : "");
                setSubcategory(object.has("subcategory") ? object.getString("subcategory") : "");
                // isViewed is read last. If getBoolean cannot read it, for example when it holds
                // the number 1, the exception comes after every string field is set, and isRead
                // keeps the FALSE from reset.
                setRead(object.has("isViewed") ? object.getBoolean("isViewed") : false);

            } catch (JSONException jse) {
                // The exception is printed and not rethrown, so the constructor still returns the
                // partly filled object.
                jse.printStackTrace();
            }
        }
    }


    public String getActivity_date() {
        return activity_date;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotification_category() {
        return notification_category;
    }

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public String getSubcategory() {
        return Subcategory;
    }

    public String getType() {
        return type;
    }

    /**
     * Public, so a caller can clear an existing notification back to the constructor defaults;
     * isRead becomes FALSE rather than null.
     */
    public void reset() {

        this.notificationId = "";
        this.caseNo = "";
        this.notificationText = "";
        this.activity_date = "";
        this.activity_time = "";
        this.type = "";
        this.notification_category = "";
        this.Subcategory = "";
        this.isRead = Boolean.FALSE;

    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setNotification_category(String notification_category) {
        this.notification_category = notification_category;
    }

    public void setSubcategory(String subcategory) {
        Subcategory = subcategory;
    }

    public void setType(String type) {
        this.type = type;
    }

}
