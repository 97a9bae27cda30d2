package music.nd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import music.nd.fragment.SimpleGalleryDetailFragment;
import music.nd.models.Gallery;

/**
 * Full-screen pager over the images of one inquiry message. Extras: "list_gallery"
 * (ArrayList<Gallery>) and "position", the image to open at.
 */
public class SimpleGalleryActivity extends AppCompatActivity {

    /**
     * Page shown, shared with SimpleGalleryDetailFragment, which reads it to start and writes it
     * on every page change.
     */
    public static int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        // A recreated activity keeps the page last shown.
        if (savedInstanceState == null) {
            currentPosition = getIntent().getIntExtra("position", 0);
        }
        ArrayList<Gallery> listGallery = getIntent().getParcelableArrayListExtra("list_gallery");

        getSupportFragmentManager().beginTransaction().add(container.getId(), SimpleGalleryDetailFragment.newInstance(listGallery), "SimpleGalleryDetailFragment").commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The container id is made anew each time, so no fragment state is kept for a recreated
        // activity; onCreate adds the fragment again.
        outState.clear();
    }
}
