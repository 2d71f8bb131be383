/*
 * Holds one bench record from a judge-benches response: ids, names, seat, judge and a list of
 * court locations. An instance comes from Gson through the annotated fields, from a JSONObject
 * through the JSON constructor, or from a Parcel through CREATOR. The JSON path first sets empty
 * defaults and then overwrites them. Parceling carries only the six strings, so a Bench rebuilt
 * from a parcel has a null location list.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse;

import com.google.gson.Gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import app.model.CourtLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bench extends SugarRecord implements Parcelable {
    @Expose
    @SerializedName("bench_id")
    private String benchId;
    @Expose
    @SerializedName("bench_type_id")
    private String benchTypeId;
    @Expose
    @SerializedName("bench_name")
    private String benchName;
    @Expose
    @SerializedName("seat_name")
    private String seatName;
    @Expose
    @SerializedName("seat_no")
    private String seatNo;
    @Expose
    @SerializedName("judge")
    private String judge;
    @Expose
    @SerializedName("location_list")
    private List<CourtLocation> location_list;

    public Bench() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * without the other swaps field values.
     */
    public Bench(Parcel in) {
        benchId = in.readString();
        benchTypeId = in.readString();
        benchName = in.readString();
        seatName = in.readString();
        seatNo = in.readString();
        judge = in.readString();
    }

    public Bench(JSONObject jsonObject) {
        // Defaults come first so that a null object still leaves non-null strings, and so
        // location_list exists before setFromJson appends to it.
        setEmptyValues();
        setFromJson(jsonObject);
    }

    private void setEmptyValues() {
        setBenchId("");
        setBenchTypeId("");
        setBenchName("");
        setJudge("");
        setSeatName("");
        setSeatNo("");
        this.location_list = new ArrayList<>();
    }

    private void setFromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // optString yields an empty string for a missing key, so absent fields stay empty
                // rather than null.
                setBenchId(jsonObject.optString("bench_id"));
                setBenchTypeId(jsonObject.optString("bench_type_id"));
                setBenchName(jsonObject.optString("bench_name"));
                setJudge(jsonObject.optString("judge"));
                setSeatNo(jsonObject.optString("seat_no"));
                setSeatName(jsonObject.optString("seat_name"));

                // optJSONArray returns null when the key is missing or not an array; the list then
                // stays empty.
                JSONArray locationArray = jsonObject.optJSONArray("location_list");
                if (locationArray != null) {
                    for (int i = 0; i < locationArray.length(); i++) {
                        // Each element is turned back into text and parsed by Gson into a
                        // CourtLocation. getJSONObject throws if an element is not an object.
                        CourtLocation courtLocation = new Gson().fromJson(locationArray.getJSONObject(i).toString(), CourtLocation.class);
                        location_list.add(courtLocation);
                    }
                }

            } catch (Exception e) {
                // The exception is only printed, and elements added before the failure stay in the
                // list. For example, with three elements whose second is a number, the list keeps
                // one location.
                e.printStackTrace();
            }

        }
    }

    public static final Creator<Bench> CREATOR = new Creator<Bench>() {
        @Override
        public Bench createFromParcel(Parcel in) {
            return new Bench(in);
        }

        @Override
        public Bench[] newArray(int size) {
            return new Bench[size];
        }
    };

    public String getBenchId() {
        return benchId;
    }

    public String getBenchName() {
        return benchName;
    }

    public String getBenchTypeId() {
        return benchTypeId;
    }

    public String getJudge() {
        return judge;
    }

    /**
     * Returns the field itself, so changes made by the caller affect this bench.
     */
    public List<CourtLocation> getLocation_list() {
        return location_list;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setBenchId(String benchId) {
        this.benchId = benchId;
    }

    public void setBenchName(String benchName) {
        this.benchName = benchName;
    }

    public void setBenchTypeId(String benchTypeId) {
        this.benchTypeId = benchTypeId;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setLocation_list(List<CourtLocation> location_list) {
        this.location_list = location_list;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fixes the parcel layout read by the Parcel constructor; location_list is not included.
        parcel.writeString(benchId);
        parcel.writeString(benchTypeId);
        parcel.writeString(benchName);
        parcel.writeString(seatName);
        parcel.writeString(seatNo);
        parcel.writeString(judge);
    }
}
