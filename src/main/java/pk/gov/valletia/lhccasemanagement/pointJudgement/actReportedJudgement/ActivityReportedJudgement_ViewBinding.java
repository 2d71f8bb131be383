/*
 * Butter Knife binding for the judgement list screen. The constructor finds the list and the
 * empty-text view by id and fills the activity's fields. unbind clears them and throws if called a
 * second time.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ActivityReportedJudgement_ViewBinding implements Unbinder {
    public ActivityReportedJudgement target;

    public ActivityReportedJudgement_ViewBinding(ActivityReportedJudgement target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the inflated layout or the view is of
        // another class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityReportedJudgement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textViewNothing = null;
    }
}
