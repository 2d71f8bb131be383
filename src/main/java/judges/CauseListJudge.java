/*
 * Fills one judge entry of a cause-list reply from JSON with parse(), and hands its fields and
 * cases to callers through getters.
 */
package judges;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

/**
 * One judge (or bench) of a cause-list day with the cases fixed before it. Missing keys leave the
 * strings "" and the case list empty.
 */
public class CauseListJudge {
    /**
     * The string fields start as "", so getters return non-null even before parse runs.
     */
    private String judge = "";
    private String courtNo = "";
    private String totalCases = "";
    private String bench = "";
    private List<CauseListCases> cases = new ArrayList<>();

    public CauseListJudge() {
    }

    /**
     * Each case is built with the given cause-list type. A case element that is not an object
     * throws, leaving the cases read before it.
     */
    public void parse(JSONObject jsonObject, String type) throws JSONException {
        judge = jsonObject.optString("judge");
        courtNo = jsonObject.optString("court_no");
        totalCases = jsonObject.optString("total_cases");
        bench = jsonObject.optString("bench");

        // optJSONArray gives null when cases is missing or is not an array; both leave the list
        // empty.
        JSONArray caseArray = jsonObject.optJSONArray("cases");
        if (caseArray != null) {
            for (int i = 0; i < caseArray.length(); i++) {
                // Cases are appended and the list is never cleared, so a second parse on the same
                // object adds to the first one's cases.
                cases.add(new CauseListCases(caseArray.getJSONObject(i), type));
            }
        }
    }

    public List<CauseListCases> getCases() {
        return cases;
    }

    public String getJudge() {
        return judge;
    }

    public String getCourtNo() {
        return courtNo;
    }

    /**
     * total_cases is kept as sent and is not checked against the size of the case list.
     */
    public String getTotalCases() {
        return totalCases;
    }

    public String getBench() {
        return bench;
    }
}
