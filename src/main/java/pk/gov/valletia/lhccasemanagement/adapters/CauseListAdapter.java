/*
 * Shows a list of CauseListDay rows, each holding a vertical stack of judge groups built in code
 * on every bind: the day's cases are split into runs starting at each judge-info case, and each
 * run gets an inflated header and its own nested case list. Header taps and long presses go to
 * ItemClickListener with the holder, through which the listener can show or hide the day's groups.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CaseListAdapter;
import app.util.AppHelper;

import models.CauseListDay;

import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

/**
 * One row per cause-list day: its day and date, then its cases grouped by judge. A group starts at
 * each case flagged to show judge info and is headed by that case's judge, court and case count.
 * The case rows are CaseListAdapter rows, so a tap fetches the case and opens its detail screen.
 */
public class CauseListAdapter extends RecyclerView.Adapter<CauseListAdapter.DayViewHolder> {
    public ArrayList<CauseListDay> days;
    public ItemClickListener itemClickListener;
    public JudgeListListener judgeListListener;

    public CauseListAdapter(ArrayList<CauseListDay> days) {
        // Kept by reference; after changing the list the caller must notify.
        this.days = days;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setJudgeListListener(JudgeListListener judgeListListener) {
        this.judgeListListener = judgeListListener;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_cause_list_day, parent, false);

        // Listeners are set once per holder and read the adapter's listener field at tap time, so
        // a listener set later still takes effect.
        final DayViewHolder holder = new DayViewHolder(itemView);
        // A tap or long press on the day's header goes to the item click listener, if one is set.
        holder.dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder);
                }
            }
        });
        holder.dayText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemLongClick(holder);
                }
                // Returns true only when a listener took the press; with none, the long press is
                // left unconsumed.
                return itemClickListener != null;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        CauseListDay day = days.get(position);
        holder.dayText.setText(day.getDay());
        holder.dateText.setText(day.getDate());

        // A case that starts a judge group, or the first case of the day, opens a new group.
        List<List<CauseListCases>> groups = new ArrayList<>();
        for (int i = 0; i < day.getCases().size(); i++) {
            CauseListCases item = day.getCases().get(i);
            // Example: flags true, false, false, true, false give two groups of 3 and 2 cases; an
            // unflagged first case heads its group with its own fields. A day with no cases gets
            // no groups.
            if (groups.isEmpty() || item.isShowJudgeInfo()) {
                groups.add(new ArrayList<CauseListCases>());
            }
            groups.get(groups.size() - 1).add(item);
        }

        // Holders are recycled, so the previous day's groups are removed before this day's are
        // added; without this, groups would pile up.
        holder.judgesLayout.removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            addJudgeGroup(holder.judgesLayout, groups.get(i));
        }
    }

    /**
     * Adds a header with the judge, court and case count of the group's first case, then a list
     * of the group's cases.
     */
    public final void addJudgeGroup(LinearLayout judgesLayout, List<CauseListCases> group) {
        // Groups built in onBindViewHolder are never empty, so the first case exists.
        CauseListCases first = group.get(0);
        View judgeView = LayoutInflater.from(judgesLayout.getContext())
                .inflate(R.layout.list_item_cause_list_judge, judgesLayout, false);

        ((TextView) judgeView.findViewById(R.id.tv_judge)).setText(AppHelper.current().convertLineBreaks(first.getJudge()));
        ((TextView) judgeView.findViewById(R.id.tv_court_no)).setText("Court " + first.getCourtNo());
        ((TextView) judgeView.findViewById(R.id.tv_total_cases)).setText("Total cases " + first.getTotalCases());

        RecyclerView casesView = judgeView.findViewById(R.id.rv_cases);
        casesView.setLayoutManager(new LinearLayoutManager(judgesLayout.getContext()));
        // Nested scrolling off lets scroll gestures pass to the outer list instead of this inner
        // one.
        casesView.setNestedScrollingEnabled(false);
        // Each group gets its own adapter over its own sublist.
        casesView.setAdapter(new CaseListAdapter(group));

        judgesLayout.addView(judgeView);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements CaseItemHolder {

        /**
         * Field initialisers run after super(itemView) returns, so itemView is already set here.
         */
        public TextView dayText = itemView.findViewById(R.id.tv_day);
        public TextView dateText = itemView.findViewById(R.id.tv_date);
        public LinearLayout judgesLayout = itemView.findViewById(R.id.ll_judges);

        public DayViewHolder(View itemView) {
            super(itemView);
        }

        /** Shows or hides the day's judge groups. */
        @Override
        public void toggleExpanded() {
            // Flips between VISIBLE and GONE; GONE also frees the space, so the row shrinks to its
            // header.
            judgesLayout.setVisibility(judgesLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
