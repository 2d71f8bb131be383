/*
 * Shows cause-list cases as rows, hides each label and value pair whose text is blank, and tints a
 * side bar by the case's notification type. Tapping a row that has a server row id passes the case
 * to fetchCaseDetails, which posts a lookup through ApiClient while a non-cancelable progress
 * dialog is shown. A successful reply replaces the stored case with the parsed one and opens
 * CauseListCaseDetailActivity; every other reply ends in an OK dialog. The progressDialog field is
 * set by each fetch and is dismissed by the request callbacks.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.CauseListCaseDetailActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import app.listener.ResponseListener;

public class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.CaseViewHolder>{

    /**
     * Kept by reference; binding and getItemCount read it directly, so changes to it show only
     * after the adapter is notified.
     */
    public List<CauseListCases> cases;

    /**
     * Holds the dialog of the latest fetch; each fetchCaseDetails call replaces it, and the
     * callbacks dismiss whatever it holds when they run.
     */
    public ProgressDialog progressDialog;

    public CaseListAdapter(List<CauseListCases> cases) {
        this.cases = cases;
    }

    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mycase, parent, false);

        return new CaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, final int position) {

        // Only the case number goes through formatPath and only the judge text through
        // convertLineBreaks; the other values are shown as the model returns them.
        holder.caseNoText.setText(AppHelper.current().formatPath(cases.get(position).getCaseNo()));
        holder.titleText.setText(cases.get(position).getTitle());
        holder.hearingDateText.setText(cases.get(position).getCaseDate());
        holder.seqText.setText(cases.get(position).getSeqNo());
        holder.locationText.setText(cases.get(position).getCourtNo());
        holder.compositionText.setText(AppHelper.current().convertLineBreaks(cases.get(position).getJudge()));
        // Labels are set in code on every bind, so the layout's own label text is always replaced.
        holder.caseNoLabel.setText("Case # ");
        holder.hearingDateLabel.setText("Fixed for");
        holder.titleLabel.setText("Title ");
        holder.seqLabel.setText("Serial # ");
        holder.locationLabel.setText("Court ");
        holder.compositionLabel.setText("Bench ");

        // A reused row may come with labels hidden for another case, so all are shown again first.
        for (View view : new View[] {holder.titleLabel, holder.titleText, holder.hearingDateLabel, holder.hearingDateText,
                holder.seqLabel, holder.seqText, holder.locationLabel, holder.locationText, holder.compositionLabel, holder.compositionText}) {
            view.setVisibility(View.VISIBLE);
        }

        // Each getter must return a non-null string, since trim is called on it. Trimming first
        // means a value of only spaces also hides its pair, e.g. a title of "   " hides both the
        // title label and the title text. The case number has no such check and stays shown.
        if(cases.get(position).getTitle().trim().length() == 0){
            holder.titleLabel.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.GONE);
        }

        if(cases.get(position).getCaseDate().trim().length() == 0){
            holder.hearingDateText.setVisibility(View.GONE);
            holder.hearingDateLabel.setVisibility(View.GONE);
        }

        if(cases.get(position).getSeqNo().trim().length() == 0){
            holder.seqLabel.setVisibility(View.GONE);
            holder.seqText.setVisibility(View.GONE);
        }

        if(cases.get(position).getCourtNo().trim().length() == 0){
            holder.locationLabel.setVisibility(View.GONE);
            holder.locationText.setVisibility(View.GONE);
        }

        if(cases.get(position).getJudge().trim().length() == 0){
            holder.compositionLabel.setVisibility(View.GONE);
            holder.compositionText.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty server row id means there is nothing to request, so a dialog explains
                // this instead of calling the server. selectedCauseListCase is set before the fetch
                // and replaced by the fetched case on success.
                if(!cases.get(position).getServerDBRowId().equals("")){
                    AppHelper.current().selectedCauseListCase = cases.get(position);
                    fetchCaseDetails(cases.get(position));
                }
                else
                    DialogHelper.getInstance().showOkDialog(AppHelper.current().context,
                            "Case# "+cases.get(position).getCaseNo(),
                            AppHelper.current().context.getResources().getString(R.string.no_case_message),
                            null, false);
            }
        });


        // A type matching none of the three constants gets the bar's plain colour, not the colour
        // a reused row had for another case.
        holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.light_grey));
        // At most one branch applies, and it overrides the light_grey set just above. The type is
        // compared with == against ApiClient's numeric constants.
        if(cases.get(position).getNotificationType() == ApiClient.NOTIFICATION_FOLLOWED)
            holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.light_green));
        else if(cases.get(position).getNotificationType() == ApiClient.NOTIFICATION_BLUE)
            holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.color_blue));
        else if(cases.get(position).getNotificationType() == ApiClient.NOTIFICATION_PRIMARY)
            holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.colorPrimary));

    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that binding indexes, so the two stay in step.
        return cases.size();
    }

    public class CaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView) has set itemView, so each view is looked up
         * once per holder.
         */
        public LinearLayout container = itemView.findViewById(R.id.ll_case_item);
        public TextView caseNoText = itemView.findViewById(R.id.tv_case_no);
        public TextView hearingDateText = itemView.findViewById(R.id.tv_hearing_date);
        public TextView titleText = itemView.findViewById(R.id.tv_title);
        public TextView seqText = itemView.findViewById(R.id.tv_seq);
        public TextView locationText = itemView.findViewById(R.id.tv_location);
        public TextView compositionText = itemView.findViewById(R.id.tv_composition);
        public TextView caseNoLabel = itemView.findViewById(R.id.tv_label_case_no);
        public TextView hearingDateLabel = itemView.findViewById(R.id.tv_label_hearing_date);
        public TextView titleLabel = itemView.findViewById(R.id.tv_label_title);
        public TextView seqLabel = itemView.findViewById(R.id.tv_label_seq);
        public TextView locationLabel = itemView.findViewById(R.id.tv_label_location);
        public TextView compositionLabel = itemView.findViewById(R.id.tv_label_composition);
        public View colorBar = itemView.findViewById(R.id.v_color_bar);

            public CaseViewHolder(View itemView) {
                super(itemView);
            }
    }

    /**
     * Shows a blocking progress dialog and posts the case lookup. Success stores the parsed case
     * in AppHelper.selectedCauseListCase and opens the detail screen. Every other outcome ends in
     * an OK dialog.
     */
    public final void fetchCaseDetails(CauseListCases _case){

        // A new dialog is made on each call, tied to AppHelper's context. setCancelable(false)
        // stops the back key from closing it, so it stays until a callback dismisses it.
        progressDialog = new ProgressDialog(AppHelper.current().context);
        progressDialog.setMessage(AppHelper.current().context.getString(R.string.loading_data));
        progressDialog.setCancelable(false);
        progressDialog.show();

            // The endpoint is the base URL held by ActivitySplash plus ApiClient's case detail
            // path.
            String path = ActivitySplash.apiBaseUrl + ApiClient.caseDetailPath;

            Map<String, String> params = new HashMap<String, String>();
            // The numeric type id becomes text by concatenation with "". row_id is the id that the
            // click handler has already checked is not empty.
            params.put("list_type", _case.getTypeId()+"");
            params.put("row_id", _case.getServerDBRowId());
            params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
            params.put("input_type", AppHelper.signatureHash);

            ApiClient.
                    sendRequest(AppHelper.current().context, Request.Method.POST, path, params, null, new ResponseListener() {
                        @Override
                        public void onError(VolleyError error) {
                            // Showing a dialog after the context's window has gone throws
                            // BadTokenException, e.g. when the user has left the screen before the
                            // reply comes; that case is only logged.
                            try {
                                progressDialog.dismiss();
                                // Auth and server errors share the generic message with any error
                                // type not listed. Only network, timeout and no-connection errors
                                // get the connection message.
                                if (error instanceof AuthFailureError || error instanceof ServerError) {
                                    DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", "An error has occurred; please try again later.", null, false);
                                } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                                    DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Connection Error", "Please check your internet connection.", null, false);
                                } else {
                                    DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", "An error has occurred; please try again later.", null, false);
                                }
                            }catch (WindowManager.BadTokenException e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String response) {
                            // The dialog is dismissed before any result dialog or new screen, so
                            // it is not left on top of them.
                            progressDialog.dismiss();

                            if (response != null) {
                                // After trimming, a blank body, "[]" or "{}" counts as no result,
                                // and the method returns before any JSON parsing.
                                if (response.trim().equals("") || response.trim().equals("[]") || response.trim().equals("{}")) {
                                    DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "No Result", "No Record found with these filters", null, false);
                                    return;
                                } else {

                                    try {
                                        JSONObject obj = new JSONObject(response);
                                        // This value is used only when the body has no status
                                        // field; unless it equals STATUS_SUCCESS, such a body ends
                                        // in the error dialog. message defaults to empty, so that
                                        // dialog can show no text.
                                        int status = -9;
                                        if (obj.has("status"))
                                            status = obj.getInt("status");

                                        String message = "";
                                        if (obj.has("message"))
                                            message = obj.getString("message");

                                        if(status == ApiClient.STATUS_SUCCESS){
                                            // "data" must be a JSON object. If it is missing or of
                                            // another type, getJSONObject throws JSONException,
                                            // the catch below shows the generic dialog, and the
                                            // case stored before the fetch stays in AppHelper.
                                            AppHelper.current().selectedCauseListCase = new CauseListCases(obj.getJSONObject("data"));
                                            Intent intent = new Intent(AppHelper.current().context, CauseListCaseDetailActivity.class);
                                            // myCase is sent as true on this launch only; the
                                            // notification path opens the same screen without it.
                                            intent.putExtra("myCase", true);
                                            AppHelper.current().context.startActivity(intent);
                                        }
                                        else
                                            DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", message, null, false);

                                    } catch (JSONException e) {
                                        // This also covers a body that is not a JSON object at
                                        // all, such as plain text or a top-level array.
                                        e.printStackTrace();
                                        DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", "An error has occurred; please try again later.", null, false);
                                    }
                                }
                            } else {
                                // A null response gets its own dialog, separate from the
                                // empty-body case above.
                                DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Error", "No Response from server", null, false);
                            }
                        }
                    });
    }

}
