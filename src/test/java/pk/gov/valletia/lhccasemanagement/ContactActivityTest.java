/*
 * Opens the contact screen from the home drawer and checks its tabs: the registrars list, how its
 * rows are recycled, the list kept in AppHelper across tab switches, the help picture and a failed
 * load. openFromDrawer keeps the ActivityController so a test can recreate the screen while a load
 * is running. rows reads each row's name, designation and phone, and writes "-" for a hidden
 * phone. The failure test holds the court's monitor while tapping so that both requests are made
 * before either is answered.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.casemodel.OfficerInfo;
import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.adapters.ContactUsAdapter;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.contactActivities.ContactActivity;

public class ContactActivityTest extends AppTestBase {

    /**
     * Kept so the rotation step can recreate the screen that openFromDrawer started.
     */
    ActivityController<ContactActivity> controller;

    ContactActivity openFromDrawer() {
        ActivitySelectType home = Robolectric.buildActivity(ActivitySelectType.class).setup().get();
        AppHelper.current().initApiUrls();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.item_contact, 0);
        controller = Robolectric.buildActivity(ContactActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return controller.get();
    }

    /** name, designation and phone (or "-" when hidden) of each row. */
    static String rows(RecyclerView list) {
        layOut(list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView phone = row.findViewById(R.id.tv_phone);
            rows.append(((TextView) row.findViewById(R.id.tv_title)).getText()).append(" | ")
                    .append(((TextView) row.findViewById(R.id.tv_desi)).getText()).append(" | ")
                    .append(phone.getVisibility() == View.VISIBLE ? phone.getText() : "-").append('\n');
        }
        return rows.toString();
    }

    @Test
    public void contactTabListsTheRegistrarsOnceAndTheHelpPicturePansAndZooms() {
        ContactActivity contact = openFromDrawer();
        assertEquals(View.VISIBLE, contact.linearLayoutSahulat.getVisibility());

        tap(contact.buttonContact);
        waitFor(() -> contact.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, contact.linearLayoutSahulat.getVisibility());
        assertEquals("Saima Rafiq | Registrar | 042-99212001\nExt: 101\n"
                + "Naveed Akhtar | Additional Registrar (Judicial) | 042-99212002\nExt: 205\n"
                + "Asma Yousaf | Deputy Registrar (Sahulat Centre) | -\n", rows(contact.recyclerView));
        // a row that hid a bare "Ext:" shows the phone again when recycled for another registrar
        ContactUsAdapter adapter = contact.contactAdapter;
        // A fresh holder is bound to row 2, which hides the phone, and then to row 0. This checks
        // that binding sets the visibility back rather than leaving the phone hidden.
        ContactUsAdapter.ContactViewHolder recycled = adapter.onCreateViewHolder(contact.recyclerView, 0);
        adapter.onBindViewHolder(recycled, 2);
        adapter.onBindViewHolder(recycled, 0);
        assertEquals(View.VISIBLE, recycled.phone.getVisibility());

        ArrayList<OfficerInfo> loaded = AppHelper.current().contacts;
        tap(contact.buttonSahulat);
        tap(contact.buttonContact);
        // assertSame shows that switching tabs reuses the loaded list instead of fetching a new
        // one.
        assertSame(loaded, AppHelper.current().contacts);

        tap(contact.buttonHelp);
        assertEquals(View.VISIBLE, contact.linearLayoutHelp.getVisibility());
        assertEquals(View.GONE, contact.linearLayoutContact.getVisibility());
        // The shared drag and pinch check is run on the help picture.
        ActivityImageViewerTest.assertDragAndPinchMove(contact.findViewById(R.id.imageView));
    }

    @Test
    public void failedLoadGivesItsDialogAndTheNextVisitLoadsAgain() throws Exception {
        // Without registrars in the court's data, the contact request fails.
        court.data.remove("registrars");
        ContactActivity contact = openFromDrawer();
        tap(contact.buttonContact);
        waitFor(() -> dialogText().contains("Error"));
        assertTrue(dialogText().startsWith("Application Error\n"));
        // The failed load leaves the list empty.
        assertEquals(0, contact.recyclerView.getAdapter().getItemCount());

        // The court's data is restored, and leaving and reopening the tab loads again because
        // nothing was kept.
        court.reset();
        tap(contact.buttonSahulat);
        tap(contact.buttonContact);
        waitFor(() -> contact.recyclerView.getAdapter().getItemCount() == 3);

        // Rotated while loading (the server answers once both asked): the tab loads again, and both
        // replies give the registrars once.
        AppHelper.current().contacts.clear();
        ContactActivity rotated;
        synchronized (court) {
            tap(contact.buttonContact);
            rotated = controller.recreate().get();
            tap(rotated.buttonContact);
        }
        // Waits for both screens' dialogs to close, so both replies are handled before the count
        // is read.
        waitFor(() -> !contact.progressDialog.isShowing() && !rotated.progressDialog.isShowing());
        assertEquals(3, rotated.recyclerView.getAdapter().getItemCount());
    }
}
