/*
 * Holds one copy application as the server sends it in camelCase JSON, mapped field by field
 * through Gson's SerializedName. Besides the case number and title, it carries two copy
 * identifiers and a display form of the number. It also holds four dates keyed applied, expected,
 * ready and delivered, a location, remarks, and advance and balance values. All values stay
 * Strings, so nothing is parsed here, and any key missing from the JSON leaves its field null.
 */
package pk.gov.valletia.lhccasemanagement.models.myCopies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopyModel {
    /**
     * The keys equal the field names, but SerializedName pins them, so renaming a Java field does
     * not change the JSON key it reads.
     */
    @SerializedName("caseNo")
    @Expose
    private String caseNo;
    @SerializedName("caseTitle")
    @Expose
    private String caseTitle;
    @SerializedName("cpNumber")
    @Expose
    private String cpNumber;
    @SerializedName("cpId")
    @Expose
    private String cpId;
    @SerializedName("appliedDate")
    @Expose
    private String appliedDate;
    @SerializedName("expectedDate")
    @Expose
    private String expectedDate;
    @SerializedName("readyDate")
    @Expose
    private String readyDate;
    @SerializedName("deliveredDate")
    @Expose
    private String deliveredDate;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("advance")
    @Expose
    private String advance;
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * The field name starts with a capital letter, yet the annotation fixes the JSON key as
     * "displayCpNumber" and Gson reads the field directly, so the capital does not affect parsing.
     * The accessors use the spelling getDisplaycpnumber and setDisplaycpnumber.
     */
    @SerializedName("displayCpNumber")
    @Expose
    private String Displaycpnumber;

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getCpNumber() {
        return cpNumber;
    }

    public void setCpNumber(String cpNumber) {
        this.cpNumber = cpNumber;
    }

    public String getCpId() {
        return cpId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public void setAppliedDate(String appliedDate) {
        this.appliedDate = appliedDate;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getReadyDate() {
        return readyDate;
    }

    public void setReadyDate(String readyDate) {
        this.readyDate = readyDate;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDisplaycpnumber() {
        return Displaycpnumber;
    }

    /**
     * No "this." is needed because the parameter starts lowercase and the field uppercase, so the
     * two names differ.
     */
    public void setDisplaycpnumber(String displaycpnumber) {
        Displaycpnumber = displaycpnumber;
    }

}
