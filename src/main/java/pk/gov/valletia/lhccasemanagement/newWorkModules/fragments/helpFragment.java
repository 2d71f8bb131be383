/*
 * Shows the help screen from the fargment_help layout, with an ImageZoomListener handling touches
 * on its image view.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import pk.gov.valletia.lhccasemanagement.R;

import app.util.ImageZoomListener;

public class helpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fargment_help, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        // A new listener is created each time the view is built, so no listener is shared between
        // views.
        imageView.setOnTouchListener(new ImageZoomListener());

        return view;
    }
}
