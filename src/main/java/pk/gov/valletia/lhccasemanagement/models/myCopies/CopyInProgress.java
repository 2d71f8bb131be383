/*
 * Holds one entry of the server's copy-in-progress list, which Gson fills from the snake_case JSON
 * keys named on each field. Every value, dates and dues included, is kept as a String, so any
 * parsing or formatting is done by callers.
 */
package pk.gov.valletia.lhccasemanagement.models.myCopies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopyInProgress {

    @SerializedName("cp_no")
    @Expose
    private String cpNo;
    @SerializedName("case_no")
    @Expose
    private String caseNo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("prepared_on")
    @Expose
    private String preparedOn;
    /**
     * The key must match the server's JSON exactly as spelled, "apllied_on"; changing it here
     * alone would leave the field null after parsing.
     */
    @SerializedName("apllied_on")
    @Expose
    private String aplliedOn;
    @SerializedName("dues")
    @Expose
    private String dues;

    public String getCpNo() {
        return cpNo;
    }

    public void setCpNo(String cpNo) {
        this.cpNo = cpNo;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreparedOn() {
        return preparedOn;
    }

    public void setPreparedOn(String preparedOn) {
        this.preparedOn = preparedOn;
    }

    public String getAplliedOn() {
        return aplliedOn;
    }

    public void setAplliedOn(String aplliedOn) {
        this.aplliedOn = aplliedOn;
    }

    public String getDues() {
        return dues;
    }

    public void setDues(String dues) {
        this.dues = dues;
    }

}
