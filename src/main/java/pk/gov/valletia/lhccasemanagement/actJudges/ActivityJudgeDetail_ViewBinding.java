/*
 * Binds the three date views, web view, name view and image view of ActivityJudgeDetail by id from
 * a source view. ButterKnife's required lookup fails if any id is missing or has another type.
 * unbind nulls every bound field.
 */
package pk.gov.valletia.lhccasemanagement.actJudges;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityJudgeDetail_ViewBinding implements Unbinder {
  public ActivityJudgeDetail target;

  public ActivityJudgeDetail_ViewBinding(ActivityJudgeDetail target, View source) {
    this.target = target;

    target.textViewDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'textViewDate1'", TextView.class);
    target.textViewDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'textViewDate2'", TextView.class);
    target.textViewDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'textViewDate3'", TextView.class);
    target.webViewInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'webViewInfo'", WebView.class);
    target.textViewJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge_name, "field 'textViewJudge'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityJudgeDetail target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate1 = null;
    target.textViewDate2 = null;
    target.textViewDate3 = null;
    target.webViewInfo = null;
    target.textViewJudge = null;
    target.imageView = null;
  }
}
