/*
 * Bundles one day's name, date and case list as passed, so CauseListAdapter can show a row per
 * day.
 */
package models;

import java.util.List;

import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

/**
 * One day of a cause list: its day name, its date and the cases fixed for it, in the order the
 * server sent them.
 */
public class CauseListDay {
    private String day;
    private String date;
    private List<CauseListCases> cases;

    public CauseListDay(String day, String date, List<CauseListCases> cases) {
        this.day = day;
        this.date = date;
        // The list is kept by reference; changes the caller makes to it show through getCases().
        this.cases = cases;
    }

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

    public List<CauseListCases> getCases() {
        return cases;
    }
}
