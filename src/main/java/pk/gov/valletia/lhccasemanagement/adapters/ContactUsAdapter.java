/*
 * Shows a list of OfficerInfo contacts in a RecyclerView, one contact_us_row per entry with name,
 * designation and phone. Each holder has its views bound by ButterKnife when it is created, and
 * onBindViewHolder fills them from the entry at that position. updateContacts swaps in a whole new
 * list and redraws; getItemCount reads the list's size, so the list must not be null.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.casemodel.OfficerInfo;

import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.R;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ContactViewHolder>{
    public ArrayList<OfficerInfo> contacts;
    public Context context;

    public ContactUsAdapter(Context context, ArrayList<OfficerInfo> contacts) {
        this.contacts = contacts ;
        this.context = context ;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_us_row , parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.name.setText(contacts.get(position).getName());
        holder.desig.setText(contacts.get(position).getDesignation());
        // Visibility is set in both branches because holders are recycled: a row hidden for an
        // "ext:"-only phone must be shown again when reused. Trimming and lowercasing means " EXT:
        // " also hides it.
        holder.phone.setText(contacts.get(position).getPhone());
        // an extension prefix without a number is not worth showing
        if (contacts.get(position).getPhone().trim().toLowerCase().equals("ext:"))
            holder.phone.setVisibility(View.GONE);
        else
            holder.phone.setVisibility(View.VISIBLE);
    }

    public void updateContacts(ArrayList<OfficerInfo> contacts) {
        this.contacts = contacts ;
        // The new list is kept by reference, and notifyDataSetChanged rebinds every visible row
        // from it.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView name ;
        @BindView(R.id.tv_desi)
        public TextView desig ;
        @BindView(R.id.tv_phone)
        public TextView phone ;
        public ContactViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so the annotated fields are filled before
            // onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
