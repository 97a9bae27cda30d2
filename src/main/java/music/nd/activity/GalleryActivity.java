/*
 * Loads one album's gallery list for the signed-in member's email, then stores it in the
 * activity-scoped AlbumViewModel and adds the gallery fragment to the container. The album number
 * must arrive in the launch extras. A null list means a network failure, so only a toast is shown.
 * The two static fields are reset each time the screen is created.
 */
package music.nd.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import music.nd.R;
import music.nd.common.AppDataManager;
import music.nd.fragment.GalleryListInsideFragment;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.AlbumViewModel;

public class GalleryActivity extends AppCompatActivity {

    /**
     * Static, so the value is shared by every instance and survives this activity; onCreate resets
     * it to 0.
     */
    public static int currentPosition = 0;
    public static boolean justTabChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        currentPosition = 0;
        justTabChanged = false;
        // The launch intent must carry extras, because getExtras() returns null without them and
        // this call would throw.
        int nAlbumNo = getIntent().getExtras().getInt("album_no");

        AlbumViewModel albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        albumViewModel.getGalleryList(this, AppDataManager.getInstance().getMemberEmail(), nAlbumNo).observe(this, galleryList -> {
            if (galleryList == null) {
                CommonUtil.showToast(this, getResources().getString(R.string.toast_no_network));
                return;
            }

            // The list is stored before the fragment is added so the fragment can read it from the
            // same view model.
            albumViewModel.setGalleryList(galleryList);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_gallery_container, GalleryListInsideFragment.newInstance(0), "GalleryListInsideFragment").commit();
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Empties the bundle after the superclass has filled it, so a recreated activity gets none
        // of the saved state, fragments included.
        outState.clear();
    }
}
