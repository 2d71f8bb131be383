/*
 * Shows the user's case list inside the drawer screen inherited from DrawerBaseActivity: onCreate
 * inflates the list layout, places it into the inherited drawerLayout, and wires a RecyclerView to
 * a CaseListAdapter built from the shared AppHelper.current() state. Toggling an item flips that
 * CaseItem through the adapter's listener, and the drawer icon calls toggleDrawer through
 * openDrawer. onRestoreInstanceState and onSaveInstanceState pass the Bundle straight to the
 * adapter, so the adapter has to exist before either runs; Android calls onCreate first, so that
 * order holds.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.causeListViewClasses;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import listeners.CaseActionListener;

import caselist.CaseListAdapter;
import caselist.CaseListCallback;

import app.expandable.CaseItem;


import pk.gov.valletia.lhccasemanagement.DrawerBaseActivity;
import pk.gov.valletia.lhccasemanagement.R;

import app.util.AppHelper;

public class CaseListActivity extends DrawerBaseActivity {

    public AppHelper store;
    public CaseListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View theChildView = inflater.inflate(R.layout.activity_case_list, null, false);

        // Index 0 puts the list ahead of any existing children of drawerLayout. ButterKnife.bind
        // and the findViewById calls below run after this add, so they can find the inflated
        // views.
        drawerLayout.addView(theChildView, 0);

        ButterKnife.bind(this);
        store = AppHelper.getInstance(this);

        setTitle("My Cases");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ImageView ivDrawer = findViewById(R.id.iv_drawer);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

        // Change animations are turned off so that an item redrawn after a toggle updates in place
        // instead of cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        adapter = new CaseListAdapter(AppHelper.current());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setCaseActionListener(new CaseActionListener() {
            @Override
            public void onItemSelected(CaseItem item) {

            }

            @Override
            public void onItemToggled(CaseItem caseItem) {
                // The adapter only reports the toggle here; the item flips its own state.
                caseItem.toggle();
            }
        });

        adapter.setCaseListCallback(new CaseListCallback() {
        });

        ivDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
    openDrawer();
            }
        });

    }

    public void openDrawer()
    {
        toggleDrawer();
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        adapter.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.saveState(outState);
    }
}
