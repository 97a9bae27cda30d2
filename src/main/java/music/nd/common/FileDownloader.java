/*
 * Downloads a URL to a file path on a background thread and reports progress and the final outcome
 * through an optional listener. downloadFile hands the work to performDownload, which streams the
 * body in 1024-byte chunks. It then calls onDownloadComplete with whether the copy finished
 * without an IOException. Both listener callbacks run on the worker thread, not on the caller's
 * thread.
 */
package music.nd.common;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloader {
    /**
     * Each read returns at most this many bytes and triggers at most one progress report.
     */
    private static final int BUFFER_SIZE = 1024;

    private OnFileDownloadListener listener;
    private ExecutorService executorService;

    public interface OnFileDownloadListener {
        void onDownloadProgress(int progress);
        void onDownloadComplete(boolean success);
    }

    public void setOnFileDownloadListener(OnFileDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Each call makes its own single-thread executor, which is shut down as soon as its task is
     * submitted. shutdown() still lets the running task complete.
     */
    public void downloadFile(final String fileUrl, final String destinationPath) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            final boolean success = performDownload(fileUrl, destinationPath);
            if (listener != null) {
                listener.onDownloadComplete(success);
            }
        });
        executor.shutdown();
        // Only the latest executor is kept. The finally block in performDownload calls shutdown on
        // it again, which has no further effect on an executor already shut down.
        executorService = executor;
    }

    private boolean performDownload(String fileUrl, String destinationPath) {
        HttpURLConnection connection = null;
        BufferedInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // getContentLength returns -1 when the length is unknown or greater than
            // Integer.MAX_VALUE.
            int fileLength = connection.getContentLength();

            inputStream = new BufferedInputStream(connection.getInputStream());
            outputStream = new FileOutputStream(destinationPath);

            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            int totalBytesRead = 0;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                totalBytesRead += bytesRead;

                // Percentage of bytes read so far: 512 of 2048 gives (512 / 2048f) * 100 = 25. It
                // is passed on only when the length is positive, so an unknown length produces no
                // progress calls.
                int progress = (int) ((totalBytesRead / (float) fileLength) * 100);
                if (fileLength > 0 && listener != null) {
                    listener.onDownloadProgress(progress);
                }
            }

            // Reached once read returns -1 at the end of the stream. When an IOException stops the
            // loop, whatever was written stays on disk.
            return true;

        } catch (IOException e) {
            e.printStackTrace();

            return false;
        } finally {
            // Disconnects and closes both streams whether or not the copy succeeded. Each close
            // has its own catch, so one failure does not skip the rest.
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (executorService != null) {
                executorService.shutdown();
            }
        }
    }
}
