/*
 * Lists the cases of one case group passed in by intent and opens a detail screen for a tapped
 * case. onCreate sets the layout, then initData binds the views and reads the group, then
 * loadCases fills the list. That order matters because loadCases uses both the bound views and
 * listData.
 */
package pk.gov.valletia.lhccasemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.casemodel.CaseDetails;
import app.casemodel.CaseGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.caselist.CaseListAdapter;

import java.util.ArrayList;

public class ActivityCaseList extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_nothing)
    public TextView textViewNothing;

    public CaseListAdapter adapter;
    public ArrayList<CaseDetails> cases;
    public CaseGroup listData;

    public final void loadCases() {
        // A missing group is treated as an empty list, so the empty message shows and the click
        // callback, which dereferences listData, cannot fire.
        cases = listData != null ? listData.getItems() : new ArrayList<>();

        if (cases.size() == 0) {
            showEmptyMessage(true, "No case list");
        }else{
            showEmptyMessage(false, "");
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appHelper.context, LinearLayoutManager.VERTICAL, false);

        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(layoutManager);
        // ActivityDetail reads these two extras under the keys "metadata" and "detail", so the
        // keys here must match.
        adapter = new CaseListAdapter(appHelper.context, cases, new CaseListAdapter.OnCaseClickListener() {
            @Override
            public void onCaseClick(int position, CaseDetails item) {
                Intent intent = new Intent(appHelper.context, ActivityDetail.class);
                intent.putExtra("metadata", listData.getHeader());
                intent.putExtra("detail", item);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * Exactly one of the message and the list is visible at a time; the text is replaced only when
     * the message is shown.
     */
    public final void showEmptyMessage(boolean show, String message) {
        textViewNothing.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);

        if (show) {
            textViewNothing.setText(message);
        }
    }

    public final void initData() {
        // Must run first, because the view fields stay null until bound.
        ButterKnife.bind(this);

        listData = (CaseGroup) getIntent().getSerializableExtra("obj");

        getSupportActionBar().setSubtitle("Case List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list_notext_view);

        initData();
        loadCases();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // findItem returns null when the menu has no such item, so this expects the menu built by
        // the superclass to contain action_search.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);

        return true;
    }
}
