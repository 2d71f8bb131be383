/*
 * Looks up the tv_judge view in the given view as a required TextView; unbind does nothing.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class JudgesListAdapter$JudgeViewHolder_ViewBinding implements Unbinder {

    public JudgesListAdapter$JudgeViewHolder_ViewBinding(JudgesListAdapter$JudgeViewHolder holder, View view) {
        // findRequiredViewAsType throws when tv_judge is missing from view or is not a TextView.
        TextView judgeName = Utils.findRequiredViewAsType(view, R.id.tv_judge, "field 'judgeName'", TextView.class);
        throw null;
    }

    public void unbind() {
    }
}
