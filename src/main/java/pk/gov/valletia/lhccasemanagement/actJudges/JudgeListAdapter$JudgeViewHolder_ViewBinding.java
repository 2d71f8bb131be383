package pk.gov.valletia.lhccasemanagement.actJudges;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import i1.ViewFinder;

import pk.gov.valletia.lhccasemanagement.R;

public class JudgeListAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  public JudgeListAdapter.JudgeViewHolder target;

  /**
   * Fills the holder's title, date and image fields from the inflated row view, looking each one
   * up by its id in judge_row.
   */
  public JudgeListAdapter$JudgeViewHolder_ViewBinding(JudgeListAdapter.JudgeViewHolder target,
      View source) {
    this.target = target;

    target.title = i1.ViewFinder.findView(source,R.id.tv_title, "field 'title'", TextView.class);
    target.appDate = i1.ViewFinder.findView(source,R.id.tv_app_date, "field 'appDate'", TextView.class);
    target.image = i1.ViewFinder.findView(source,R.id.iv_judge, "field 'image'", ImageView.class);
  }
}
