/*
 * Holds a header's code, name, heading and summary strings. The constructor sets all four to ""
 * through resetFields, so they read as "" rather than null until a setter changes them.
 */
package app.casemodel;

import java.io.Serializable;

public class CaseHeader implements Serializable{

    public String code;
    public String name;
    public String heading;
    public String summary;

    public CaseHeader(){
        resetFields();
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Final because the constructor calls it.
     */
    public final void resetFields(){
        setSummary("");
        setHeading("");
        setCode("");
        setName("");
    }

    public void setCode(String code) {
        this.code = code;
    }

}
