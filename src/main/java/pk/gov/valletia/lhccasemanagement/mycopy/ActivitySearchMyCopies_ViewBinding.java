/*
 * Binds ActivitySearchMyCopies's three view fields by id and routes taps on the search icon to
 * searcItemClicked; unbind undoes both.
 */
package pk.gov.valletia.lhccasemanagement.mycopy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivitySearchMyCopies_ViewBinding implements Unbinder {
  private ActivitySearchMyCopies target;

  /**
   * Kept so that unbind can remove the click listener from the icon.
   */
  private View ivSearchView;

  public ActivitySearchMyCopies_ViewBinding(ActivitySearchMyCopies target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySearchMyCopies_ViewBinding(final ActivitySearchMyCopies target, View source) {
    this.target = target;

    View view;
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search_box, "field 'editTextSearch'", EditText.class);
    target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing_full, "field 'textViewNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searcItemClicked'");
    ivSearchView = view;
    // DebouncingOnClickListener ignores taps that arrive before it has re-enabled itself on the
    // main thread, which keeps near-simultaneous taps from calling searcItemClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searcItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySearchMyCopies target = this.target;
    // A second unbind throws; the click listener is cleared as well, so the icon no longer holds a
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearch = null;
    target.editTextSearch = null;
    target.textViewNothing = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
