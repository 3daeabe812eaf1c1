package com.gartetia.android.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.VideoPlayerModel;
import com.gartetia.android.utils.MyApplication;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.common.collect.ImmutableList;

import playback.PlayerHolder;

/**
 * Shows one HLS video in a PlayerView, with 5-second forward/rewind buttons and a close button.
 * The player is built in onCreate and released in onDestroy.
 */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {

    public PlayerView playerView;
    public ImageView forwardButton;
    public ImageView rewindButton;
    public ImageView closeButton;
    public PlayerHolder playerHolder;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_forward) {
            PlayerHolder holder = playerHolder;
            // The forward seek is capped at h0(). Example: T()=58000 and h0()=60000 give a target
            // of 60000, not 63000.
            long target = Math.min(holder.player.getCurrentPosition() + 5000, holder.player.getDuration());
            holder.player.seekTo(target);
        } else if (id == R.id.img_rewind) {
            PlayerHolder holder = playerHolder;
            // The rewind seek is floored at 0. Example: T()=3000 gives 0, not -2000.
            long target = Math.max(holder.player.getCurrentPosition() - 5000, 0L);
            holder.player.seekTo(target);
        } else if (id == R.id.img_close) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.exo_video_player_view);
        rewindButton = findViewById(R.id.img_rewind);
        forwardButton = findViewById(R.id.img_forward);
        closeButton = findViewById(R.id.img_close);
        forwardButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        playerHolder = new PlayerHolder();
        // The "videoPlayer" extra and its media must be present. Otherwise the call to getUrl()
        // below throws NullPointerException.
        VideoPlayerModel videoPlayer = getIntent().getParcelableExtra("videoPlayer");
        PlayerHolder holder = playerHolder;
        String videoUrl = videoPlayer.getMedia().getUrl();
        Context context = holder.context;

        // Player setup: renderers, cached HTTP data source, track selector and buffering
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.forceEnableMediaCodecAsynchronousQueueing();
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
        cacheFactory.setCache(MyApplication.instance.cache);
        String packageName = context.getApplicationContext().getPackageName();
        // "?" stays as the version name if the package lookup throws, so the user agent can still
        // be built.
        String versionName = "?";
        try {
            String ownPackageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(ownPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // This builds a user agent such as "<package>/1.0 (Linux;Android 13) ExoPlayerLib/2.19.1".
        String userAgent = packageName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.19.1";
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        httpFactory.setUserAgent(userAgent);
        cacheFactory.setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context, httpFactory));
        cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheFactory, extractorsFactory);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        playerBuilder.setTrackSelector(trackSelector);
        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        // The minimum and maximum buffer are both 50000, so the buffer target is fixed rather than
        // ranging between two sizes.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator)
                .setBufferDurationsMs(50000, 50000, 2500, 5000).build();
        playerBuilder.setLoadControl(loadControl);
        ExoPlayer player = playerBuilder.build();

        // Set the HLS media item on the player
        Uri uri = Uri.parse(videoUrl);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(uri);
        // The HLS MIME type is given explicitly instead of being inferred from the URL.
        mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_M3U8);
        player.setMediaItems(ImmutableList.of(mediaItemBuilder.build()));
        player.prepare();
        player.play();
        holder.player = player;
        playerView.setPlayer(playerHolder.player);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The view is detached before the player it shows is released.
        playerView.setPlayer(null);
        PlayerHolder holder = playerHolder;
        ExoPlayer currentPlayer = holder.player;
        // holder.player is null if onCreate stopped before assigning it, or after an earlier
        // release; then nothing is released.
        if (currentPlayer != null) {
            // Release the player and its resources
            currentPlayer.release();
            // Clearing the reference makes a repeated onDestroy skip this block.
            holder.player = null;
        }
    }
}
