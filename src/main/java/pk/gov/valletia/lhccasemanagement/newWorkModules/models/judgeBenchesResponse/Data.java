package pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse;

import b7.Expose;
import b7.JsonField;

import java.util.List;

/**
 * Both lists stay null until set, so callers must check for null rather than for an empty list.
 */
public class Data {
    @Expose
    @JsonField("judges")
    private List<Judge> judges = null;
    @Expose
    @JsonField("benches")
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
