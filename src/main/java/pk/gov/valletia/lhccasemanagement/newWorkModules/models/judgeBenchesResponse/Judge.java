/*
 * Holds one judge's id and name, filled either by Gson through the annotated fields or from a
 * JSONObject through the second constructor.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import org.json.JSONObject;

public class Judge extends SugarRecord {
    @Expose
    @SerializedName("judge_id")
    private String judgeId;
    @Expose
    @SerializedName("judge")
    private String judge;

    public Judge() {
    }

    public Judge(JSONObject jsonObject) {
        // Empty strings go in first so that a null object still leaves both fields non-null.
        setEmptyValues();
        setFromJson(jsonObject);
    }

    private void setEmptyValues() {
        setJudgeId("");
        setJudge("");
    }

    private void setFromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            setJudgeId(jsonObject.optString("judge_id"));
            // optString returns an empty string for a missing key, so neither field becomes null
            // here.
            setJudge(jsonObject.optString("judge"));
        }
    }

    public String getJudge() {
        return judge;
    }

    public String getJudgeId() {
        return judgeId;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setJudgeId(String judgeId) {
        this.judgeId = judgeId;
    }
}
