/*
 * Binds CopyModel records to rows of single_item_view_my_copies for a RecyclerView, adding the
 * preparation date and balance due to the basic copy fields. Each bind fills all seven text views
 * and then toggles whole rows. A copy with a blank ready date shows its expected date, and one
 * with a ready date shows the prepared date and dues instead. A title that is only "vs" is cleared
 * and hidden. The holder looks up every view once when created, so binding only sets text and
 * visibility.
 */
package pk.gov.valletia.lhccasemanagement.mycopy;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.models.myCopies.CopyModel;

public class ListAdapterReadyForCollection extends RecyclerView.Adapter<ListAdapterReadyForCollection.ViewHolder> {

    private ProgressDialog progressDialog;
    private List<CopyModel> CopyModelList;

    public ListAdapterReadyForCollection(List<CopyModel> CopyModelList) {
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Uses the display CP number, whereas the in-progress adapter shows getCpNumber.
        holder.textViewCpNo.setText(CopyModelList.get(position).getDisplaycpnumber());
        holder.textViewCaseNo.setText(CopyModelList.get(position).getCaseNo());
        holder.textViewTitle.setText(CopyModelList.get(position).getCaseTitle());
        holder.textViewAppliedOn.setText(CopyModelList.get(position).getAppliedDate());
        holder.textViewPreparedOn.setText(CopyModelList.get(position).getReadyDate());
        // The balance is prefixed with the currency label, so a balance of 250 reads "Rs. 250".
        holder.textViewDues.setText("Rs. " + CopyModelList.get(position).getBalance());
        holder.textViewExpectedDate.setText(CopyModelList.get(position).getExpectedDate());

        // Visibility is set in both branches because a recycled row may still be in the other
        // state. A ready date of "  " trims to "" and counts as not ready. getReadyDate must not
        // return null, since trim is called on it directly.
        if (CopyModelList.get(position).getReadyDate().trim().equals("")) {
            holder.llPreparedOn.setVisibility(View.GONE);
            holder.llDues.setVisibility(View.GONE);
            holder.llExpectedDate.setVisibility(View.VISIBLE);
        } else {
            holder.llPreparedOn.setVisibility(View.VISIBLE);
            holder.llDues.setVisibility(View.VISIBLE);
            holder.llExpectedDate.setVisibility(View.GONE);
        }

        // The title is compared after trimming and lowercasing, so " VS " matches too. A match
        // clears the text and hides the title row. Otherwise the row is made visible again, in
        // case a recycled holder had hidden it.
        if (CopyModelList.get(position).getCaseTitle().trim().toLowerCase().equals("vs")) {
            holder.textViewTitle.setText("");
            holder.llTitle.setVisibility(View.GONE);
        } else {
            holder.llTitle.setVisibility(View.VISIBLE);
        }
    }

    /*
     * This method is called when creating the view holder for recyclerview
     * */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_view_my_copies, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Keeps direct references to the text views and to the LinearLayout rows whose visibility
     * onBindViewHolder toggles, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewCpNo;
        public TextView textViewCaseNo;
        public TextView textViewTitle;
        public TextView textViewAppliedOn;
        public TextView textViewPreparedOn;
        public TextView textViewDues;
        public TextView textViewExpectedDate;
        public LinearLayout llTitle;
        public LinearLayout llPreparedOn;
        public LinearLayout llDues;
        public LinearLayout llExpectedDate;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewCpNo = itemView.findViewById(R.id.tv_cp);
            textViewCaseNo = itemView.findViewById(R.id.tv_case_no);
            textViewTitle = itemView.findViewById(R.id.tv_title);
            textViewAppliedOn = itemView.findViewById(R.id.tv_applied_on);
            textViewPreparedOn = itemView.findViewById(R.id.tv_prepared_on);
            textViewDues = itemView.findViewById(R.id.tv_dues);
            textViewExpectedDate = itemView.findViewById(R.id.tv_expected_Date);
            llTitle = itemView.findViewById(R.id.ll_title);
            llPreparedOn = itemView.findViewById(R.id.ll_prepared_on);
            llDues = itemView.findViewById(R.id.ll_dues);
            llExpectedDate = itemView.findViewById(R.id.ll_expected_date);
        }
    }

}
