/*
 * A Sugar ORM record whose four string fields start as empty strings through reset in the
 * constructor and change only through their setters.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Holds a user's name, mobile number, cnic and hcr, serialized under the @SerializedName names.
 */
public class ClassProfile extends SugarRecord implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("mobile_no")
    private String mobileNo;
    @Expose
    @SerializedName("cnic")
    private String cnic;
    @Expose
    @SerializedName("hcr")
    private String hcr;
public ClassProfile()
{
    reset();
}
    /**
     * Can be called again later to clear a profile back to empty strings. Because of it, the
     * getters return empty strings rather than null unless a setter stores null.
     */
    public void reset() {
        this.mobileNo = "";
        this.cnic = "";
        this.name = "";
        this.hcr = "";
    }

    public String getCnic() {
        return cnic;
    }

    public String getHcr() {
        return hcr;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setHcr(String hcr) {
        this.hcr = hcr;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
