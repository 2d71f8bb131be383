/*
 * Connects ActivitySubList's recyclerView to the rv_sub_list view when binding and clears that
 * reference on unbind.
 */
package pk.gov.valletia.lhccasemanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ActivitySubList_ViewBinding implements Unbinder {

    public ActivitySubList target;

    public ActivitySubList_ViewBinding(ActivitySubList target, View source) {
        this.target = target;
        // Throws if rv_sub_list is absent or is not a RecyclerView, so a layout mismatch fails at
        // bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sub_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind does nothing because target is set to null below.
        if (target == null) {
            return;
        }
        target.recyclerView = null;
        target = null;
    }
}
