/*
 * Lists the case summaries held by AppHelper.current() in a vertical RecyclerView through
 * GreenBenchAdapter. onCreate calls setInstances, which binds the views and fetches the AppHelper
 * session, before setupRecyclerView, which needs session.context. The Up button behaves like Back.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapters.GreenBenchAdapter;
import app.util.AppHelper;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityGreenBenchOrder  extends AppCompatActivity {

  @BindView(R.id.rv_list)
  public RecyclerView recyclerView;

  @BindView(R.id.tv_nothing)
  public TextView textViewNothing;

  public AppHelper session;

  public GreenBenchAdapter adapter;

  public final void setupRecyclerView(){
    LinearLayoutManager layoutManager = new LinearLayoutManager(session.context, LinearLayoutManager.VERTICAL, false);
    // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, so it can
    // skip a full relayout when items change.
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);

    // The adapter receives AppHelper.current()'s caseSummaries list as it stands when the screen
    // opens.
    adapter = new GreenBenchAdapter(session.context, AppHelper.current().caseSummaries);

    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_list_notext_view);
    setInstances();

    getSupportActionBar().setTitle("Green Bench Order");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setupRecyclerView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the Up arrow enabled in onCreate, and it returns to the previous screen
    // just as Back does.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public final void setInstances() {
    ButterKnife.bind(this);
    session = AppHelper.getInstance(this);
  }
}
