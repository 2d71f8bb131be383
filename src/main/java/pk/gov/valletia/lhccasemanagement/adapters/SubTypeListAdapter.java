/*
 * Lists MenuItem2 entries as rows of icon and title; tapping a row starts that entry's activity
 * class with no extras. The constructor casts the context to an Activity to get the AppHelper
 * whose screen width sizes every row's icon, and the same context starts the activities.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.casemodel.MenuItem2;

import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.R;

import app.util.AppHelper;

public class SubTypeListAdapter extends RecyclerView.Adapter<SubTypeListAdapter.SubListViewHolder> {
    public ArrayList<MenuItem2> items ;
    public Context context ;
    public AppHelper helper ;
    public SubTypeListAdapter(Context context, ArrayList<MenuItem2> items){
        this.items = items ;
        this.context = context ;
        // The cast throws ClassCastException unless context is an Activity; holders need helper
        // for the screen width.
        helper = AppHelper.getInstance((Activity)context);
    }

    @Override
    public SubListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_list_row , parent, false);
        return new SubListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubListViewHolder holder, int position) {
        holder.title.setText(items.get(position).getName());
        // getIcon is used as a drawable resource id.
        holder.image.setImageResource(items.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.iv_image)
        public ImageView image ;
        public SubListViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Binding follows super so that image is set before its layout params are replaced
            // below.
            ButterKnife.bind(this,itemView);

            // square icon sized relative to the screen width
            LinearLayout.LayoutParams parms = new
                    LinearLayout.LayoutParams((int) (helper.screenWidth *0.14),(int) (helper.screenWidth *0.14));
            // With a screenWidth of 1080 the icon is (int) 151.2 = 151 pixels square, a little
            // smaller than the 0.17 grid tiles.
            image.setLayoutParams(parms);

        }

        @Override
        public void onClick(View v) {
            // The entry is looked up at tap time by getAdapterPosition, so a tap reflects the
            // current list rather than the one at bind time; during an update that position can be
            // NO_POSITION (-1), and items.get(-1) throws.
            Intent intent  = new Intent(context , items.get(getAdapterPosition()).getType());
            context.startActivity(intent);
        }
    }
}
