package pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import i1.c_2;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Binding for ActivityGreenBenchOrder. It fills the list and the empty-state text view from the
 * common list layout.
 */
public class ActivityGreenBenchOrder_ViewBinding implements Unbinder {
  public ActivityGreenBenchOrder target;

  public ActivityGreenBenchOrder_ViewBinding(ActivityGreenBenchOrder target, View source) {
    this.target = target;

    target.recyclerView = c_2.c(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.textViewNothing = c_2.c(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
  }
}
