/*
 * Gives detail screens appHelper in onCreate and again on every resume, the shared options menu,
 * and Up mapped to Back.
 */
package pk.gov.valletia.lhccasemanagement;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;

/**
 * Base of the plain detail screens: sets appHelper before the subclass uses it, gives the menu
 * whose search item the subclasses hide, and goes back on Up.
 */
public class BaseActivity extends AppCompatActivity {

    public AppHelper appHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper = AppHelper.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on each resume, passing this activity as it now is.
        appHelper = AppHelper.getInstance(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_copy_branch, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, returning to the previous screen in the stack rather than a
            // declared parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
