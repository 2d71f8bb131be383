/*
 * Gson fills both fields by reflection under their SerializedName keys, so renaming a field is
 * harmless but changing a key leaves the field at its default; a missing key leaves 0 or null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One court location of a bench, filled by Gson from an entry of the bench's location_list. The
 * id is the seat code of the location's station, so it is an int compared with ==.
 */
public class CourtLocation {
    @SerializedName("location_id")
    private int locationId;
    @SerializedName("location_name")
    private String locationName;

    public CourtLocation() {
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }
}
