/*
 * Butter Knife binding for a list row holder. It finds the view with id button in the row and
 * forwards its clicks to the holder's onClick through a listener that drops a click arriving right
 * after another. unbind detaches that listener and clears the references.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ReportedJudgementListAdapter$ReportedJudgementViewHolder_ViewBinding implements Unbinder {
    public ReportedJudgementListAdapter.ReportedJudgementViewHolder target;

    public View buttonView;

    public ReportedJudgementListAdapter$ReportedJudgementViewHolder_ViewBinding(final ReportedJudgementListAdapter.ReportedJudgementViewHolder target, View source) {
        this.target = target;

        buttonView = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportedJudgementListAdapter.ReportedJudgementViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listener stops the view from keeping the holder reachable after unbind.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
