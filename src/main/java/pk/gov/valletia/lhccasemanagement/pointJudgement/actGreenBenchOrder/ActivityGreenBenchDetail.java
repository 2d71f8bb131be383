/*
 * Shows one green bench order passed in the starting Intent and lets the user open its PDF in
 * another app. onCreate inflates the layout, binds views with ButterKnife, sets up the action bar
 * and then calls showOrderDetails. showOrderDetails writes fixed labels and fills the values from
 * the CaseSummary carried under the extra key obj. The Order button hands the order's PDF URL to
 * any app that handles ACTION_VIEW, and the search menu item is hidden on this screen.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.casemodel.CaseSummary;
import app.util.DialogHelper;

import pk.gov.valletia.lhccasemanagement.BaseActivity;
import pk.gov.valletia.lhccasemanagement.R;

public class ActivityGreenBenchDetail extends BaseActivity {
  /**
   * Read from the Intent in showOrderDetails and read again on every Order click; it stays null
   * when the extra is absent.
   */
  public CaseSummary order;

  @BindView(R.id.btn_order)
  public Button buttonOrder;

  @BindView(R.id.tv_category)
  public TextView textViewCategory;

  @BindView(R.id.tv_case_no)
  public TextView textViewCaseNo;

  @BindView(R.id.tv_hear_date)
  public TextView textViewHearDate;

  @BindView(R.id.tv_judge)
  public TextView textViewJudge;

  @BindView(R.id.tv_title)
  public TextView textViewTitle;

  @BindView(R.id.tv_short_order)
  public TextView textViewShortOrder;

  @BindView(R.id.tv_label_title)
  public TextView textViewLabelTitle;

  @BindView(R.id.tv_label_category)
  public TextView textViewLabelCategory;

  @BindView(R.id.tv_label_judge)
  public TextView textViewLabelJudgeName;

  @BindView(R.id.tv_label_hear_date)
  public TextView textViewLabelHearingDate;

  @BindView(R.id.tv_label_short_order)
  public TextView textViewLabelShortOrder;

  /**
   * Must run after ButterKnife.bind, since it writes to the bound TextViews and Button.
   */
  public final void showOrderDetails(){
    textViewLabelTitle.setText("Title");
    textViewLabelCategory.setText("Category");
    textViewLabelJudgeName.setText("Judge");
    textViewLabelHearingDate.setText("Hearing Date");
    textViewLabelShortOrder.setText("Short Order");

    // The cast is checked only at runtime, so a Serializable of another class under obj throws
    // ClassCastException here.
    order = (CaseSummary) getIntent().getSerializableExtra("obj");

    if(order != null){
      // Each value is shown as N/A when it is the empty string; for example, an empty case number
      // shows N/A, while any other text is shown unchanged.
      textViewCaseNo.setText(order.getCaseNo().equals("") ? "N/A" : order.getCaseNo());
      textViewCategory.setText(order.getCaseCategory().equals("") ? "N/A" : order.getCaseCategory());
      textViewHearDate.setText(order.getHearingDate().equals("") ? "N/A" : order.getHearingDate());
      textViewJudge.setText(order.getJudgeName().equals("") ? "N/A" : order.getJudgeName());
      textViewShortOrder.setText(order.getShortOrder().equals("") ? "N/A" : order.getShortOrder());
      textViewTitle.setText(order.getTitle().equals("") ? "N/A" : order.getTitle());
    }

    // The listener is attached even when order is null. getPdfUrl then throws inside the try, the
    // exception is printed and a dialog says the order cannot be opened. The same happens if no app
    // can open the URI.
    buttonOrder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {

          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(order.getPdfUrl()));
          startActivity(intent);
        }
        catch (Exception e){
          e.printStackTrace();
          DialogHelper.getInstance().showOkDialog(ActivityGreenBenchDetail.this, "Application Error", "Unable to open the order.", null, false);
        }
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_green_bench_detail);
    // Binding must come before showOrderDetails, otherwise the view fields are still null when it
    // writes to them.
    ButterKnife.bind(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setTitle("View Order");

    showOrderDetails();

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Relies on the superclass having placed an item with id action_search in the menu; this
    // screen hides only that item and keeps the rest.
    MenuItem item = menu.findItem(R.id.action_search);
    item.setVisible(false);

    // Returning true keeps the menu displayed.
    return true;
  }

}
