package pk.gov.valletia.lhccasemanagement.newWorkModules.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import viewbinding.ViewFinder;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Fills contactFragment's two view fields from its inflated layout.
 */
public class contactFragment_ViewBinding implements Unbinder {
    public contactFragment target;

    public contactFragment_ViewBinding(contactFragment target, View source) {
        this.target = target;

        // Both views are required in fragment_contact. The quoted text names the field each view
        // is meant for.
        target.recyclerView = ViewFinder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.textViewNothing = ViewFinder.findRequiredView(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
    }
}
