package music.nd.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's activities. It adds nothing yet; every subclass uses only the
 * AppCompatActivity API.
 */
public class BaseActivity extends AppCompatActivity {
}
