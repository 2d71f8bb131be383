package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import i1.c_2;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Fills each of the activity's bound view fields from source by id and expected class. The quoted
 * text names the field for that id. The ids and classes must match the activity's BindView
 * annotations.
 */
public class CauseListCaseDetailActivity_ViewBinding implements Unbinder {
    public CauseListCaseDetailActivity target;

    /**
     * source is the view searched for each id. target keeps the activity whose fields were filled.
     */
    public CauseListCaseDetailActivity_ViewBinding(CauseListCaseDetailActivity target, View source) {
        this.target = target;

        target.relativeLayoutCaseNo = c_2.c(source,
                R.id.rl_case_no, "field 'relativeLayoutCaseNo'", RelativeLayout.class);
        target.textViewCaseNo = c_2.c(source,
                R.id.tv_case_no, "field 'textViewCaseNo'", TextView.class);
        target.linearLayoutMainDetail = c_2.c(source,
                R.id.ll_main_detail, "field 'linearLayoutMainDetail'", LinearLayout.class);
        target.linearLayoutCourtDetail = c_2.c(source,
                R.id.ll_court_detail, "field 'linearLayoutCourtDetail'", LinearLayout.class);
        target.linearLayoutHearingStatus = c_2.c(source,
                R.id.ll_hearing_status, "field 'linearLayoutHearingStatus'", LinearLayout.class);
        target.linearLayoutComplainantAdvocate = c_2.c(source,
                R.id.ll_complainant_advocate, "field 'linearLayoutComplainantAdvocate'", LinearLayout.class);
        target.linearLayoutRespondantAdvocate = c_2.c(source,
                R.id.ll_respondant_advocate, "field 'linearLayoutRespondantAdvocate'", LinearLayout.class);
    }
}
