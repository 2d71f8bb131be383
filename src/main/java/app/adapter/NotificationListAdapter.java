/*
 * Binds stored notifications to rows whose background follows the read flag, with a side bar
 * tinted by type that is made transparent for copy notifications. A tap finds the stored record by
 * notification_id through SugarRecord; fetchNotificationDetails then posts the id through
 * ApiClient while a progress dialog is shown. By category, success opens either the cause-list
 * case screen or the copies screen. Status 3 deletes the stored record and removes the row; any
 * other result shows an error dialog. The unread count is kept as a string in AppHelper prefs.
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

import com.orm.SugarRecord;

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

import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.mycopy.ActivityMyCopies;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.CauseListCaseDetailActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import app.listener.ResponseListener;

/**
 * Lists stored notifications. Tapping one marks it read locally, lowers the unread count if it
 * was unread, and fetches its details.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder>{

    /**
     * Shared by reference: a status 3 reply removes an item from this list, and the caller sees
     * that change too.
     */
    public List<ClassNotification> notifications;
    /**
     * Replaced on each fetch; the callbacks dismiss whatever it holds when they run.
     */
    public ProgressDialog progressDialog;

    public NotificationListAdapter(List<ClassNotification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_listview, parent, false);

        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, final int position) {

        // The case number goes through formatPath; the other texts are set as stored.
        holder.caseNoText.setText(AppHelper.current().formatPath(notifications.get(position).getCaseNo()));
        holder.notificationText.setText(notifications.get(position).getNotificationText());
        holder.dateText.setText(notifications.get(position).getActivity_date());
        holder.timeText.setText(notifications.get(position).getActivity_time());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The recolor and the in-memory read flag are set before the store lookup, so
                    // they stay even if a later step throws.
                    holder.container.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.notification_row_color_read));
                    notifications.get(position).setRead(true);
                    // The id is joined to "" so it becomes the string query argument. find may
                    // return several records; only the first is used.
                    List<ClassNotification> theseNotifications = SugarRecord.find(ClassNotification.class, "notification_id = ?",  "" + notifications.get(position).getNotificationId());
                    // Only when a stored record exists is it saved as read and the details fetched,
                    // and the count lowered when it was unread. Otherwise the tap just recolors
                    // the row.
                    if(theseNotifications != null && theseNotifications.size() > 0){
                        ClassNotification thisNotification = theseNotifications.get(0);
                        // wasRead comes from the stored record, because the list item was already
                        // marked read just above and would not tell whether the count must drop.
                        boolean wasRead = thisNotification.getRead();
                        thisNotification.setRead(true);
                        thisNotification.save();
                        if (!wasRead) {
                            // The count is stored as text: it is parsed, lowered by one and
                            // written back, e.g. "4" becomes "3". A non-numeric value makes
                            // parseInt throw, the catch below takes it, and no fetch happens.
                            int thisUnreadCount = Integer.parseInt(AppHelper.current().prefs.getUnreadCount()) - 1;
                            AppHelper.current().prefs.setUnreadCount(thisUnreadCount + "");
                        }
                        // The list item, not the stored record, is passed, so the fetch uses the
                        // list item's id, category and subcategory.
                        fetchNotificationDetails(notifications.get(position));
                    }
                }
                catch (Exception ex){
                    // Errors from the lookup, the save, the parse or the fetch setup are logged
                    // and go no further; the user sees no dialog for them.
                    ex.printStackTrace();
                }
            }
        });


        // Both branches set a color on every bind, so a reused row never keeps the read state of
        // another notification.
        if(notifications.get(position).getRead())
            holder.container.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.notification_row_color_read));
        else
            holder.container.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.notification_row_color_unread));

        // Here the type is a string, so each numeric constant is turned into text first, e.g.
        // NOTIFICATION_BLUE+"".
        if(notifications.get(position).getType().equals(ApiClient.NOTIFICATION_FOLLOWED+""))
            holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.light_green));
        else if(notifications.get(position).getType().equals(ApiClient.NOTIFICATION_BLUE+""))
            holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.color_blue));
        else if(notifications.get(position).getType().equals(ApiClient.NOTIFICATION_PRIMARY+""))
            holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.colorPrimary));

        // Checked after the type tint, so a copy notification's bar is always transparent,
        // whatever its type.
        if(notifications.get(position).getNotification_category().equals(ApiClient.CATEGORY_COPY+"")){
            holder.colorBar.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.trans));
        }

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container = itemView.findViewById(R.id.ll_notification);
        public TextView caseNoText = itemView.findViewById(R.id.tv_case_no);
        public TextView notificationText = itemView.findViewById(R.id.tv_notification_text);
        public TextView dateText = itemView.findViewById(R.id.tv_date);
        public TextView timeText = itemView.findViewById(R.id.tv_time);
        public View colorBar = itemView.findViewById(R.id.v_color_bar_notification);

            public NotificationViewHolder(View itemView) {
                super(itemView);
            }
    }

    /**
     * Posts the notification id while a non-cancelable progress dialog is shown and routes the
     * reply by status and category. It is called from a row tap only after a stored record has
     * been found.
     */
    public final void fetchNotificationDetails(final ClassNotification notification){

        // Held in a final local so the status 3 branch can query the store by the same id.
        final String notification_id = notification.getNotificationId();

        progressDialog = new ProgressDialog(AppHelper.current().context);
        // Only the copy category gets the copy message; every other category shows the case
        // message.
        String message = "Getting case details...";
        if(notification.getNotification_category().equals(ApiClient.CATEGORY_COPY+""))
            message = "Getting copy information...";
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();

            String path = ActivitySplash.apiBaseUrl + ApiClient.notificationDetailPath;

            Map<String, String> params = new HashMap<String, String>();
            params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
            // Only the mobile number, the notification id and AppHelper.signatureHash are sent; no
            // type field is sent.
            params.put("id", notification_id);
            params.put("input_type", AppHelper.signatureHash);

            ApiClient.
                    sendRequest(AppHelper.current().context, Request.Method.POST, path, params, null, new ResponseListener() {
                        @Override
                        public void onError(VolleyError error) {
                            try {
                                // A BadTokenException from showing a dialog after the window has
                                // gone is only logged.
                                progressDialog.dismiss();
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
                            // The whole success path shares one catch, so invalid JSON, a missing
                            // data object or a failed activity start all end in the no_response
                            // dialog.
                            try {
                                progressDialog.dismiss();

                                if (response != null) {
                                    JSONObject obj = new JSONObject(response);
                                    // Used only when the body has no status field, so such a body
                                    // goes to the final error dialog unless the value matches one
                                    // of the checked statuses.
                                    int status = -9;
                                    if(obj.has("status"))
                                        status = obj.getInt("status");

                                    String message = "";
                                    if(obj.has("message"))
                                        message = obj.getString("message");

                                    if (status == ApiClient.STATUS_SUCCESS) {

                                        // The parsed case replaces
                                        // AppHelper.selectedCauseListCase before the detail
                                        // screen opens. No myCase extra is sent.
                                        if(notification.getNotification_category().equals(ApiClient.CATEGORY_CAUSE_LIST + "")){
                                            AppHelper.current().selectedCauseListCase = new CauseListCases(obj.getJSONObject("data"));
                                            Intent intent = new Intent(AppHelper.current().context, CauseListCaseDetailActivity.class);
                                            AppHelper.current().context.startActivity(intent);
                                        }
                                        else {
                                            // Any category other than CATEGORY_CAUSE_LIST goes to
                                            // the copies screen, with the notification's
                                            // subcategory as the sub_cat extra.
                                            Intent intent = new Intent(AppHelper.current().context, ActivityMyCopies.class);
                                            intent.putExtra("sub_cat", notification.getSubcategory());
                                            AppHelper.current().context.startActivity(intent);
                                        }
                                    }
                                    else if(status == 3){
                                        // status 3: drop the locally stored notification and its row
                                        SugarRecord.deleteInTx(SugarRecord.find(ClassNotification.class, "notification_id = ?", notification_id));
                                        // remove matches by equals on the object.
                                        // notifyDataSetChanged redraws every row because the
                                        // removed position is not kept here.
                                        notifications.remove(notification);
                                        notifyDataSetChanged();
                                    }
                                    else
                                        DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Error", message, null, false);
                                }
                                else {
                                    // A null response shows the same no_response text as the catch
                                    // below.
                                    DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Error", AppHelper.current().context.getString(R.string.no_response), null, false);
                                }
                            }
                            catch (Exception ex){
                                ex.printStackTrace();
                                DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Error", AppHelper.current().context.getString(R.string.no_response), null, false);
                            }
                        }
                    });
    }

}
