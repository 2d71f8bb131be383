/*
 * Draws a list of CaseItem groups as one flat list through ExpandableGroupState, which maps each
 * flat row position to a group or child position and whose getFlatCount is the item count. A child
 * tap reports its group to CaseActionListener; a group tap flips its entry in the state's expanded
 * array, reports the toggle and tells RecyclerView exactly which rows appeared or disappeared.
 * saveState and restoreState carry that array across activity re-creation.
 */
package caselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.expandable.CaseItem;
import app.expandable.ExpandableGroupState;
import app.expandable.ListPosition;
import app.util.AppHelper;
import app.viewholder.PlainViewHolder;

import listeners.CaseActionListener;

/**
 * Expandable list of case groups: one row per group, followed by its child rows while the group
 * is expanded. A tap on a group row expands or collapses it; the expanded groups are kept in the
 * activity's saved state.
 */
public class CaseListAdapter extends RecyclerView.Adapter<PlainViewHolder> {

    public static final String EXPAND_STATE = "case_list_expand_state";

    public AppHelper session;
    public ArrayList<CaseItem> groups = new ArrayList<CaseItem>();
    public ExpandableGroupState state;
    public CaseActionListener caseActionListener;
    public CaseListCallback caseListCallback;

    public CaseListAdapter(AppHelper session) {
        this.session = session;
        state = new ExpandableGroupState(groups);
    }

    public void setCaseActionListener(CaseActionListener caseActionListener) {
        this.caseActionListener = caseActionListener;
    }

    public void setCaseListCallback(CaseListCallback caseListCallback) {
        this.caseListCallback = caseListCallback;
    }

    @Override
    public PlainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        final PlainViewHolder holder = new PlainViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not captured at creation, because the holder
                // is reused for other rows.
                onRowClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PlainViewHolder holder, int position) {
        ListPosition listPosition = state.getPosition(position);
        TextView textView = holder.itemView.findViewById(android.R.id.text1);
        if (listPosition.type == ListPosition.GROUP) {
            textView.setText(String.valueOf(state.getGroup(listPosition)));
        } else {
            // Child rows show four spaces and the 1-based child number: child 0 shows "    1".
            textView.setText("    " + (listPosition.child + 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Group and child rows get distinct view types, so RecyclerView recycles them in separate
        // pools.
        return state.getPosition(position).type;
    }

    @Override
    public int getItemCount() {
        return state.getFlatCount();
    }

    public final void onRowClick(int position) {
        // A tapped row with no current adapter position, such as one just removed, is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ListPosition listPosition = state.getPosition(position);
        CaseItem group = state.getGroup(listPosition);
        // A child tap reports the group it belongs to and leaves expansion alone.
        if (listPosition.type == ListPosition.CHILD) {
            if (caseActionListener != null) {
                caseActionListener.onItemSelected(group);
            }
            return;
        }
        // The flag flips before the notify call, so the state already holds the new expansion when
        // RecyclerView next reads positions and count. Example: a group at row 3 with 2 children
        // expands, and rows 4 and 5 are inserted.
        state.expanded[listPosition.group] = !state.expanded[listPosition.group];
        if (caseActionListener != null) {
            caseActionListener.onItemToggled(group);
        }
        if (state.expanded[listPosition.group]) {
            notifyItemRangeInserted(position + 1, group.getChildCount());
        } else {
            notifyItemRangeRemoved(position + 1, group.getChildCount());
        }
    }

    public void saveState(Bundle outState) {
        outState.putBooleanArray(EXPAND_STATE, state.expanded);
    }

    public void restoreState(Bundle savedInstanceState) {
        // Nothing is restored on a first start or when no array was saved, leaving the state's own
        // array in place.
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXPAND_STATE)) {
            return;
        }
        // The saved array replaces the current one as is, indexed by group position as at save
        // time, and every row is redrawn because the flat count may change.
        state.expanded = savedInstanceState.getBooleanArray(EXPAND_STATE);
        notifyDataSetChanged();
    }
}
