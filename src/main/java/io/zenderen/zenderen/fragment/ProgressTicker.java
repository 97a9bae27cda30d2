/*
 * Recomputes download percentage from the fragment's shared byte counters and reposts itself on
 * fragment.handler every 200 ms. It keeps running until it is removed from the handler, as
 * onDownloadComplete does.
 */
package io.zenderen.zenderen.fragment;

import android.annotation.SuppressLint;
import android.util.Log;

// Progress Ticker 로직
public final class ProgressTicker implements Runnable {

    private final AlbumRegisterFragment fragment;

    public ProgressTicker(AlbumRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void run() {
        // Nothing is shown until DownloadProgressListener has set a positive file count, but
        // rescheduling below still happens.
        if (fragment.totalFileCount > 0 && fragment.activity != null) {
            fragment.activity.runOnUiThread(() -> {
                // downloadedBytes에 lastFileBytes를 더해서 보정
                long actualDownloadedBytes = fragment.downloadedBytes;

                // 현재 다운로드 상태를 확인해서 부분 바이트를 추가
                if (fragment.downloadController.downloadManager != null
                        && !fragment.downloadController.downloadManager.m.isEmpty()
                        && fragment.lastFileBytes > 0) {
                    // The latest per-file byte value is added only while downloadManager.m still
                    // has entries, so finished files are not counted twice.
                    actualDownloadedBytes += fragment.lastFileBytes;
                }

                // Integer percentage of totalAudioSize. For example, 40 MB finished plus 10 MB
                // partial of 100 MB gives 50.
                long percent = actualDownloadedBytes * 100L / fragment.totalAudioSize;

                Log.d("TAG_ZENDEREN", "percent: " + percent + "%" + ", lastFileBytes: " + fragment.lastFileBytes + ", actualDownloaded: " + actualDownloadedBytes);

                // Capped at 99 while any file is unfinished, so 100% appears only through
                // onDownloadComplete. For example, 4 of 5 files with a computed 101 shows 99.
                if (percent > 99 && fragment.downloadedCount < fragment.totalFileCount) {
                    percent = 99;
                }
                fragment.updateDownloadProgress(percent, actualDownloadedBytes);
            });
        }
        // Posted unconditionally, so the ticker keeps polling even before the file count is known.
        fragment.handler.postDelayed(this, 200);
    }
}
