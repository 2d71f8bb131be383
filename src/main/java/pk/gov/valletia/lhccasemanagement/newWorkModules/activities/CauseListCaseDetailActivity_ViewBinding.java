/*
 * Looks up the seven annotated views of CauseListCaseDetailActivity in a source view, assigns them
 * to its fields, and clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType,
 * which fails with a message naming the field when an id is missing or the view has the wrong
 * type. unbind works once, and a second call throws because target has already been cleared.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class CauseListCaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it doubles as the guard against unbinding
     * twice.
     */
    public CauseListCaseDetailActivity target;

    public CauseListCaseDetailActivity_ViewBinding(CauseListCaseDetailActivity target, View source) {
        this.target = target;

        target.relativeLayoutCaseNo = Utils.findRequiredViewAsType(source,
                R.id.rl_case_no, "field 'relativeLayoutCaseNo'", RelativeLayout.class);
        target.textViewCaseNo = Utils.findRequiredViewAsType(source,
                R.id.tv_case_no, "field 'textViewCaseNo'", TextView.class);
        target.linearLayoutMainDetail = Utils.findRequiredViewAsType(source,
                R.id.ll_main_detail, "field 'linearLayoutMainDetail'", LinearLayout.class);
        target.linearLayoutCourtDetail = Utils.findRequiredViewAsType(source,
                R.id.ll_court_detail, "field 'linearLayoutCourtDetail'", LinearLayout.class);
        target.linearLayoutHearingStatus = Utils.findRequiredViewAsType(source,
                R.id.ll_hearing_status, "field 'linearLayoutHearingStatus'", LinearLayout.class);
        target.linearLayoutComplainantAdvocate = Utils.findRequiredViewAsType(source,
                R.id.ll_complainant_advocate, "field 'linearLayoutComplainantAdvocate'", LinearLayout.class);
        target.linearLayoutRespondantAdvocate = Utils.findRequiredViewAsType(source,
                R.id.ll_respondant_advocate, "field 'linearLayoutRespondantAdvocate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CauseListCaseDetailActivity target = this.target;
        // The target is read into a local first so the field can be nulled before the views are
        // cleared, which makes a repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view references means the activity no longer holds onto its layout views
        // after unbind.
        target.relativeLayoutCaseNo = null;
        target.textViewCaseNo = null;
        target.linearLayoutMainDetail = null;
        target.linearLayoutCourtDetail = null;
        target.linearLayoutHearingStatus = null;
        target.linearLayoutComplainantAdvocate = null;
        target.linearLayoutRespondantAdvocate = null;
    }
}
