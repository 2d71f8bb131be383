package pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse;

import b7.Expose;
import b7.JsonField;

import b8.RecordStore;

import org.json.JSONObject;

public class Judge extends RecordStore {
    @Expose
    @JsonField("judge_id")
    private String judgeId;
    @Expose
    @JsonField("judge")
    private String judge;

    public Judge() {
    }

    /**
     * Missing keys or a null jsonObject leave both fields as empty strings, while the no-argument
     * constructor leaves them null.
     */
    public Judge(JSONObject jsonObject) {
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
