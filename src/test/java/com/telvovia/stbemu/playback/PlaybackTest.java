/*
 * Drives the player backends through PlayerFactory under Robolectric: the "auto" player that falls
 * back between backends, the internal MediaPlayer-based player, and the ijk player. Robolectric's
 * ShadowMediaPlayer supplies media info for each URL and lets a test fire errors on the newest
 * player, which a create listener keeps in current. Events are gathered two ways: from the
 * factory-wide event subject into events, and from one player's own status subject through record.
 * types turns either list into a string of event type numbers for comparison. Tests that open real
 * files use await, which sleeps and runs the main looper until the expected tail appears.
 */
package com.telvovia.stbemu.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.Singletons;
import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.exceptions.PlaybackException;
import com.vasilchmax.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Filled from the factory's event subject subscribed in setUp, so it collects events from
     * every player the factory creates.
     */
    private final List<PlayerEvent> events = new ArrayList<>();
    /** The newest MediaPlayer's shadow: the one the internal player uses now. */
    private ShadowMediaPlayer current;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        // The players read their messages through the screen the app shows.
        Field screen = App.class.getDeclaredField("currentActivity");
        screen.setAccessible(true);
        screen.set(App.getApp(), Robolectric.buildActivity(AppCompatActivity.class).get());
        // Each new MediaPlayer replaces current, so an injected error reaches the player created
        // last.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> current = shadow);
        // Errors and completion of the subject are ignored, so a failing stream does not end the
        // subscription with a throw.
        PlayerFactory.getInstance().getEventSubject().subscribe(events::add, e -> { }, () -> { });
    }

    /** Robolectric's MediaPlayer knows the URL: 5 s long, prepared after the delay (never when -1). */
    private static PlayerConfig config(String url, int preparationDelay) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, preparationDelay));
        PlayerConfig config = new PlayerConfig();
        config.url = url;
        return config;
    }

    private static List<PlayerEvent> record(Player player) {
        List<PlayerEvent> list = new ArrayList<>();
        // Only this player's own status subject is recorded, unlike the factory-wide events list.
        player.getStatusSubject().subscribe(list::add, e -> { }, () -> { });
        return list;
    }

    /** The event types in order, "h" marking a handled one. */
    private static String types(List<PlayerEvent> list) {
        StringBuilder s = new StringBuilder();
        // Example: a handled type 6 event followed by a type 8 event gives "6h 8".
        for (PlayerEvent e : list) s.append(e.getType()).append(e.isHandled() ? "h " : " ");
        return s.toString().trim();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the native stand-in's open to finish and its callback to run. */
    private void await(String tail) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, after which the caller's assertion
        // reports any mismatch.
        for (int i = 0; i < 500 && !types(events).endsWith(tail); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static boolean logged(String text) {
        // Any log message containing the text counts, whatever its tag or level.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void autoPlayerPlaysOnTheFirstBackendAndForwardsToIt() {
        Player auto = PlayerFactory.getInstance().createPlayer(null, PlayerFactory.getPlayerType("auto"));
        // A delay of 0 makes the shadow prepare at once; idle then delivers events 13 and 8, and
        // the player is playing.
        auto.load(config("good.ts", 0));
        idle();
        assertEquals("13 8", types(events));
        assertTrue(auto.isPlaying());
        // The duration is the 5000 ms registered in config.
        assertEquals(5000, auto.getDuration());
        // The seek completes on the looper and adds a type 9 event.
        auto.seekTo(1200);
        idle();
        assertEquals(1200, auto.getCurrentPosition());
        assertEquals("13 8 9", types(events));
        auto.reset();
        assertFalse(auto.isFullScreen());
    }

    @Test
    public void anErrorBeforePlayStartReloadsTheNextBackendAndTheOrderStartsAgain() throws Exception {
        Player auto = PlayerFactory.getInstance().createPlayer(null, PlayerFactory.getPlayerType("auto"));
        List<PlayerEvent> own = record(auto);
        // The internal player never prepares the file; the ijk player opens it.
        auto.load(config(File.createTempFile("media", ".ts").getPath(), -1));
        // The error hits the internal player before play starts. Auto handles it, marked "h", and
        // loads the ijk backend, which opens the temp file, so events shows two loads (13), the
        // handled error and then 8.
        current.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        await("8");
        assertEquals("13 13 6h 8", types(events));
        assertTrue(auto.isPlaying());

        // No backend opens this: exo (the internal player), ijk, internal, then exo again.
        events.clear();
        auto.load(config("/missing/media.ts", -1));
        current.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        // Waiting for "6h 13 6h" lets the ijk failure and the next backend's load finish before
        // the next error is injected.
        await("6h 13 6h");
        // While the auto player still has a backend left to try, errors stay on the factory
        // subject and nothing reaches the player's own status subject.
        assertEquals("", types(own));
        // This error fails the last backend in the order; only now does a single unhandled 6 reach
        // the auto player's own subject.
        current.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals("13 13 6h 13 6h 13 6h", types(events));
        assertEquals("6", types(own));
    }

    @Test
    public void androidMediaPlayerMapsErrorsInfoAndCompletionAndRefusesAnEmptyUrl() {
        AndroidMediaPlayer player = (AndroidMediaPlayer) PlayerFactory.getInstance().createPlayer(null, PlayerFactory.getPlayerType("internal"));
        List<PlayerEvent> ev = record(player);
        player.setConfig(config("slow.ts", -1));
        // With delay -1 the file never prepares, yet prepare already holds the wake lock, and
        // pause followed by play leaves it held.
        player.prepare();
        assertTrue(player.wakeLock.isHeld());
        player.pause();
        player.play();
        assertTrue(player.wakeLock.isHeld());
        MediaPlayer mp = new MediaPlayer();
        int[][] errors = {{MediaPlayer.MEDIA_ERROR_IO, R.string.MEDIA_ERROR_IO},
                {MediaPlayer.MEDIA_ERROR_MALFORMED, R.string.MEDIA_ERROR_MALFORMED},
                {MediaPlayer.MEDIA_ERROR_SERVER_DIED, R.string.MEDIA_ERROR_SERVER_DIED},
                {MediaPlayer.MEDIA_ERROR_TIMED_OUT, R.string.MEDIA_ERROR_TIMED_OUT},
                {MediaPlayer.MEDIA_ERROR_UNKNOWN, R.string.MEDIA_ERROR_UNKNOWN},
                {MediaPlayer.MEDIA_ERROR_UNSUPPORTED, R.string.MEDIA_ERROR_UNSUPPORTED},
                {MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK, R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK}};
        // Each case clears the log, then checks that handleError returns true and logs the string
        // resource for that code.
        for (int[] error : errors) {
            ShadowLog.clear();
            assertTrue(player.handleError(mp, error[0], 0));
            assertTrue(logged(App.getApp().getString(error[1])));
        }
        player.handleInfo(mp, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        player.handleCompletion(mp);
        // After the first two events, each of the seven errors adds one type 6 event; buffering
        // start adds 11 and completion adds 1.
        assertEquals("13 4 6 6 6 6 6 6 6 11 1", types(ev));

        // A config with no URL makes both prepare and play throw PlaybackException.
        player.setConfig(new PlayerConfig());
        assertThrows(PlaybackException.class, player::prepare);
        assertThrows(PlaybackException.class, player::play);
    }

    /**
     * Replaces getTrackInfo with a fixed list of four tracks: video, audio, timed text, audio.
     */
    @Implements(MediaPlayer.class)
    public static class TrackShadow extends ShadowMediaPlayer {
        @Implementation
        protected MediaPlayer.TrackInfo[] getTrackInfo() throws ReflectiveOperationException {
            // The (int, MediaFormat) constructor is reached by reflection with setAccessible, and
            // each track gets an empty MediaFormat.
            Constructor<MediaPlayer.TrackInfo> track = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
            track.setAccessible(true);
            MediaFormat format = new MediaFormat();
            return new MediaPlayer.TrackInfo[]{track.newInstance(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, format),
                    track.newInstance(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, format),
                    track.newInstance(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, format),
                    track.newInstance(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, format)};
        }
    }

    @Test
    @Config(shadows = TrackShadow.class)
    public void androidMediaPlayerNumbersAudioTracksByTheirPlaceInTheTrackList() {
        Player player = PlayerFactory.getInstance().createPlayer(null, PlayerFactory.getPlayerType("internal"));
        List<Integer> ids = new ArrayList<>();
        player.getAudioTracks().subscribe(track -> ids.add(track.id));
        // Audio ids are indices in the full track list: the audio tracks sit at indices 1 and 3,
        // so the ids are 1 and 3, not 0 and 1.
        assertEquals(List.of(1, 3), ids);
    }

    @Test
    public void ijkPlayerMapsInfoAndErrorCodesAndTakesTheLargerDuration() throws Exception {
        IjkPlayer player = (IjkPlayer) PlayerFactory.getInstance().createPlayer(null, PlayerFactory.getPlayerType("ijk"));
        List<PlayerEvent> ev = record(player);
        IjkMediaPlayer mp = new IjkMediaPlayer();
        // Info codes 100, 701 and 802 give events 6, 11 and 4 in that order, and each call returns
        // true.
        for (int info : new int[]{100, 701, 802}) assertTrue(player.onInfo(mp, info, 0));
        int[] codes = {-1010, -1007, -1004, -110};
        String[] names = {"UNSUPPORTED", "MALFORMED", "IO", "TIMED_OUT"};
        for (int i = 0; i < codes.length; i++) {
            ShadowLog.clear();
            // Each negative code is logged under its MEDIA_ERROR name and adds one type 6 event.
            assertTrue(player.onError(mp, codes[i], 0));
            assertTrue(logged("Video error: MEDIA_ERROR_" + names[i] + ","));
        }
        assertEquals("6 11 4 6 6 6 6", types(ev));

        // The test needs the media info of the IjkMediaPlayer held by IjkPlayer, so it reads the
        // field player by reflection.
        Field nativePlayer = IjkPlayer.class.getDeclaredField("player");
        nativePlayer.setAccessible(true);
        ((IjkMediaPlayer) nativePlayer.get(player)).getMediaInfo().mMeta.mDurationUS = 120_000_000L;
        assertEquals(120000, player.getDuration());
    }
}
