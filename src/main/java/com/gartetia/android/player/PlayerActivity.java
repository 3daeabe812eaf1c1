/*
 * Plays one video whose URL comes from the VideoPlayerModel carried by the launching intent, with
 * image buttons to jump ahead, jump back and close. onCreate builds the player with a cached HTTP
 * source, a track selector and fixed buffer sizes, loads the URL as an HLS item, stores the player
 * in playerHolder and binds it to playerView. onClick seeks that same stored player, so it relies
 * on onCreate having finished. onDestroy detaches the view, releases the player and clears
 * playerHolder.player, so a later call finds nothing to release.
 */
package com.gartetia.android.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import b8.w0_2;

import c6.b3_2;
import c6.g1_2;
import c6.g_2;
import c6.h1_2;
import c6.n1_2;
import c6.n_2;
import c6.r2_2;
import c6.s1_2;
import c6.s_2;
import c6.t_2;
import c6.w2_2;
import c6.y0_2;

import com.gartetia.android.R;
import com.gartetia.android.model.VideoPlayerModel;
import com.gartetia.android.utils.MyApplication;
import com.google.android.exoplayer2.ui.PlayerView;

import g7.n0_2;
import g7.t0_2;
import g7.y_2;

import j6.f_2;

import java.util.ArrayList;
import java.util.HashSet;

import playback.PlayerHolder;

import r9.j0_2;

import x7.l_2;

import z7.q_2;
import z7.u_2;
import z7.v_2;

public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {

    public PlayerView playerView;
    public ImageView forwardButton;
    public ImageView rewindButton;
    public ImageView closeButton;
    /**
     * Owns the only reference to the player between onCreate and onDestroy; holder.player is null
     * before setup and after release.
     */
    public PlayerHolder playerHolder;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_forward) {
            PlayerHolder holder = playerHolder;
            // The jump ahead is capped by h0(): with T() at 8000 and h0() at 10000, 8000 + 5000 =
            // 13000 is cut to 10000.
            long target = Math.min(((y0_2) holder.player).T() + 5000, ((y0_2) holder.player).h0());
            ((g_2) holder.player).X(5, target);
        } else if (id == R.id.img_rewind) {
            PlayerHolder holder = playerHolder;
            // The jump back is floored at 0: with T() at 3000, 3000 - 5000 = -2000 becomes 0, so
            // the target is never negative.
            long target = Math.max(((y0_2) holder.player).T() - 5000, 0L);
            ((g_2) holder.player).X(5, target);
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
        // The launching intent must carry a VideoPlayerModel under the key "videoPlayer", since
        // its media URL is read two lines below without a check.
        VideoPlayerModel videoPlayer = getIntent().getParcelableExtra("videoPlayer");
        PlayerHolder holder = playerHolder;
        String videoUrl = videoPlayer.getMedia().getUrl();
        Context context = holder.context;

        // Player setup: renderers, cached HTTP data source, track selector and buffering
        n_2 renderersFactory = new n_2(context);
        renderersFactory.b.a = 1;
        renderersFactory.c = 0;
        s_2.b_2 playerBuilder = new s_2.b_2(context, renderersFactory);
        a8.c_2.a_2 cacheFactory = new a8.c_2.a_2();
        // Takes the cache object held by MyApplication.instance, so that instance and its cache
        // must exist before this activity is created.
        cacheFactory.a = MyApplication.instance.cache;
        String packageName = context.getApplicationContext().getPackageName();
        int sdkInt = w0_2.a;
        // Stays "?" when the package lookup throws NameNotFoundException, and the user agent below
        // then carries "?" as its version.
        String versionName = "?";
        try {
            String ownPackageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(ownPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The user agent is assembled from the package name, versionName, the Android release
        // string and the fixed suffix ") ExoPlayerLib/2.19.1".
        String userAgent = androidx.activity.e_2.a(new StringBuilder().append(packageName).append("/").append(versionName)
                .append(" (Linux;Android "), Build.VERSION.RELEASE, ") ExoPlayerLib/2.19.1");
        v_2.a_2 httpFactory = new v_2.a_2();
        httpFactory.b = userAgent;
        cacheFactory.c = new u_2(context, httpFactory);
        // playbackState starts at 2 and is changed only by the branch further down that inspects
        // the playback info; the 2 on the next line is a separate literal.
        int playbackState = 2;
        cacheFactory.d = 2;
        f_2 extractorsFactory = new f_2();
        n0_2.b_2 mediaSourceFactory = new n0_2.b_2(cacheFactory, extractorsFactory);
        // Every builder field is set after a call passing !playerBuilder.t, and t is set to true
        // only once all of them are in place, so any new builder setting must go before that line.
        b8.a_2.d(!playerBuilder.t);
        playerBuilder.d = new c6.u_2(mediaSourceFactory);
        x7.a_2.b_2 trackSelectionFactory = new x7.a_2.b_2();
        l_2 trackSelector = new l_2(context, trackSelectionFactory);
        b8.a_2.d(!playerBuilder.t);
        playerBuilder.e = new t_2(trackSelector);
        // These checks use the same four numbers passed to the c6.l_2 constructor below, labelled
        // bufferForPlaybackMs 2500, bufferForPlaybackAfterRebufferMs 5000, minBufferMs 50000 and
        // maxBufferMs 50000, so a changed value must be changed in both places.
        c6.l_2.j(2500, 0, "bufferForPlaybackMs", "0");
        c6.l_2.j(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        c6.l_2.j(50000, 2500, "minBufferMs", "bufferForPlaybackMs");
        c6.l_2.j(50000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        c6.l_2.j(50000, 50000, "maxBufferMs", "minBufferMs");
        q_2 allocator = new q_2();
        c6.l_2 loadControl = new c6.l_2(allocator, 50000, 50000, 2500, 5000);
        b8.a_2.d(!playerBuilder.t);
        playerBuilder.f = new c6.v_2(loadControl);
        b8.a_2.d(!playerBuilder.t);
        playerBuilder.t = true;
        y0_2 player = new y0_2(playerBuilder);

        // Set the HLS media item on the player
        Uri uri = Uri.parse(videoUrl);
        s1_2.b_2 mediaItemBuilder = new s1_2.b_2();
        mediaItemBuilder.b = uri;
        mediaItemBuilder.c = "application/x-mpegURL";
        j0_2 mediaItems = r9.u_2.n(mediaItemBuilder.a());
        player.u0();
        ArrayList mediaSources = new ArrayList<>();
        // Each item in mediaItems, up to its count mediaItems.f, is turned into a media source by
        // player.q before the playlist is rebuilt.
        for (int index = 0; index < mediaItems.f; index++) {
            s1_2 mediaItem = (s1_2) mediaItems.get(index);
            mediaSources.add(player.q.d(mediaItem));
        }
        player.u0();
        player.g0(player.g0);
        player.T();
        player.G++;
        ArrayList playlist = player.o;
        if (!playlist.isEmpty()) {
            int size = playlist.size();
            // Entries are removed from the end backwards so each remaining index stays valid while
            // the list shrinks.
            for (int index = size - 1; index >= 0; index--) {
                playlist.remove(index);
            }
            // player.L is updated with the count of removed entries so it keeps matching the
            // emptied playlist.
            player.L = player.L.b(size);
        }
        ArrayList sourceHolders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            y_2 mediaSource = (y_2) mediaSources.get(index);
            boolean lazyPreparation = player.p;
            r2_2.c_2 sourceHolder = new r2_2.c_2(mediaSource, lazyPreparation);
            sourceHolders.add(sourceHolder);
            Object uid = sourceHolder.b;
            g7.u_2.a_2 sourceTimeline = sourceHolder.a.o;
            // Inserts at position index, so the playlist keeps the same order as sourceHolders.
            playlist.add(index + 0, new y0_2.d_2(sourceTimeline, uid));
        }
        // player.L is updated with the number of added holders so it matches the rebuilt playlist
        // before the timeline is built from both.
        player.L = player.L.e(sourceHolders.size());
        b3_2 timeline = new b3_2(playlist, player.L);
        boolean timelineEmpty = timeline.p();
        int windowCount = timeline.h;
        // Throws only for a non-empty timeline whose window count is -1 or lower.
        if (!timelineEmpty && -1 >= windowCount) {
            throw new n1_2();
        }
        int startWindowIndex = timeline.a(player.F);
        w2_2 playbackInfo = player.j0(player.g0, timeline, player.k0(timeline, startWindowIndex, -9223372036854775807L));
        int currentState = playbackInfo.e;
        // With a start index of 0, a current state of 3 and a non-empty one-window timeline,
        // playbackState stays 2; an empty timeline or an index of 1 or more with one window gives
        // 4, and an index of -1 or a current state of 1 copies the current state.
        if (startWindowIndex != -1 && currentState != 1) {
            if (timeline.p() || startWindowIndex >= windowCount) {
                playbackState = 4;
            }
        } else {
            playbackState = currentState;
        }
        w2_2 newPlaybackInfo = playbackInfo.f(playbackState);
        long startPositionMs = w0_2.M(-9223372036854775807L);
        t0_2 shuffleOrder = player.L;
        g1_2 internalPlayer = player.k;
        g1_2.a_2 playlistMessage = new g1_2.a_2(sourceHolders, shuffleOrder, startWindowIndex, startPositionMs);
        // The holders, player.L, the start index and the start position are sent together as
        // message 17, after the playlist and player.L have been rebuilt.
        internalPlayer.j.i(17, playlistMessage).a();
        // The fourth argument is true only when the b.a value differs between the old and new
        // playback info and the old info's timeline p() check is false.
        player.s0(newPlaybackInfo, 0, 1, !player.g0.b.a.equals(newPlaybackInfo.b.a) && !player.g0.a.p(), 4,
                player.f0(newPlaybackInfo), -1, false);
        player.c();
        player.e();
        // The player must be stored in the holder before the next line, because setPlayer reads it
        // back from playerHolder.
        holder.player = player;
        playerView.setPlayer(playerHolder.player);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The view is detached before the player is released, so it no longer refers to a player
        // that is being torn down.
        playerView.setPlayer(null);
        PlayerHolder holder = playerHolder;
        s_2 currentPlayer = holder.player;
        // Skipped when onCreate never stored a player or a release already cleared it.
        if (currentPlayer != null) {
            // Release the player and its resources
            y0_2 player = (y0_2) currentPlayer;
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [ExoPlayerLib/2.19.1] [")
                    .append(w0_2.e).append("] [");
            HashSet<String> registeredModules = h1_2.a;
            String modules;
            // h1_2.b is read under the h1_2 class lock so the log line takes one consistent value.
            synchronized (h1_2.class) {
                modules = h1_2.b;
            }
            b8.u_2.e("ExoPlayerImpl", builder.append(modules).append("]").toString());
            player.u0();
            // w0_2.a is the same value read into sdkInt in onCreate; the AudioTrack is released
            // here only when it is below 21.
            if (w0_2.a < 21) {
                AudioTrack audioTrack = player.O;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.O = null;
                }
            }
            player.z.a();
            player.B.getClass();
            player.C.getClass();
            c6.f_2 audioFocusManager = player.A;
            audioFocusManager.c = null;
            audioFocusManager.a();
            // Message 10 is sent to the listeners only when player.k.y() returns false, before the
            // listener set l is handled by c().
            if (!player.k.y()) {
                player.l.d(10, new androidx.fragment.app.n_2());
            }
            player.l.c();
            player.i.e();
            player.t.b(player.r);
            w2_2 playbackInfo = player.g0;
            // When the o flag is set, playback info is first replaced by its a() form before being
            // moved to state 1.
            if (playbackInfo.o) {
                player.g0 = playbackInfo.a();
            }
            w2_2 idleInfo = player.g0.f(1);
            player.g0 = idleInfo;
            w2_2 resetInfo = idleInfo.b(idleInfo.b);
            player.g0 = resetInfo;
            // Copies r into p and zeroes q after the reset, so the stored playback info ends in
            // state 1.
            resetInfo.p = resetInfo.r;
            player.g0.q = 0L;
            player.r.release();
            player.h.c();
            player.m0();
            // The surface is released and the field cleared, so it is not released a second time.
            Surface surface = player.Q;
            if (surface != null) {
                surface.release();
                player.Q = null;
            }
            player.b0 = n7.c_2.d;
            // Clearing the holder is what makes the null check above skip a second release.
            holder.player = null;
        }
    }
}
