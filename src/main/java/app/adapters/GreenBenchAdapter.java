/*
 * Shows a list of case summaries in which each summary flagged as selected renders as a section
 * header and every other one renders as a tappable case row. getItemViewType picks type 0 or 1
 * from that flag, and onCreateViewHolder inflates the matching layout. The holder constructor then
 * looks up only the views that layout holds, so onBindViewHolder must branch on the same flag to
 * touch only non-null fields. Tapping a case row opens the detail screen with that summary.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.casemodel.CaseSummary;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder.ActivityGreenBenchDetail;

public class GreenBenchAdapter extends RecyclerView.Adapter<GreenBenchAdapter.GreenBenchViewHolder> {
    /**
     * Backing list shared with the holders' click listener; adapter positions index into it
     * directly, so changes to it must be reported to the adapter.
     */
    public ArrayList<CaseSummary> items;
    public Context context = null;
    public LayoutInflater inflater = null;

    public GreenBenchAdapter(Context context, ArrayList<CaseSummary> items) {
        this.items = items;
        this.context = context;
        // Built once from the given context and reused for every holder.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GreenBenchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for header rows, 1 for case rows.
        switch (viewType) {
            case 0:
                View headerView = inflater.inflate(R.layout.green_bench_header, parent, false);
                return new GreenBenchViewHolder(headerView, viewType);
            case 1:
                View childView = inflater.inflate(R.layout.green_bench_child, parent, false);
                return new GreenBenchViewHolder(childView, viewType);
        }
        return new GreenBenchViewHolder(null, viewType);
    }

    @Override
    public void onBindViewHolder(GreenBenchViewHolder viewHolder, int position) {
        // The isSelected flag that chose the view type also chooses this branch, so header holders
        // get only header views set and case holders only case views. For example, a header
        // summary whose getPosition returns 12 shows "Total Cases (12)".
        CaseSummary summary = items.get(position);
        if (summary.isSelected()) {
            viewHolder.titleView.setText(summary.getLabel());
            viewHolder.countView.setText("Total Cases (" + summary.getPosition() + ")");
            viewHolder.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccentDark));
        } else {
            // Concatenating with an empty string turns the hearing date into text whatever its
            // type; a null reference becomes "null".
            viewHolder.value0View.setText("" + summary.getHearingDate());
            viewHolder.value1View.setText(summary.getCaseNo());
            viewHolder.value2View.setText(summary.getTitle());
            viewHolder.categoryView.setText(summary.getCaseCategory());

            // The fixed captions are written again on every bind, along with the values.
            viewHolder.caseNoLabel.setText("Case No. ");
            viewHolder.srNoLabel.setText("Hearing Date");
            viewHolder.titleLabel.setText("Title ");
            viewHolder.categoryLabel.setText("Category");

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [header, case, case] yields types 0, 1, 1.
        if (items.get(position).isSelected()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Non-static, so its click listener can read the adapter's context and items.
     */
    public class GreenBenchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView countView;
        public LinearLayout headerLayout;

        public TextView srNoLabel;
        public TextView caseNoLabel;
        public TextView titleLabel;
        public TextView categoryLabel;

        public TextView value0View;
        public TextView value1View;
        public TextView value2View;
        public TextView categoryView;
        public LinearLayout caseItemLayout;

        public TextView labelView0;
        public TextView labelView1;
        public TextView labelView2;

        /**
         * Fields for the other view type stay null; which set gets filled depends on viewType
         * matching the layout that was inflated.
         */
        public GreenBenchViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                titleView = itemView.findViewById(R.id.tv_title);
                countView = itemView.findViewById(R.id.tv_count);
                headerLayout = itemView.findViewById(R.id.ll_header_text);

                labelView0 = itemView.findViewById(R.id.tv_label0);
                labelView1 = itemView.findViewById(R.id.tv_label1);
                labelView2 = itemView.findViewById(R.id.tv_label2);
            } else {
                srNoLabel = itemView.findViewById(R.id.tv_label_sr_no);
                caseNoLabel = itemView.findViewById(R.id.tv_label_caseno);
                titleLabel = itemView.findViewById(R.id.tv_label_title);
                categoryLabel = itemView.findViewById(R.id.tv_label_case_cat);
                caseItemLayout = itemView.findViewById(R.id.ll_case_item);

                value0View = itemView.findViewById(R.id.tv_value0);
                value1View = itemView.findViewById(R.id.tv_value1);
                value2View = itemView.findViewById(R.id.tv_value2);
                categoryView = itemView.findViewById(R.id.tv_case_cat);

                // Attached once per holder; it reads the adapter position at click time, so a
                // recycled holder opens whichever summary it currently shows.
                caseItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, ActivityGreenBenchDetail.class);
                            // getAdapterPosition returns -1 while the holder has no position, for
                            // example during removal, and items.get then throws; the catch only
                            // logs it, so the tap is dropped. The cast requires the summary to be
                            // Serializable.
                            intent.putExtra("obj", (Serializable) items.get(getAdapterPosition()));
                            context.startActivity(intent);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

}
