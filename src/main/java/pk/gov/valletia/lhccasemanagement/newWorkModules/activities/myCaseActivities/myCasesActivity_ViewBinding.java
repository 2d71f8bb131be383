/*
 * Binds the activity's swipe_layout view to its swipeRefreshLayout field when constructed,
 * throwing if the id is missing or the view has a different type. unbind clears that field and may
 * run only once.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.myCaseActivities;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class myCasesActivity_ViewBinding implements Unbinder {
    public myCasesActivity target;

    public myCasesActivity_ViewBinding(myCasesActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(
                source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        myCasesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat call fail at the check above.
        this.target = null;

        target.swipeRefreshLayout = null;
    }
}
