/*
 * Shows the judgements held in AppHelper.current() as a vertical scrolling list. onCreate inflates
 * the layout, then calls setInstances to bind the views and fetch the helper, then sets up the
 * action bar, a progress dialog and the list. The dialog and the list both read helper.context, so
 * setInstances has to run first.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pk.gov.valletia.lhccasemanagement.R;

import app.util.AppHelper;

public class ActivityReportedJudgement extends AppCompatActivity {


    public AppHelper helper;
    public ProgressDialog progressDialog;
    public ReportedJudgementListAdapter adapter;

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_nothing)
    public TextView textViewNothing;


    /**
     * Must run after setInstances, because it reads helper.context and the bound recyclerView. The
     * adapter receives the same list object that AppHelper.current() holds at this moment.
     */
    public final void setupRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.context, LinearLayoutManager.VERTICAL, false);
        // Tells the RecyclerView that item changes never change its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReportedJudgementListAdapter(helper.context, AppHelper.current().judgements);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list_notext_view);
        setInstances();

        getSupportActionBar().setTitle("Reported Judgements");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(helper.context);

        setupRecyclerView();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Call only after setContentView, because ButterKnife.bind looks up the annotated fields in
     * the inflated layout.
     */
    public final void setInstances() {

        ButterKnife.bind(this);
        helper = AppHelper.getInstance(this);
    }


}
