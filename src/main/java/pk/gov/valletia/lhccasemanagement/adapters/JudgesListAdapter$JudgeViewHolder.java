/*
 * A RecyclerView holder type whose protected constructor passes a null item view upward.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class JudgesListAdapter$JudgeViewHolder extends RecyclerView.ViewHolder {

    protected JudgesListAdapter$JudgeViewHolder() {
        super(null);
    }
}
