package pk.gov.valletia.lhccasemanagement.models.myCopies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

/**
 * Carries the same JSON keys and fields as CopyInProgress but extends SugarRecord. The two lists in
 * ResponseMyCopies therefore use separate types.
 */
public class ReadyForCollection extends SugarRecord {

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
     * The key must stay "apllied_on" as spelled, otherwise Gson leaves this field null.
     */
    @SerializedName("apllied_on")
    @Expose
    private String aplliedOn;
    /**
     * dues is a raw string and stays null when the key is missing.
     */
    @SerializedName("dues")
    @Expose
    private String dues;

    /**
     * @return
     * The cpNo
     */
    public String getCpNo() {
        return cpNo;
    }

    /**
     * @param cpNo
     * The cp_no
     */
    public void setCpNo(String cpNo) {
        this.cpNo = cpNo;
    }

    /**
     * @return
     * The caseNo
     */
    public String getCaseNo() {
        return caseNo;
    }

    /**
     * @param caseNo
     * The case_no
     */
    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    /**
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return
     * The preparedOn
     */
    public String getPreparedOn() {
        return preparedOn;
    }

    /**
     * @param preparedOn
     * The prepared_on
     */
    public void setPreparedOn(String preparedOn) {
        this.preparedOn = preparedOn;
    }

    /**
     * @return
     * The aplliedOn
     */
    public String getAplliedOn() {
        return aplliedOn;
    }

    /**
     * @param aplliedOn
     * The apllied_on
     */
    public void setAplliedOn(String aplliedOn) {
        this.aplliedOn = aplliedOn;
    }

    /**
     * @return
     * The dues
     */
    public String getDues() {
        return dues;
    }

    /**
     * @param dues
     * The dues
     */
    public void setDues(String dues) {
        this.dues = dues;
    }


}
