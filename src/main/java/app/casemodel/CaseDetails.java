/*
 * Holds the details of one court case as public fields with getters and setters, plus six detail
 * lists. The constructor first clears the strings through resetFields and then sets its own
 * defaults. A new instance therefore has empty strings, timeOffset "-20", active true, pending
 * false and duration 0. The lists stay null until loadSampleData fills them with fixed demo
 * entries. Serializing an instance needs DetailItem and CauseListAdvocate to be serializable once
 * those lists hold elements.
 */
package app.casemodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.listmodel.CauseListAdvocate;
import app.listmodel.DetailItem;

public class CaseDetails  implements Serializable{
    public String judgeName;
    public String caseNumber;
    public String court;
    public String caseType;
    public String stage;
    public String status;
    public String petitioner;
    public String nextDate;
    public String timeOffset;
    public String notes;
    public boolean pending;
    public int duration;
    public boolean active;

    /**
     * These six lists are null by default and only loadSampleData creates them, so callers must
     * check for null before reading them.
     */
    public List<DetailItem> caseInfo = null;
    public List<DetailItem> hearingDetails = null;
    public List<DetailItem> firstAdvocates = null;
    public List<DetailItem> secondAdvocates = null;
    public List<CauseListAdvocate> previousCases = null;
    public List<CauseListAdvocate> linkedCases = null;

    public CaseDetails(){
        resetFields();
        // caseType already holds "" from resetFields, so this call leaves it empty.
        setCaseType(caseType);
        // Replaces the empty offset that resetFields set, so new instances start at "-20". A later
        // resetFields call sets it back to "", not "-20".
        setTimeOffset("-20");
        // resetFields leaves duration alone, so this passes back the int default of 0.
        setDuration(duration);
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCourt() {
        return court;
    }

    public int getDuration() {
        return duration;
    }

    public String getStage() {
        return stage;
    }

    public String getStatus() {
        return status;
    }

    public String getPetitioner() {
        return petitioner;
    }

    public String getTimeOffset() {
        return timeOffset;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public String getNextDate() {
        return nextDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPending() {
        return pending;
    }

    public void loadSampleData() {
        // Each call replaces these four lists with new ones, discarding whatever they held before.
        caseInfo = new ArrayList<>();
        hearingDetails = new ArrayList<>();
        firstAdvocates = new ArrayList<>();
        secondAdvocates = new ArrayList<>();

        try
        {
            caseInfo.add(new DetailItem("Title","Jane Doe vs Richard Roe"));
            caseInfo.add(new DetailItem("Category","Criminal"));
            caseInfo.add(new DetailItem("Sub Category","Murder"));
            caseInfo.add(new DetailItem("Institution Date","01 Jan 2017"));

            hearingDetails.add(new DetailItem("Net Hearing Date","Mon, 10-Nov-18"));
            hearingDetails.add(new DetailItem("Serial No#","10"));
            hearingDetails.add(new DetailItem("Court No#","01"));
            hearingDetails.add(new DetailItem("Hearing Time","First Half"));

            // Unlike the four lists above, these two are created only when null. Existing entries
            // survive repeated calls, and nothing is added to them here.
            if (previousCases == null) previousCases = new ArrayList<>();
            if (linkedCases == null) linkedCases = new ArrayList<>();

            firstAdvocates.add(new DetailItem("Respondant Advocate Name","John Smith"));
            firstAdvocates.add(new DetailItem("Bar License#","24587"));

            secondAdvocates.add(new DetailItem("Respondant Advocate Name","Peter Brown"));
            secondAdvocates.add(new DetailItem("Bar License#","87452"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Final, since the constructor calls it. Sets every string field to "", active to true and
     * pending to false; duration and the six lists are left as they are.
     */
    public final void resetFields(){

        setCaseNumber("");
        setCaseType("");
        setCourt("");
        setStatus("");
        setPetitioner("");
        setTimeOffset("");
        setJudgeName("");
        setStage("");
        setNextDate("");
        setActive(true);
        setPending(false);
        setNotes("");

    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPetitioner(String petitioner) {
        this.petitioner = petitioner;
    }

    public void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }


}
