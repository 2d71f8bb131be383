/*
 * Wraps the server's my-copies reply in two lists, one for ready for collection and one for in
 * progress, filled by Gson from the keys shown. A key absent from the JSON leaves its list null
 * rather than empty.
 */
package pk.gov.valletia.lhccasemanagement.models.myCopies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.util.List;

public class ResponseMyCopies extends SugarRecord {

    /**
     * Gson replaces this null only when the key is present in the reply.
     */
    @SerializedName("ready_for_collection")
    @Expose
    private List<ReadyForCollection> readyForCollection = null;
    @SerializedName("copy_in_progress")
    @Expose
    private List<CopyInProgress> copyInProgress = null;

    public List<CopyInProgress> getCopyInProgress() {
        return copyInProgress;
    }

    public void setCopyInProgress(List<CopyInProgress> copyInProgress) {
        this.copyInProgress = copyInProgress;
    }

    public List<ReadyForCollection> getReadyForCollection() {
        return readyForCollection;
    }

    public void setReadyForCollection(List<ReadyForCollection> readyForCollection) {
        this.readyForCollection = readyForCollection;
    }


}
