/*
 * Shows one drawable image with the title the caller passed, and lets the user pan or zoom it
 * through ImageZoomListener. The caller puts the resource id under "img" and the title under
 * "sub"; the up arrow in the action bar closes the screen.
 */
package pk.gov.valletia.lhccasemanagement.drawer;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import pk.gov.valletia.lhccasemanagement.R;

import app.util.ImageZoomListener;

public class ActivityImageViewer extends AppCompatActivity {

    public int imageResource;
    public String subtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_map);

        // "img" must hold a drawable resource id; -1 is what is read when the extra is absent.
        imageResource = getIntent().getIntExtra("img",-1);
        subtitle = getIntent().getStringExtra("sub");
        setTitle(subtitle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageResource(imageResource);
        imageView.setOnTouchListener(new ImageZoomListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the up arrow enabled above, and finishing returns to the screen
        // beneath in the back stack.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
