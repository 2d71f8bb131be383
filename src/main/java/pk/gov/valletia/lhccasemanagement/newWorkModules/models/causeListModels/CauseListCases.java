/*
 * Holds one cause-list case as a Sugar ORM record (it extends SugarRecord) that can also be passed
 * between Android components as a Parcelable. The JSON constructors first reset the fields to
 * defaults through setEmptyValues. They then call setFromJson, which copies each known key from a
 * server object and parses the complainant and respondent advocate arrays into CauseListAdvocate
 * objects. populateDetails later reads the stored fields and advocate lists and builds label/value
 * DetailItem lists for display, so it must run after the fields are filled. Equality, hashing and
 * parcelling all use only name and isFavorite.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.listmodel.CauseListAdvocate;
import app.listmodel.DetailItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppHelper;

public class CauseListCases extends SugarRecord implements Parcelable {

    /**
     * setEmptyValues never assigns name and no JSON key maps to it, so it stays null unless the
     * two-argument constructor, the Parcel constructor or setName sets it.
     */
    private String name;
    private boolean isFavorite;

    private String serverDBRowId;
    private String instDate;
    private String caseNo;
    private String caseDate;
    private String caseDay;
    private String courtNo;
    private String serialNo;
    private String caseType;
    private String category;
    private String lawyer;
    private String remarks;
    private String seqNo;
    private String title;
    private String createdBy;
    private String issueDate;
    private String sCode;
    private String color;
    private boolean isLawyer;
    private boolean isSupp;
    private String bench;
    private String judge;
    private String totalCases;
    /**
     * Set to -1 by setEmptyValues and by setFromJson when "type_id" is absent; the two-argument
     * constructor leaves it at 0.
     */
    private int typeId;
    /**
     * No constructor or JSON key sets this; it stays 0 until setCount is called.
     */
    private int count;
    /**
     * Like typeId, -1 means "notification_type" was absent or setEmptyValues ran.
     */
    private int notificationType;
    private String subCategory;
    private String hearingDate;
    private String hearingTime;
    private String lastHearingDate;
    private String lastHearingStatus;

    /**
     * These five display lists are null until populateDetails runs, except that setFromJson also
     * creates the two advocate lists.
     */
    public List<DetailItem> listFieldsCaseDetails;
    public List<DetailItem> listFieldsHearingStatus;
    public List<DetailItem> listFieldsMainDetails;
    /**
     * setFromJson fills this with items labelled "Name", and populateDetails rebuilds it with
     * items labelled "Advocate" for the same advocates.
     */
    public List<DetailItem> listFieldscomplainantAdvocates;
    public List<DetailItem> listFieldsrespondantAdvocatesList;
    /**
     * Holds the parsed advocate objects. setFromJson replaces both lists on every parse, and
     * populateDetails swaps a null list for an empty one.
     */
    private List<CauseListAdvocate> classComplainantAdvocateList;
    private List<CauseListAdvocate> classrespondantAdvocateList;
    /**
     * Starts false in setEmptyValues, and no JSON key sets it.
     */
    private boolean showJudgeInfo;


    /**
     * After setEmptyValues, every string except name and createdBy is empty, the advocate and
     * display lists are null, isLawyer is true and typeId and notificationType are -1.
     */
    public CauseListCases() {
        setEmptyValues();

    }

    /**
     * Skips setEmptyValues, so every other string field is null, typeId and notificationType are 0
     * instead of -1, and isLawyer is false.
     */
    public CauseListCases(String name, boolean favorite) {
        this.name = name;
        isFavorite = favorite;
    }

    /**
     * Reads back only what writeToParcel writes, which is name and isFavorite. A parcelled case
     * comes back with every other field null and lists unset. The read order must match
     * writeToParcel.
     */
    public CauseListCases(Parcel in){
        name = in.readString();
        isFavorite = in.readByte() != 0;
    }

    /**
     * A null jObj leaves the object exactly as setEmptyValues left it.
     */
    public CauseListCases(JSONObject jObj) {
        setEmptyValues();
        setFromJson(jObj);
    }

    /**
     * setFromJson runs after setCaseType and assigns caseType again from "case_type"; when that key
     * is absent, the given case type stays.
     */
    public CauseListCases(JSONObject jObj, String caseType) {
        setEmptyValues();
        setCaseType(caseType);
        setFromJson(jObj);
    }

    /**
     * Returns the single static CREATOR instance.
     */
    public static Creator<CauseListCases> getCREATOR() {
        return CREATOR;
    }

    /**
     * Calls setters in place of plain assignments, so any logic added to a setter also runs here.
     * setCourtNo("") appears twice with the same result.
     */
    private void setEmptyValues() {
        setServerDBRowId("");
        setCaseNo("");
        setSerialNo("");
        setCaseType("");
        setCategory("");
        setLawyer("");
        setRemarks("");
        setSeqNo("");
        setTitle("");
        setIssueDate("");
        setsCode("");
        // This is the boolean overload, so isLawyer starts true while the lawyer text field starts
        // empty.
        setLawyer(true);
        setSupp(false);
        setBench("");
        setJudge("");
        setCourtNo("");
        setTotalCases("");
        setShowJudgeInfo(false);
        setTypeId(-1);
        setSubCategory("");
        setInstDate("");
        setHearingDate("");
        setHearingTime("");
        setLastHearingDate("");
        setLastHearingStatus("");
        setCourtNo("");
        setCaseDate("");
        setColor("");
        setCaseDay("");
        setNotificationType(-1);
        setFavorite(false);
    }

    /**
     * Each key falls back to a default when absent: mostly "", -1 for the two int fields, "-" for
     * last_hearing_status and the current value for caseType and hearingDate. A JSONException on
     * any key stops the rest of the parse. Fields set before that keep their JSON values, and
     * later ones keep their defaults.
     */
    private void setFromJson(JSONObject jObj) {

        if (jObj != null) {
            try {
                setServerDBRowId(jObj.has("row_id") ? jObj.getString("row_id") : "");
                setSeqNo(jObj.has("seq") ? jObj.getString("seq") : "");
                setCaseNo(jObj.has("case_no") ? jObj.getString("case_no") : "");
                // Turns each "<br>" in the case number into a spaced dash, so "A<br>B" becomes "A
                // - B"; lawyer gets the same treatment further down.
                setCaseNo(getCaseNo().replaceAll("<br>", " - "));
                setTitle(jObj.has("title") ? jObj.getString("title") : "");
                setCategory(jObj.has("category") ? jObj.getString("category") : "");
                setSubCategory(jObj.has("sub_category") ? jObj.getString("sub_category") : "");
                setInstDate(jObj.has("inst_date") ? jObj.getString("inst_date") : "");
                // "hearing_date" wins when both keys are present; without it, "next_hearing_date"
                // stays.
                setHearingDate(jObj.has("next_hearing_date") ? jObj.getString("next_hearing_date") : "");
                setHearingDate(jObj.has("hearing_date") ? jObj.getString("hearing_date") : getHearingDate());
                setHearingTime(jObj.has("hearing_time") ? jObj.getString("hearing_time") : "");
                setLastHearingDate(jObj.has("last_hearing_date") ? jObj.getString("last_hearing_date") : "");
                // Unlike the other strings, a missing last hearing status becomes "-" instead of
                // "".
                setLastHearingStatus(jObj.has("last_hearing_status") ? jObj.getString("last_hearing_status") : "-");
                // Without the key, caseType keeps what was there before: the constructor's
                // caseType argument, or "" from setEmptyValues.
                setCaseType(jObj.has("case_type") ? jObj.getString("case_type") : getCaseType());
                setJudge(jObj.has("judge") ? jObj.getString("judge") : "");
                setIssueDate(jObj.has("issue_date") ? jObj.getString("issue_date") : "");
                setCreatedBy(jObj.has("created_by") ? jObj.getString("created_by") : "");
                // A value that getInt cannot read as an int throws JSONException, which ends the
                // parse here and leaves every later field at its default.
                setTypeId(jObj.has("type_id") ? jObj.getInt("type_id") : -1);
                setSerialNo(jObj.has("serial_no") ? jObj.getString("serial_no") : "");
                setLawyer(jObj.has("lawyer") ? jObj.getString("lawyer") : "");
                setLawyer(getLawyer().replaceAll("<br>", " - "));
                setRemarks(jObj.has("remarks") ? jObj.getString("remarks") : "");
                setCourtNo(jObj.has("court_no") ? jObj.getString("court_no") : "");
                setCaseDate(jObj.has("case_date") ? jObj.getString("case_date") : "");
                setColor(jObj.has("color") ? jObj.getString("color") : "");
                setCaseDay(jObj.has("case_day") ? jObj.getString("case_day") : "");
                setNotificationType(jObj.has("notification_type") ? jObj.getInt("notification_type") : -1);
                // Assigned directly instead of through setBench, which has the same effect.
                bench = jObj.has("bench") ? jObj.getString("bench") : "";
                // Only the value 1 marks a favourite. With 0, any other number, or an absent key
                // (mapped to -1), the case is not a favourite.
                int favourite = jObj.has("is_favourite") ? jObj.getInt("is_favourite") : -1;

                if (favourite == 1) {
                    setFavorite(true);
                } else {
                    setFavorite(false);
                }

                // create a new child CauseListAdvocate object
                classComplainantAdvocateList = new ArrayList<>();
                listFieldscomplainantAdvocates = new ArrayList<>();
                JSONArray complainantArray;
                // An absent key gives an empty array, so the lists end up empty rather than null.
                // optJSONArray returns null when the value is present but not an array, and the
                // null check below then skips the loop.
                if (jObj.has("complainantAdvocates")) {
                    complainantArray = jObj.optJSONArray("complainantAdvocates");
                } else {
                    complainantArray = new JSONArray();
                }
                if (complainantArray != null) {
                    for (int c = 0; c < complainantArray.length(); c++) {
                        // getJSONObject throws if an element is not an object. That aborts the
                        // whole parse, and advocates added before it stay in both lists.
                        JSONObject childJSONObject = complainantArray.getJSONObject(c);
                        CauseListAdvocate childObject = new CauseListAdvocate();
                        childObject.fromJson(childJSONObject);
                        classComplainantAdvocateList.add(childObject);
                        // The display entry reads advocateName after fromJson, so it reflects what
                        // CauseListAdvocate parsed from the child object.
                        listFieldscomplainantAdvocates.add(new DetailItem("Name", childObject.advocateName));
                    }
                }

                // create a new child CauseListAdvocate object
                classrespondantAdvocateList = new ArrayList<>();
                // Mirrors the complainant block. The two sides are parsed in turn, so an error in
                // the complainant array leaves the respondent lists unset.
                listFieldsrespondantAdvocatesList = new ArrayList<>();
                JSONArray respondantArray;
                if (jObj.has("respondantAdvocates")) {
                    respondantArray = jObj.optJSONArray("respondantAdvocates");
                } else {
                    respondantArray = new JSONArray();
                }
                if (respondantArray != null) {
                    for (int c = 0; c < respondantArray.length(); c++) {
                        JSONObject childJSONObject = respondantArray.getJSONObject(c);
                        CauseListAdvocate childObject = new CauseListAdvocate();
                        childObject.fromJson(childJSONObject);
                        classrespondantAdvocateList.add(childObject);
                        listFieldsrespondantAdvocatesList.add(new DetailItem("Name", childObject.advocateName));
                    }
                }

            } catch (JSONException e) {
                // The error is only printed. The constructor still returns a partly filled object
                // with no sign that parsing failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Required by Parcelable. Rebuilds through the Parcel constructor, so only name and isFavorite
     * are carried across.
     */
    public static final Creator<CauseListCases> CREATOR = new Creator<CauseListCases>() {
        @Override
        public CauseListCases createFromParcel(Parcel source) {
            return new CauseListCases(source);
        }

        @Override
        public CauseListCases[] newArray(int size) {
            return new CauseListCases[size];
        }
    };

    public String getBench() {
        return bench;
    }

    public String getCaseDate() {
        return caseDate;
    }

    public String getCaseDay() {
        return caseDay;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCategory() {
        return category;
    }

    public List<CauseListAdvocate> getClassComplainantAdvocateList() {
        return classComplainantAdvocateList;
    }

    public List<CauseListAdvocate> getClassrespondantAdvocateList() {
        return classrespondantAdvocateList;
    }

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public String getCourtNo() {
        return courtNo;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getHearingDate() {
        return hearingDate;
    }

    public String getHearingTime() {
        return hearingTime;
    }

    public String getInstDate() {
        return instDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getJudge() {
        return judge;
    }

    public String getLastHearingDate() {
        return lastHearingDate;
    }

    public String getLastHearingStatus() {
        return lastHearingStatus;
    }

    public String getLawyer() {
        return lawyer;
    }

    public List<DetailItem> getListFieldsCaseDetails() {
        return listFieldsCaseDetails;
    }

    public List<DetailItem> getListFieldsMainDetails() {
        return listFieldsMainDetails;
    }

    public List<DetailItem> getListFieldscomplainantAdvocates() {
        return listFieldscomplainantAdvocates;
    }

    public List<DetailItem> getListFieldsrespondantAdvocatesList() {
        return listFieldsrespondantAdvocatesList;
    }

    public String getName() {
        return name;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getServerDBRowId() {
        return serverDBRowId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalCases() {
        return totalCases;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getsCode() {
        return sCode;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLawyer() {
        return isLawyer;
    }

    public boolean isShowJudgeInfo() {
        return showJudgeInfo;
    }

    public boolean isSupp() {
        return isSupp;
    }

    /**
     * Creates all five display lists anew on each call, so repeated calls never duplicate entries.
     * The order is fixed: title, category and institution date; then hearing date, seqNo shown as
     * "Serial #", court and judge shown as "Bench"; then the last hearing date and status. Any
     * exception, for example from the AppHelper calls, stops the building and leaves the lists
     * with the items added so far.
     */
    public void populateDetails() {
        listFieldsMainDetails = new ArrayList<>();
        listFieldsCaseDetails = new ArrayList<>();
        listFieldsHearingStatus = new ArrayList<>();

        listFieldscomplainantAdvocates = new ArrayList<>();
        listFieldsrespondantAdvocatesList = new ArrayList<>();

        try {
            listFieldsMainDetails.add(new DetailItem("Title", AppHelper.current().splitVersus(title)));
            listFieldsMainDetails.add(new DetailItem("Category", category));
            listFieldsMainDetails.add(new DetailItem("Institution Date", instDate));

            listFieldsCaseDetails.add(new DetailItem("Fixed for", hearingDate));
            listFieldsCaseDetails.add(new DetailItem("Serial #", seqNo));
            listFieldsCaseDetails.add(new DetailItem("Court", courtNo));
            listFieldsCaseDetails.add(new DetailItem("Bench", AppHelper.current().convertLineBreaks(judge)));

            listFieldsHearingStatus.add(new DetailItem("Last Hearing Date", lastHearingDate));
            listFieldsHearingStatus.add(new DetailItem("Last Hearing Status", lastHearingStatus));

            // These lists are null when the object was not built through setFromJson, for example
            // from the no-argument, two-argument or Parcel constructor. An empty list lets the
            // loops below add nothing.
            if (classComplainantAdvocateList == null) {
                classComplainantAdvocateList = new ArrayList<>();
            }

            if (classrespondantAdvocateList == null) {
                classrespondantAdvocateList = new ArrayList<>();
            }

            // Builds the advocate display entries from the stored objects, so lists set through
            // setClassComplainantAdvocateList also show up here.
            for (int i = 0; i < classComplainantAdvocateList.size(); i++) {
                CauseListAdvocate childObject = classComplainantAdvocateList.get(i);
                listFieldscomplainantAdvocates.add(new DetailItem("Advocate", childObject.advocateName));
            }

            for (int i = 0; i < classrespondantAdvocateList.size(); i++) {
                CauseListAdvocate childObject = classrespondantAdvocateList.get(i);
                listFieldsrespondantAdvocatesList.add(new DetailItem("Advocate", childObject.advocateName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only name and isFavorite are written. Any field added here must also be read in the same
        // order in the Parcel constructor.
        dest.writeString(name);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }

    /**
     * The setters below only store the given value: no null check, trimming or "<br>" replacement,
     * unlike the same fields set through setFromJson.
     */
    public void setBench(String bench) {
        this.bench = bench;
    }

    public void setCaseDate(String caseDate) {
        this.caseDate = caseDate;
    }

    public void setCaseDay(String caseDay) {
        this.caseDay = caseDay;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClassComplainantAdvocateList(List<CauseListAdvocate> classComplainantAdvocateList) {
        this.classComplainantAdvocateList = classComplainantAdvocateList;
    }

    public void setClassrespondantAdvocateList(List<CauseListAdvocate> classrespondantAdvocateList) {
        this.classrespondantAdvocateList = classrespondantAdvocateList;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCourtNo(String courtNo) {
        this.courtNo = courtNo;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHearingDate(String hearingDate) {
        this.hearingDate = hearingDate;
    }

    public void setHearingTime(String hearingTime) {
        this.hearingTime = hearingTime;
    }

    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    public void setIsLawyer(boolean isLawyer) {
        this.isLawyer = isLawyer;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setLastHearingDate(String lastHearingDate) {
        this.lastHearingDate = lastHearingDate;
    }

    public void setLastHearingStatus(String lastHearingStatus) {
        this.lastHearingStatus = lastHearingStatus;
    }

    /**
     * The argument type picks the overload: a String sets the lawyer text, a boolean sets the
     * isLawyer flag.
     */
    public void setLawyer(String lawyer) {
        this.lawyer = lawyer;
    }

    /**
     * This does the same as setIsLawyer; setEmptyValues uses this form.
     */
    public void setLawyer(boolean lawyer) {
        isLawyer = lawyer;
    }

    public void setListFieldsCaseDetails(List<DetailItem> listFieldsCaseDetails) {
        this.listFieldsCaseDetails = listFieldsCaseDetails;
    }

    public void setListFieldsMainDetails(List<DetailItem> listFieldsMainDetails) {
        this.listFieldsMainDetails = listFieldsMainDetails;
    }

    public void setListFieldscomplainantAdvocates(List<DetailItem> listFieldscomplainantAdvocates) {
        this.listFieldscomplainantAdvocates = listFieldscomplainantAdvocates;
    }

    public void setListFieldsrespondantAdvocatesList(List<DetailItem> listFieldsrespondantAdvocatesList) {
        this.listFieldsrespondantAdvocatesList = listFieldsrespondantAdvocatesList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServerDBRowId(String serverDBRowId) {
        this.serverDBRowId = serverDBRowId;
    }

    public void setShowJudgeInfo(boolean showJudgeInfo) {
        this.showJudgeInfo = showJudgeInfo;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSupp(boolean supp) {
        isSupp = supp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCases(String totalCases) {
        this.totalCases = totalCases;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setsCode(String sCode) {
        this.sCode = sCode;
    }

    /**
     * Compares only favourite flag and name. Two cases with different case numbers but the same
     * name and flag are equal. Because JSON-built cases have a null name, any two of them with the
     * same favourite flag compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CauseListCases)) return false;

        CauseListCases other = (CauseListCases) o;

        if (isFavorite() != other.isFavorite()) return false;
        return getName() != null ? getName().equals(other.getName()) : other.getName() == null;
    }

    @Override
    public int hashCode() {
        // Follows equals by hashing only name and isFavorite. For example, a null name with
        // isFavorite true gives 31 * 0 + 1 = 1.
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (isFavorite() ? 1 : 0);
        return result;
    }
}
