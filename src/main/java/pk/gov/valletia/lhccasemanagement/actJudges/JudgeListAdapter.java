/*
 * Feeds a RecyclerView with one row per JudgeInfo in the judges list. onCreateViewHolder inflates
 * judge_row, the holder binds its views through ButterKnife and sizes the picture from the screen
 * width kept in AppHelper, and onBindViewHolder fills the views from the JudgeInfo at that
 * position. A tap on a row starts ActivityJudgeDetail with that JudgeInfo. The context passed in
 * serves both as the Activity for AppHelper and as the launcher of the detail screen.
 */
package pk.gov.valletia.lhccasemanagement.actJudges;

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

import app.casemodel.JudgeInfo;
import app.util.AppHelper;

import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.R;

import com.nostra13.universalimageloader.core.ImageLoader;

public class JudgeListAdapter extends RecyclerView.Adapter<JudgeListAdapter.JudgeViewHolder> {
    public ArrayList<JudgeInfo> judges;
    public AppHelper settings;
    public Context context;


    public JudgeListAdapter(Context context, ArrayList<JudgeInfo> judges) {
        this.judges = judges;
        this.context = context;
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here.
        this.settings = AppHelper.getInstance((Activity) context);
    }

    @Override
    public void onBindViewHolder(JudgeViewHolder holder, int position) {

        // The name and the getCalledAs text go on two lines of one TextView.
        holder.title.setText(judges.get(position).getJudgeName() + "\n" + judges.get(position).getCalledAs());
        holder.appDate.setText("App. date as Addl. Judge\n" + judges.get(position).getAppointmentDate());
        ImageLoader.getInstance().displayImage(judges.get(position).getImage(), holder.image, settings.imageOptions, null);
    }

    @Override
    public int getItemCount() {
        return judges.size();
    }

    @Override
    public JudgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.judge_row, parent, false);
        return new JudgeViewHolder(v);
    }

    public void setJudges(ArrayList<JudgeInfo> judges) {
        this.judges = judges;
        // Every row is redrawn from the new list, since no finer change is reported.
        notifyDataSetChanged();
    }

    public class JudgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        public TextView title;

        @BindView(R.id.tv_app_date)
        public TextView appDate;

        @BindView(R.id.iv_judge)
        public ImageView image;

        public JudgeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this,itemView);
            // Judge picture is sized relative to the screen width
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(settings.screenWidth*.2), (int)(settings.screenWidth*.18));
            image.setLayoutParams(params);
        }

        @Override
        public void onClick(View view) {
            Intent i = new Intent(context, ActivityJudgeDetail.class);
            // getAdapterPosition gives the row's current index in judges, so the extra is the
            // record shown in the tapped row.
            i.putExtra("obj", judges.get(getAdapterPosition()));
            context.startActivity(i);
        }
    }
}
