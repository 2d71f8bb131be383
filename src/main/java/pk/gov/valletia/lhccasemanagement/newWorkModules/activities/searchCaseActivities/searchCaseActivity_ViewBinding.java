/*
 * Connects searchCaseActivity to its layout. The constructor finds the search box and the search
 * icon in source, stores the box in target.editTextSearch and routes icon clicks to
 * searcItemClicked. unbind undoes both, and the target must be bound before it can be unbound.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.searchCaseActivities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class searchCaseActivity_ViewBinding implements Unbinder
{
    public searchCaseActivity target;

    public View searchButtonView;

    public searchCaseActivity_ViewBinding(final searchCaseActivity target, View source)
    {
        this.target = target;

        View view;
        // Throws if the view is missing or is not an EditText. The description string names the
        // field in the error message.
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search_box, "field 'editTextSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'searcItemClicked'");
        searchButtonView = view;
        // ButterKnife's debouncing listener drops a repeat click that comes before the current
        // click has finished, so a quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {

                target.searcItemClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        searchCaseActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;

        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
