/*
 * Holds one judgement record: serial number, case number and category, title, judge, decision
 * date, citations, a PDF address and a tag line. Both constructors reset all ten fields to "". The
 * JSON constructor then calls populateFrom, which copies each key that is present and writes ""
 * for each one that is absent. As a result, a record only mixes old and new data when parsing
 * fails part way.
 */
package app.casemodel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;

public class Judgement  implements Serializable{

    public String srNo;
    public String caseNo;
    public String caseCategory;
    public String title;
    public String judgeName;
    public String decisionDate;
    public String citation;
    public String otherCitations;
    public String judgementPdf;
    public String tagLine;

    public Judgement(){
        resetFields();
    }

    /**
     * No null check: passing null throws NullPointerException from populateFrom's first has call.
     */
    public Judgement(JSONObject object){
        resetFields();
        populateFrom(object);
    }

    public String getCaseCategory() {
        return caseCategory;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCitation() {
        return citation;
    }

    public String getDecisionDate() {
        return decisionDate;
    }

    public String getJudgementPdf() {
        return judgementPdf;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public String getOtherCitations() {
        return otherCitations;
    }

    public String getTagLine() {
        return tagLine;
    }

    public String getTitle() {
        return title;
    }

    public void setCaseCategory(String caseCategory) {
        this.caseCategory = caseCategory;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setCitation(String citation) {
        this.citation = citation;
    }

    public void setDecisionDate(String decisionDate) {
        this.decisionDate = decisionDate;
    }

    /**
     * Final because the constructors call it, so a subclass cannot change what a new object starts
     * with.
     */
    public final void resetFields(){
        setSrNo("");
        setCaseNo("");
        setCaseCategory("");
        setTitle("");
        setJudgeName("");
        setDecisionDate("");
        setCitation("");
        setOtherCitations("");
        setJudgementPdf("");
        setTagLine("");
    }

    public final void populateFrom(JSONObject object){
        try {
            // sr_no is read into srNo, which this class exposes only through its public field and
            // setter.
            setSrNo( object.has("sr_no") ? object.getString("sr_no") : "");
            setCaseNo( object.has("case_no") ? object.getString("case_no") : "");
            setCaseCategory( object.has("case_cat") ? object.getString("case_cat") : "");
            setTitle( object.has("title") ? object.getString("title") : "");
            setJudgeName( object.has("judge_name") ? object.getString("judge_name"): "");
            setDecisionDate( object.has("decision_date") ? object.getString("decision_date") : "");
            setCitation( object.has("citation") ? object.getString("citation") : "");
            setOtherCitations( object.has("other_citations") ? object.getString("other_citations") : "");
            // This is the only field built from two parts: ActivitySplash.imagesBaseUrl followed
            // by the judgement_pdf value, e.g. base + "j12.pdf". When the key is absent the field
            // is "" and the base is not added.
            setJudgementPdf( object.has("judgement_pdf")
                    ? ActivitySplash.imagesBaseUrl
                    + object.getString("judgement_pdf") : "");
            setTagLine( object.has("tag_line") ? object.getString("tag_line") : "");

        } catch (JSONException e) {
            // A JSONException is printed and the remaining assignments are skipped, so those
            // fields keep what they held before this call.
            e.printStackTrace();
        }
    }

    public void setJudgementPdf(String judgementPdf) {
        this.judgementPdf = judgementPdf;
    }

    public void setOtherCitations(String otherCitations) {
        this.otherCitations = otherCitations;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }
}
