/*
 * Shows MenuItem2 entries as a grid of icon-and-name tiles and turns a tap into navigation. Each
 * holder binds its views, registers itself as its tile's click listener and sizes its icon from
 * the screen width held by AppHelper, which the adapter's constructor obtains by casting the
 * context to an Activity. onClick chooses the action by tapped position: a sign-in prompt, a fixed
 * guide map image, or the entry's own activity class, with or without its name and children as
 * extras.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import pk.gov.valletia.lhccasemanagement.drawer.ActivityImageViewer;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.LoginActivity;

import app.util.AppHelper;
import app.util.DialogHelper;

public class SelectTypeGridAdapter extends RecyclerView.Adapter<SelectTypeGridAdapter.SelectTypeGridViewHolder> {

    public ArrayList<MenuItem2> items ;
    public Context context ;
    public AppHelper helper ;

    public SelectTypeGridAdapter(Context context, ArrayList<MenuItem2> items) {
        this.items = items ;
        this.context = context;
        // The context must be an Activity or this cast throws ClassCastException; every holder
        // later reads helper for the screen width and for the context used to build intents.
        helper = AppHelper.getInstance((Activity)context);
    }

    @Override
    public SelectTypeGridAdapter.SelectTypeGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_type_item , parent, false);
        return new SelectTypeGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectTypeGridAdapter.SelectTypeGridViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        // getIcon is used as a drawable resource id.
        holder.imageView.setImageResource(items.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectTypeGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_name)
        public TextView name ;
        @BindView(R.id.iv_image)
        public ImageView imageView ;
        public SelectTypeGridViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this,itemView);
            // square icon sized relative to the screen width
            LinearLayout.LayoutParams parms = new
                    LinearLayout.LayoutParams((int) (helper.screenWidth*.17),(int) (helper.screenWidth*.17));
            // With a screenWidth of 1080 the icon becomes (int) 183.6 = 183 pixels on each side.
            imageView.setLayoutParams(parms);

        }

        @Override
        public void onClick(View v) {
            Intent intent ;
            // getAdapterPosition returns NO_POSITION (-1) while the adapter is updating;
            // items.get(-1) then throws IndexOutOfBoundsException, which the catch below logs, so
            // that tap does nothing.
            try {
                // the second entry is only available to signed-in users
                if (getAdapterPosition() == 1 && !AppHelper.current().prefs.isLoggedIn()) {
                    // For a signed-out tap on entry 1, the first listener opens LoginActivity and
                    // the second only dismisses the dialog; no entry activity is started.
                    DialogHelper.getInstance().showSignInDialog(AppHelper.current().context, "Sign in", "Please Sign in to view your cases",
                            new DialogHelper.DialogClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(helper.context, LoginActivity.class);
                                    context.startActivity(intent);
                                }
                            }, new DialogHelper.DialogClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, false);

                }
                else if (getAdapterPosition()==6) {
                    // Entry 6 ignores its MenuItem2 and opens the image viewer with the guide map
                    // drawable id as "img" and a fixed subtitle as "sub".
                    intent = new Intent(helper.context,ActivityImageViewer.class);
                    intent.putExtra("img" , R.drawable.guide_map_image);
                    intent.putExtra("sub","Guide Map");
                    context.startActivity(intent);
                }else {
                    // Entries 3 and 4 start their activity class with no extras. Every other
                    // position, including 1 for a signed-in user, also passes its name as "sub"
                    // and its children as "array".
                    if (getAdapterPosition() == 4 || getAdapterPosition() == 3) {
                        intent = new Intent(helper.context, items.get(getAdapterPosition()).getType());
                        context.startActivity(intent);
                    } else {
                        intent = new Intent(helper.context, items.get(getAdapterPosition()).getType());
                        intent.putExtra("sub",items.get(getAdapterPosition()).getName());
                        intent.putExtra("array",items.get(getAdapterPosition()).getChildren());
                        context.startActivity(intent);
                    }
                }
            }catch (IndexOutOfBoundsException e){
                // The exception is only logged; the tap is dropped.
                e.printStackTrace();
            }
        }
    }
}
