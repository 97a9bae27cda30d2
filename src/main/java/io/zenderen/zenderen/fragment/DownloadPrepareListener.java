/*
 * Handles the preparation outcome for one song's download. When preparation succeeds, the saved
 * request goes to p6.j_2.c, preceded by p6.j_2.d with the key when forceDownload is set.
 * helper.d() is called on both the success and the failure path.
 */
package io.zenderen.zenderen.fragment;

import android.util.Log;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;

import java.io.IOException;

import model.SongItem;

import p6.j_2;

/**
 * 다운로드 준비 리스너
 */
public final class DownloadPrepareListener implements DownloadHelper.Callback {

    private final AlbumRegisterFragment fragment;
    private final String key;
    private final DownloadRequest request;
    private final DownloadHelper helper;
    private final SongItem item;

    public DownloadPrepareListener(AlbumRegisterFragment fragment, String key, DownloadRequest request, DownloadHelper helper, SongItem item) {
        this.fragment = fragment;
        this.key = key;
        this.request = request;
        this.helper = helper;
        this.item = item;
    }

    @Override
    public final void a() {
        // This reads the fragment's forceDownload at callback time, so a change made after this
        // listener was created still applies.
        if (fragment.forceDownload) {
            j_2.d(fragment.activity, key);
        }
        j_2.c(fragment.activity, request);
        // helper.d() runs after the request is handed over.
        helper.d();
    }

    @Override
    public final void b(IOException e) {
        // A failed preparation is logged with the song title and the helper is released; no request
        // is sent for that song.
        Log.d("TAG_ZENDEREN", "onPrepareError : " + item.title + " :: " + e.getMessage());
        helper.d();
    }
}
