/*
 * Builds the home grid of feature tiles, each pairing a label and icon with the activity it opens,
 * and hands the list to SelectTypeGridAdapter in a two-column RecyclerView. onAttach sets session
 * first, and its context then serves the dialog, layout manager and adapter. onCreateView binds
 * the RecyclerView through ButterKnife before setupItems fills it. The "My Copies" tile is chosen
 * from the login state at the moment the view is built.
 */
package pk.gov.valletia.lhccasemanagement.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import app.casemodel.MenuItem2;

import app.util.AppHelper;

import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.actJudges.ActivityJudges;
import pk.gov.valletia.lhccasemanagement.actRosterSittings.ActivityRosterSittings;
import pk.gov.valletia.lhccasemanagement.adapters.SelectTypeGridAdapter;
import pk.gov.valletia.lhccasemanagement.drawer.ActivityImageViewer;
import pk.gov.valletia.lhccasemanagement.mycopy.ActivityMyCopies;
import pk.gov.valletia.lhccasemanagement.mycopy.ActivitySearchMyCopies;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities.benchesListActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.myCaseActivities.myCasesActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.searchCaseActivities.searchCaseActivity;
import pk.gov.valletia.lhccasemanagement.pointJudgement.JudgementActivity;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder.ActivityGreenBenchOrder;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement.ActivityReportedJudgement;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSelectType extends Fragment {

    /**
     * Inflated layout, kept so onCreateView can return it after binding and setup.
     */
    public View rootView;
    /**
     * Set in onAttach, which runs before onCreateView, so setupItems can already use
     * session.context.
     */
    public AppHelper session;

    public ArrayList<MenuItem2> items;
    public SelectTypeGridAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * Filled by FragmentSelectType_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.rv_types)
    public RecyclerView recyclerView;

    public FragmentSelectType() {
        // Required empty public constructor
    }

    // Re-acquires the helper for the current activity
    @Override
    public void onResume() {
        super.onResume();
        session = AppHelper.getInstance(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        session = AppHelper.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_select_type, container, false);
        // Must come before setupItems, which calls methods on recyclerView, and recyclerView is
        // null until bound.
        ButterKnife.bind(this, rootView);

        // Only IllegalArgumentException is caught and logged; the view is returned either way,
        // possibly without an adapter set.
        try {
            setupItems();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Tile order follows the order of the adds, and the grid fills rows left to right. Cause List
     * and My Cases form the first row, Search Case and My Copies the second, and so on, so the
     * eight tiles make four rows.
     */
    public final void setupItems() {

        progressDialog = new ProgressDialog(session.context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching data...");
        items = new ArrayList<>();
        //  Recycler View Grid Items
        ArrayList<MenuItem2> judgements = new ArrayList<>();
        // These two entries are not top-level tiles; they become the sub-list carried by the
        // Judgements tile below.
        judgements.add(new MenuItem2("Reported Judgement",R.drawable.approve, ActivityReportedJudgement.class, null));
        judgements.add(new MenuItem2("Green Bench Orders",R.drawable.green, ActivityGreenBenchOrder.class, null));

        items.add(new MenuItem2("Cause List", R.drawable.cause, benchesListActivity.class,null));
        items.add(new MenuItem2("My Cases", R.drawable.my_cases, myCasesActivity.class,null));
        items.add(new MenuItem2("Search Case", R.drawable.search_case, searchCaseActivity.class,null));

        // Read only when the grid is built, because setupItems runs only from onCreateView.
        // Logging in or out later does not switch this tile until the view is recreated.
        if(!AppHelper.current().prefs.isLoggedIn())
            items.add(new MenuItem2("My Copies",R.drawable.copy_branch, ActivitySearchMyCopies.class,null));
        else
            items.add(new MenuItem2("My Copies",R.drawable.copy_branch, ActivityMyCopies.class,null));

        items.add(new MenuItem2("Roster of Sittings",R.drawable.roster, ActivityRosterSittings.class,null));

        items.add(new MenuItem2("Judgements",R.drawable.judgement, JudgementActivity.class,judgements));
        items.add(new MenuItem2("Guide Map",R.drawable.guide_map, ActivityImageViewer.class,null));
        items.add(new MenuItem2("Honourable Judges",R.drawable.judges, ActivityJudges.class,null));


        // Span count 2 gives two tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(session.context, 2);
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectTypeGridAdapter(session.context, items);
        recyclerView.setAdapter(adapter);

    }
}
