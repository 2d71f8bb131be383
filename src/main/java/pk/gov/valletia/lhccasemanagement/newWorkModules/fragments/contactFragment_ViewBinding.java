/*
 * Holds ButterKnife's view bindings for contactFragment. The constructor looks up rv_list and
 * tv_nothing in the given view and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class contactFragment_ViewBinding implements Unbinder {
    public contactFragment target;

    public contactFragment_ViewBinding(contactFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type, so a
        // layout that lacks either view fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
    }

    @Override
    public void unbind() {
        contactFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textViewNothing = null;
    }
}
