/*
 * Waits for an animation to end, then performs a back press on the fragment's activity and
 * refreshes the screen. fragment.activity must be a MainActivity, or the cast throws
 * ClassCastException.
 */
package io.zenderen.zenderen.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.zenderen.zenderen.activity.MainActivity;

// 애니메이션 종료 시 뒤로 이동 후 화면 갱신
public final class ExitAnimationListener extends AnimatorListenerAdapter {
    private final AlbumRegisterFragment fragment;

    public ExitAnimationListener(AlbumRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.activity.onBackPressed();
        ((MainActivity) fragment.activity).refreshScreen();
    }
}
