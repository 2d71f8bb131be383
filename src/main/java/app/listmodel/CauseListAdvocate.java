/*
 * Reads the advocate name from a JSON object; a null object leaves the field as it was.
 */
package app.listmodel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An advocate of one side of a case. Only the name is kept; a missing key leaves it "".
 */
public class CauseListAdvocate implements Serializable {
    /**
     * Starts as "" so an advocate that was never filled still has a non-null name.
     */
    public String advocateName = "";

    public CauseListAdvocate() {
    }

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            advocateName = jsonObject.optString("advocate_name");
        }
    }
}
