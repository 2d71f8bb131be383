/*
 * Holds an officer's name, designation and phone from a JSON object, storing "" for each missing
 * key. Unlike the other model types here, it does not implement Serializable.
 */
package app.casemodel;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficerInfo {
    public String designation;
    public String name;
    public String phone;

    public OfficerInfo(){
        resetFields();
    }

    public OfficerInfo(JSONObject object){
        resetFields();
        populateFrom(object);
    }

    public String getDesignation() {
        return designation;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public final void resetFields(){
        setDesignation("");
        setName("");
        setPhone("");
    }

    public final void populateFrom(JSONObject object){
        try {
            // Keys are matched case-sensitively: "Name" and "Designation" are capitalised, "phone"
            // is not.
            setName( object.has("Name") ? object.getString("Name") : "");
            setDesignation( object.has("Designation") ? object.getString("Designation") : "");
            // Turns each literal backslash-n pair into a real line break, so the raw text 111\n222
            // becomes 111 and 222 on two lines.
            setPhone( object.has("phone") ? object.getString("phone").replace("\\n", "\n") : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
