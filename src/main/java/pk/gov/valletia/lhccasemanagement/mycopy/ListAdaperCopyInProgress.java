/*
 * Adapts a list of CopyModel records to a RecyclerView, one row per copy showing its CP number,
 * case number, title, applied date and expected date. RecyclerView calls onCreateViewHolder to
 * inflate item_copy_in_progress and look up the five text views once per holder. It then calls
 * onBindViewHolder with a position to copy that item's strings into those views, so recycled rows
 * are overwritten rather than rebuilt.
 */
package pk.gov.valletia.lhccasemanagement.mycopy;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.models.myCopies.CopyModel;

public class ListAdaperCopyInProgress extends RecyclerView.Adapter<ListAdaperCopyInProgress.ViewHolder> {
    private ProgressDialog progressDialog;
    /**
     * Held by reference from the constructor, not copied. getItemCount reads its size on every
     * call, so the list must not be null, and edits to it show only after the adapter is notified.
     */
    private List<CopyModel> CopyModelList;

    public ListAdaperCopyInProgress(List<CopyModel> CopyModelList) {
        this.CopyModelList = CopyModelList;
    }

    @Override
    public int getItemCount() {
        return CopyModelList.size();
    }

    /*
     * This method is called when binding the data to the views being created in RecyclerView
     * */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every text view is set on every bind, because a recycled holder still carries the text
        // of the row it showed before.
        holder.textViewCpNo.setText(CopyModelList.get(position).getCpNumber());
        holder.textViewCaseNo.setText(CopyModelList.get(position).getCaseNo());
        holder.textViewTitle.setText(CopyModelList.get(position).getCaseTitle());
        holder.textViewAppliedOn.setText(CopyModelList.get(position).getAppliedDate());
        holder.textViewExpectedDate.setText(CopyModelList.get(position).getExpectedDate());

    }

    /*
     * This method is called when creating the view holder for recyclerview
     * */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params are applied while RecyclerView
        // itself decides when to add the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_copy_in_progress, parent, false);
        return new ViewHolder(v);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewCpNo;
        public TextView textViewCaseNo;
        public TextView textViewTitle;
        public TextView textViewAppliedOn;
        public TextView textViewExpectedDate;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewCpNo = itemView.findViewById(R.id.tv_cp);
            textViewCaseNo = itemView.findViewById(R.id.tv_case_no);
            textViewTitle = itemView.findViewById(R.id.tv_title);
            textViewAppliedOn = itemView.findViewById(R.id.tv_applied_on);
            textViewExpectedDate = itemView.findViewById(R.id.tv_expected_Date);
        }
    }
}
