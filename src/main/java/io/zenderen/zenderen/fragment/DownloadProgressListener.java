/*
 * Turns download-manager updates into file-count progress for AlbumRegisterFragment. a() fixes the
 * total file count from the size of downloadManager.m the first time download.e is positive. Each
 * later drop in that size counts finished files and adds lastFileBytes to downloadedBytes. When
 * the count reaches the total, it calls onDownloadComplete.
 */
package io.zenderen.zenderen.fragment;

import android.util.Log;

import p6.c_2;
import p6.f;

/**
 * 다운로드 진행률 리스너
 */
public final class DownloadProgressListener implements f.c_2 {
    private final AlbumRegisterFragment fragment;

    public DownloadProgressListener(AlbumRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(f downloadManager, c_2 download) {
        // Stored before the binding check, so ProgressTicker still gets fresh byte counts after
        // the view is gone.
        fragment.lastFileBytes = download.h.a;
        if (fragment.binding == null) return;

        if (fragment.totalFileCount == -1 && download.e > 0) {
            // Latched only while totalFileCount is -1, so later growth or shrinkage of
            // downloadManager.m does not change it.
            fragment.totalFileCount = downloadManager.m.size();
        }

        // The finished count is the total minus the files still in downloadManager.m. For example,
        // 5 total and 3 remaining gives 2. The body runs only when that count changes, so repeated
        // updates with the same size add no bytes.
        if (fragment.totalFileCount > 0 && fragment.downloadedCount != (fragment.totalFileCount - downloadManager.m.size())) {
            fragment.downloadedCount = fragment.totalFileCount - downloadManager.m.size();

            fragment.downloadedBytes += fragment.lastFileBytes;
            Log.d("TAG_ZENDEREN", download.a.t + " - 다운로드 현황 : " + fragment.downloadedCount + "/" + fragment.totalFileCount);

            // 모든 파일 다운로드 완료 시 다음 페이지로 이동
            if (fragment.downloadedCount == fragment.totalFileCount) {
                fragment.onDownloadComplete();
            }
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(f manager) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g(f manager, boolean waiting) {
    }
}
