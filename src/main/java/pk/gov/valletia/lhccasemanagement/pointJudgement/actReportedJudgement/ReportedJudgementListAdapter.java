/*
 * Adapter for the judgement list. Each row is inflated from list_item_judgement, and its views are
 * looked up once in the holder. onBindViewHolder fills the case number, category and title, hiding
 * the category row when it is blank. A tap on a row opens the detail screen with that row's
 * Judgement.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import app.casemodel.Judgement;

import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.R;

import app.util.AppHelper;

public class ReportedJudgementListAdapter extends RecyclerView.Adapter<ReportedJudgementListAdapter.ReportedJudgementViewHolder> {

    /**
     * This is the caller's list object, not a copy. getItemCount and each bind read it, so it must
     * be non-null, and changes to it show only once the RecyclerView rebinds.
     */
    public ArrayList<Judgement> judgements;
    /**
     * Used to start the detail screen. Inflation takes its context from the parent instead.
     */
    public Context context;

    public ReportedJudgementListAdapter(Context context, ArrayList<Judgement> judgements) {
        this.judgements = judgements;
        this.context = context;
    }

    @Override
    public ReportedJudgementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_judgement, parent, false);
        return new ReportedJudgementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportedJudgementViewHolder holder, final int position) {


        // A new listener is set on each bind, replacing the one left on a recycled holder. It
        // captures position as it was at bind time.
        holder.caseItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ActivityReportedJudgementDetail.class);
                // Judgement goes as a Serializable extra. "obj" must match the key
                // the detail screen reads.
                intent.putExtra("obj", judgements.get(position));
                context.startActivity(intent);


            }
        });

        // The case number goes through AppHelper's formatPath and has no "N/A" fallback, unlike
        // category and title.
        holder.caseNoView.setText(AppHelper.current().formatPath(judgements.get(position).getCaseNo()));
        holder.categoryView.setText(((judgements.get(position).getCaseCategory().equals("")) ? "N/A" : judgements.get(position).getCaseCategory()));
        holder.titleView.setText(((judgements.get(position).getTitle().equals("")) ? "N/A" : judgements.get(position).getTitle()));

        holder.labelCaseNoView.setText("Case # ");
        holder.labelCategoryView.setText("Category ");
        holder.labelTitleView.setText("Title ");
        // This check trims first. A category of only spaces hides the row, and an empty one shows
        // "N/A" in a row that is hidden anyway.
        holder.categoryLayout.setVisibility(judgements.get(position).getCaseCategory().trim().equals("") ? View.GONE : View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        return judgements.size();

    }

    public class ReportedJudgementViewHolder extends RecyclerView.ViewHolder {

        public TextView caseNoView;
        public TextView categoryView;
        public TextView titleView;
        public TextView labelCaseNoView;
        public TextView labelCategoryView;
        public TextView labelTitleView;
        public View colorBar;
        public LinearLayout caseItemLayout;
        public LinearLayout caseNoLayout;
        public LinearLayout categoryLayout;
        public LinearLayout titleLayout;

        @OnClick(R.id.button)
        public void onClick(View v) {
        }

        /**
         * Looks up each view once per inflated row, so later binds do not search the tree. An id
         * missing from the layout leaves its field null.
         */
        public ReportedJudgementViewHolder(View itemView) {
            super(itemView);
            caseItemLayout = itemView.findViewById(R.id.ll_case_item);
            caseNoView = itemView.findViewById(R.id.tv_case_no);
            categoryView = itemView.findViewById(R.id.tv_category);
            titleView = itemView.findViewById(R.id.tv_title);
            labelCaseNoView = itemView.findViewById(R.id.tv_label_case_no);
            labelCategoryView = itemView.findViewById(R.id.tv_label_category);
            labelTitleView = itemView.findViewById(R.id.tv_label_title);
            caseNoLayout = itemView.findViewById(R.id.ll_caseno);
            categoryLayout = itemView.findViewById(R.id.ll_category);
            titleLayout = itemView.findViewById(R.id.ll_title);
            colorBar = itemView.findViewById(R.id.v_color_bar);
        }
    }

}
