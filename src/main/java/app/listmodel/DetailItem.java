/*
 * Holds a label and its value exactly as given; being Serializable, a list of them can go into a
 * Bundle or Intent extra.
 */
package app.listmodel;

import java.io.Serializable;

/**
 * One label/value row of a case's details, as the detail screen shows it.
 */
public class DetailItem implements Serializable {
    public String label;
    public String value;

    public DetailItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
