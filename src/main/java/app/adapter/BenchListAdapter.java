/*
 * Shows each bench as a row with its judge text and the names of those court locations whose id
 * equals AppHelper.seatNumber. Tapping a row stores that bench as AppHelper.currentBench and
 * starts CauseListActivity from AppHelper's context. Row count and row data are both read straight
 * from the list given to the constructor.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.CourtLocation;

import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities.CauseListActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse.Bench;

import app.util.AppHelper;

public class BenchListAdapter extends RecyclerView.Adapter<BenchListAdapter.BenchViewHolder> {
    /**
     * Kept by reference, not copied, so a caller that changes this list must notify the adapter
     * itself.
     */
    public List<Bench> benches;
    public BenchListAdapter(List<Bench> benches) {
        this.benches = benches;
    }

    @Override
    public BenchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_benches, parent, false);

        return new BenchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BenchViewHolder holder, final int position) {
        // Collects matching location names one per line. It stays empty when the bench has no
        // location list or no id matches, which leaves the court text blank.
        String court = "";
        holder.benchLabelText.setText("Bench");
        holder.courtLabelText.setText("Court");
        holder.judgeText.setText(AppHelper.current().convertLineBreaks(benches.get(position).getJudge().trim()));
        List<CourtLocation> benchLocations = benches.get(position).getLocation_list();
        if(benchLocations != null){
            // only the locations of the currently selected station are listed
            for (int i = 0; i < benchLocations.size(); i++) {
                // For example, with seatNumber 5 and locations with ids 5, 7, 5 named A, B and C,
                // court ends as "A\nC".
                if(benchLocations.get(i).getLocationId() == AppHelper.current().seatNumber){
                    // The break goes before every name but the first, so the text has no leading
                    // or trailing newline.
                    if(court.length() > 0)
                        court += "\n";
                    court += (benchLocations.get(i).getLocationName());

                }
            }
        }

        holder.locationText.setText(AppHelper.current().convertLineBreaks(court));

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent carries no extras; the chosen bench reaches the next screen only
                // through AppHelper.currentBench.
                AppHelper.current().currentBench = benches.get(position);

                Intent intent = new Intent(AppHelper.current().context, CauseListActivity.class);
                AppHelper.current().context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return benches.size();
    }

    public class BenchViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView) has set itemView, so each view is looked up
         * once per holder and not on every bind.
         */
        public LinearLayout container = itemView.findViewById(R.id.ll_bench_item);
        public TextView judgeText = itemView.findViewById(R.id.tv_bench);
        public TextView locationText = itemView.findViewById(R.id.tv_court);
        public TextView benchLabelText = itemView.findViewById(R.id.tv_label_bench);
        public TextView courtLabelText = itemView.findViewById(R.id.tv_label_court);

        public BenchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
