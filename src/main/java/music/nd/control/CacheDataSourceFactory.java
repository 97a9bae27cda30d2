/*
 * Builds ExoPlayer data sources that read media through the app-wide download cache held by
 * AppController. On a miss, they fetch from the app's upstream source and write what they fetch
 * back into that cache.
 */
package music.nd.control;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import music.nd.common.AppController;

public class CacheDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final long maxCacheSize;
    private AppController appController;
    private final DefaultDataSource.Factory defaultDataSourceFactory;

    public CacheDataSourceFactory(Context context, long maxCacheSize) {
        this.context = context;
        this.maxCacheSize = maxCacheSize;

        // The application context must be an AppController, otherwise this cast throws
        // ClassCastException.
        this.appController = (AppController) context.getApplicationContext();
        // Wraps appController.dataSource as the base for network URIs; it is built once and reused
        // for every source created.
        defaultDataSourceFactory = new DefaultDataSource.Factory(this.context, appController.dataSource);
    }

    @Override
    public DataSource createDataSource() {
        // Cache reads use a plain FileDataSource. FLAG_BLOCK_ON_CACHE makes a read wait while
        // another source holds the same cached data, and FLAG_IGNORE_CACHE_ON_ERROR reads upstream
        // after a cache error. maxCacheSize is passed as the sink's fragment size, the largest
        // single cache file it writes. The final null means no cache event listener.
        return new CacheDataSource(
                appController.downloadCache,
                defaultDataSourceFactory.createDataSource(),
                new FileDataSource(),
                new CacheDataSink(appController.downloadCache, maxCacheSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
        );
    }
}
