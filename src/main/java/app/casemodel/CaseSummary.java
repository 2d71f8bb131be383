/*
 * Holds one case entry: case number, judge, title, hearing date, short order, PDF address and
 * category, plus selection, label, position and index. Three constructors cover an empty entry, a
 * labelled entry that starts selected, and an entry read from a JSON object. Each first calls
 * resetFields, so strings begin as "" and index as -1.
 */
package app.casemodel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;

public class CaseSummary implements Serializable {
    public int position;
    public String caseNo;
    public String judgeName;
    public String title;
    public String hearingDate;
    public String shortOrder;
    public String pdfUrl;
    public boolean selected;
    public String label;
    public String caseCategory;
    public int index;

    public CaseSummary(){
        resetFields();
    }

    /**
     * Builds a labelled entry that starts selected at the given position; the case fields stay
     * empty and index stays -1.
     */
    public CaseSummary(String label, int pos){
        resetFields();
        setLabel(label);
        setSelected(true);
        setPosition(pos);
    }

    /**
     * index is set before populateFrom, so it is kept even if parsing stops early with a
     * JSONException.
     */
    public CaseSummary(JSONObject object, int ind){
        resetFields();
        setIndex(ind);
        populateFrom(object);
    }

    public String getCaseCategory() {
        return caseCategory;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public int getPosition() {
        return position;
    }

    public String getHearingDate() {
        return hearingDate;
    }

    public String getLabel() {
        return label;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getShortOrder() {
        return shortOrder;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCaseCategory(String caseCategory) {
        this.caseCategory = caseCategory;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHearingDate(String hearingDate) {
        this.hearingDate = hearingDate;
    }

    /**
     * Final because the constructors call it. position is not reset here, so it keeps its previous
     * value (0 on a new object).
     */
    public final void resetFields(){
        setCaseNo("");
        setJudgeName("");
        setTitle("");
        setHearingDate("");
        setShortOrder("");
        setPdfUrl("");
        setLabel("");
        setCaseCategory("");
        setIndex(-1);

        setSelected(false);
    }

    /**
     * Reads each key only if present and otherwise stores "". A null object throws
     * NullPointerException at the first has call, and that exception is not caught.
     */
    public final void populateFrom(JSONObject object){
        try {
            setCaseNo( object.has("case_no") ? object.getString("case_no") : "");
            setJudgeName( object.has("judge_name") ? object.getString("judge_name"): "");
            setTitle( object.has("title") ? object.getString("title") : "");
            setHearingDate( object.has("hearing_date") ? object.getString("hearing_date") : "");
            setShortOrder( object.has("short_order") ? object.getString("short_order") : "");
            setCaseCategory( object.has("case_cat") ? object.getString("case_cat") : "");
            // The stored value is ActivitySplash.imagesBaseUrl followed by pdf_file, e.g. base +
            // "a.pdf". When the key is missing, pdfUrl is "" rather than the bare base.
            setPdfUrl( object.has("pdf_file")
                    ? ActivitySplash.imagesBaseUrl
                    + object.getString("pdf_file") : "");

            setSelected(false);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label= label;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setShortOrder(String shortOrder) {
        this.shortOrder = shortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
