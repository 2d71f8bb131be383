/*
 * Shows a list of MenuItem2 entries passed in the launching intent, under a subtitle taken from
 * the same intent. onCreate binds the RecyclerView through ButterKnife and gets AppHelper before
 * initViews, which reads both. The Up button just finishes the activity.
 */
package pk.gov.valletia.lhccasemanagement;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.casemodel.MenuItem2;

import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.adapters.SubTypeListAdapter;

import app.util.AppHelper;
import app.util.DividerItemDecoration;

public class ActivitySubList extends AppCompatActivity {
    //region Fields

    public AppHelper appHelper;
    public SubTypeListAdapter adapter;

    public ArrayList<MenuItem2> items;
    public String subTitle;

    @BindView(R.id.rv_sub_list)
    public RecyclerView recyclerView;

    //endregion

    //region Events

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_list);
        setTitle(R.string.app_title);


        // Must run before initViews, which configures recyclerView; the field is null until
        // binding.
        ButterKnife.bind(this);
        appHelper = AppHelper.getInstance(this);

        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        appHelper = AppHelper.getInstance(this);
    }

    //endregion

    //region Private Methods

    public final void initViews(){
        // Expects the extra "sub" for the action-bar subtitle and "array" holding a serializable
        // ArrayList of MenuItem2; the list goes to SubTypeListAdapter as received.
        subTitle = getIntent().getStringExtra("sub");
        items = (ArrayList<MenuItem2>) getIntent().getSerializableExtra("array");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appHelper.context, LinearLayoutManager.VERTICAL, false);

        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change; rows are laid out vertically with a divider between them.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(appHelper.context, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SubTypeListAdapter(appHelper.context, items);
        recyclerView.setAdapter(adapter);


        getSupportActionBar().setSubtitle(subTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up in the action bar, enabled in initViews, closes this screen and returns to
            // whatever is below it in the back stack.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
