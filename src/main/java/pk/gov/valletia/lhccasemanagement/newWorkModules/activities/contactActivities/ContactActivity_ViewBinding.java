/*
 * Connects a ContactActivity to the views under a given root. It stores the three buttons, three
 * panels, the list and the empty-text view in the activity's fields, and sends each button's click
 * to its matching handler. The constructor needs the activity's content view to exist already,
 * since every lookup requires its view. unbind reverses both steps and may succeed only once.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.contactActivities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ContactActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public ContactActivity target;

    /**
     * The three buttons are kept here as plain views so unbind can remove their click listeners.
     */
    public View viewSahulat;
    public View viewContact;
    public View viewHelp;

    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description names both the field and
        // the method, so the failure message points at what needed the view.
        view = Utils.findRequiredView(source, R.id.btn_sahulat, "field 'buttonSahulat' and method 'sahulatClicked'");
        target.buttonSahulat = Utils.castView(view, R.id.btn_sahulat, "field 'buttonSahulat'", Button.class);
        viewSahulat = view;
        // DebouncingOnClickListener drops further clicks until the main thread has moved past the
        // current one, so a fast double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sahulatClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact, "field 'buttonContact' and method 'contactClicked'");
        target.buttonContact = Utils.castView(view, R.id.btn_contact, "field 'buttonContact'", Button.class);
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_help, "field 'buttonHelp' and method 'helpClicked'");
        target.buttonHelp = Utils.castView(view, R.id.btn_help, "field 'buttonHelp'", Button.class);
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.helpClicked();
            }
        });
        target.linearLayoutSahulat = Utils.findRequiredViewAsType(source, R.id.ll_sahulat, "field 'linearLayoutSahulat'", LinearLayout.class);
        target.linearLayoutContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'linearLayoutContact'", LinearLayout.class);
        target.linearLayoutHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'linearLayoutHelp'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.buttonSahulat = null;
        target.buttonContact = null;
        target.buttonHelp = null;
        target.linearLayoutSahulat = null;
        target.linearLayoutContact = null;
        target.linearLayoutHelp = null;
        target.recyclerView = null;
        target.textViewNothing = null;

        viewSahulat.setOnClickListener(null);
        viewSahulat = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
    }
}
