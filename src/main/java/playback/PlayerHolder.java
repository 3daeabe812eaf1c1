package playback;

import android.content.Context;

import com.gartetia.android.utils.MyApplication;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Holds the player screen's player and the context it is built with. The app's video cache is
 * made on first use.
 */
public final class PlayerHolder {
    public final Context context = MyApplication.instance;
    public ExoPlayer player;

    public PlayerHolder() {
        if (MyApplication.instance.cache == null) {
            MyApplication.instance.cache = new SimpleCache(new File(context.getCacheDir(), "video"),
                    new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), new StandaloneDatabaseProvider(context));
        }
    }
}
