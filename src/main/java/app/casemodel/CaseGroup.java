/*
 * Pairs one CaseHeader with a list of CaseDetails; both public fields start null and have no
 * setters.
 */
package app.casemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class CaseGroup implements Serializable{
    public CaseHeader header;
    public ArrayList<CaseDetails> items;

    public ArrayList<CaseDetails> getItems() {
        return items;
    }

    public CaseHeader getHeader() {
        return header;
    }
}
