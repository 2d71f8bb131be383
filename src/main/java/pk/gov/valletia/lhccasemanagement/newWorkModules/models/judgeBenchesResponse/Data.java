/*
 * Holds the judges and benches lists of a response body, which Gson fills by their serialized
 * names; a list stays null when its key is absent.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @Expose
    @SerializedName("judges")
    private List<Judge> judges = null;
    @Expose
    @SerializedName("benches")
    private List<Bench> benches = null;

    public List<Bench> getBenches() {
        return benches;
    }

    public List<Judge> getJudges() {
        return judges;
    }

    public void setBenches(List<Bench> benches) {
        this.benches = benches;
    }

    public void setJudges(List<Judge> judges) {
        this.judges = judges;
    }
}
