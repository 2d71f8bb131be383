/*
 * Shows the static activity_sahulat_center layout as a fragment, with no logic of its own.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import pk.gov.valletia.lhccasemanagement.R;

public class sahulatFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view= inflater.inflate(R.layout.activity_sahulat_center, container, false);

        return view;
    }
}
