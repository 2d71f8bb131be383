/*
 * Shows contact details whose tap handlers take the tapped TextView's text as a phone number or
 * email address and hand it to another app.
 */
package pk.gov.valletia.lhccasemanagement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Shows the service centre's phone number and email address; tapping one opens the dialer or an
 * email app with it.
 */
public class ActivitySahulatCenter extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sahulat_center);
        ButterKnife.bind(this);
    }

    public void onPhoneClick(View view) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) view).getText())));
    }

    public void onEmailClick(View view) {
        // SENDTO with a mailto: URI limits the choice to apps that handle email.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((TextView) view).getText())));
    }
}
