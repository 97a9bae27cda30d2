/*
 * Callback contract with a single no-argument onBackPressed method for handling back presses.
 */
package music.nd.common;

public interface OnBackPressedListener {
    void onBackPressed();
}
