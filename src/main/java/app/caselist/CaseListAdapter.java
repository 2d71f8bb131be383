/*
 * Shows a list of CaseDetails as rows of case number and petitioner, and reports a tapped row to
 * the OnCaseClickListener given at construction. The adapter keeps the caller's list as passed,
 * and each row's holder looks its case up again at tap time.
 */
package app.caselist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.casemodel.CaseDetails;

import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * One row per case (case number and petitioner); a tap hands the position and the case to the
 * listener.
 */
public class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.CaseViewHolder> {

    public interface OnCaseClickListener {
        void onCaseClick(int position, CaseDetails item);
    }

    public Context context;
    /**
     * The caller's list is read directly on every bind and count, so after changing it the caller
     * must call the matching notify method.
     */
    public ArrayList<CaseDetails> cases;
    public OnCaseClickListener listener;

    public CaseListAdapter(Context context, ArrayList<CaseDetails> cases, OnCaseClickListener listener) {
        this.context = context;
        this.cases = cases;
        this.listener = listener;
    }

    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.case_list_row, parent, false);
        return new CaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, int position) {
        holder.caseNo.setText(cases.get(position).getCaseNumber());
        holder.title.setText(cases.get(position).getPetitioner());
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    public class CaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView caseNo;
        public TextView title;

        public CaseViewHolder(View itemView) {
            super(itemView);
            caseNo = itemView.findViewById(R.id.tv_case_no);
            title = itemView.findViewById(R.id.tv_title);
            // The holder itself is the row's click listener, so one listener object is made per
            // holder, not per bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at tap time, so the case passed is the one now at that row even after earlier
            // rows were inserted or removed.
            int position = getAdapterPosition();
            listener.onCaseClick(position, cases.get(position));
        }
    }
}
