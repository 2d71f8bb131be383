/*
 * Holds a judge's profile strings (dates, title, image, name and other info) read from a JSON
 * object. Both constructors reset all fields to "", and the JSON constructor then calls
 * populateFrom. populateFrom fills each field from its key, or leaves "" when the key is absent.
 */
package app.casemodel;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JudgeInfo  implements Serializable{
    public String appointmentDate;
    public String dateOfBirth;
    public String calledAs;
    public String image;
    public String judgeName;
    public String otherInfo;
    public String retirementDate;

    public JudgeInfo(){
        resetFields();
    }

    public JudgeInfo(JSONObject object){
        resetFields();
        populateFrom(object);
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getCalledAs() {
        return calledAs;
    }

    public String getImage() {
        return image;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public String getRetirementDate() {
        return retirementDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Final because the constructors call it. Sets all seven fields to "", so getters return ""
     * rather than null for missing data.
     */
    public final void resetFields(){
        setAppointmentDate("");
        setDateOfBirth("");
        setCalledAs("");
        setImage("");
        setJudgeName("");
        setOtherInfo("");
        setRetirementDate("");
    }

    public final void populateFrom(JSONObject object){
        // A null object is skipped, leaving every field at its current value.
        if(object != null) {
            try {
                setOtherInfo( object.has("other_info") ? object.getString("other_info") : "");
                try {
                    // other_info is URL-decoded as UTF-8 right after reading, so "a%20b+c" is
                    // stored as "a b c". Only UnsupportedEncodingException is caught here. An
                    // IllegalArgumentException from a malformed % escape leaves populateFrom, and
                    // the fields after it keep their earlier values.
                    setOtherInfo(URLDecoder.decode(getOtherInfo(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                setRetirementDate( object.has("retirement_date") ? object.getString("retirement_date") : "");
                setJudgeName( object.has("judge_name") ? object.getString("judge_name"): "");
                setImage( object.has("image") ? object.getString("image") : "");

                setAppointmentDate( object.has("appointment_date")
                        ? object.getString("appointment_date") : "");



                setDateOfBirth( object.has("date_of_birth") ? object.getString("date_of_birth") : "");
                setCalledAs( object.has("jcalledas") ? object.getString("jcalledas") : "");

            } catch (JSONException e) {
                // A JSONException is printed and stops the remaining assignments, so later fields
                // keep their earlier values.
                e.printStackTrace();
            }
        }
    }

    public void setCalledAs(String calledAs) {
        this.calledAs = calledAs;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }

    public void setRetirementDate(String retirementDate) {
        this.retirementDate = retirementDate;
    }
}
