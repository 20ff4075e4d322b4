/*
 * Wraps one concrete Player at a time, picked by walking an ordered list of names, and passes
 * playback calls through to it. The constructor and load() rewind to the first name and build a
 * new player. An error event from the wrapped player makes handleStatusEvent build the next name's
 * player and move the status subscription to it. It also reloads the new player if the error came
 * after preparing but before play start. Most calls go through playerHolder(), an Optional over
 * the field, so with no player setters do nothing and many getters return 0, false, "" or null.
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.exceptions.PlaybackException;
import com.telvovia.stbemu.playback.AudioTrack;
import com.telvovia.stbemu.playback.BasePlayer;
import com.telvovia.stbemu.playback.Player;
import com.telvovia.stbemu.playback.PlayerConfig;
import com.telvovia.stbemu.playback.PlayerFactory;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.util.logging.Logger;
import com.vasilchmax.R;

public class AutoPlayer extends BasePlayer {
    /**
     * Package-private so SurfaceCallback, in the same package, logs through the same logger.
     */
    static final Logger LOG = Logger.getLogger(AutoPlayer.class);

    /**
     * Names tried in order. playerIndex points into this array: the first player comes from entry
     * 0, and each error switch moves one entry on.
     */
    private static String[] playerNames;
    private Player player;
    /**
     * Subscription to the wrapped player's status stream. It is set in updateStatusSubscription
     * and cancelled on an error switch and in destroy().
     */
    private rx.Subscription statusSubscription = null;
    /**
     * -1 means no entry chosen yet. nextPlayer increments before reading, so the first call reads
     * entry 0.
     */
    private int playerIndex = -1;
    /**
     * Set by a preparing event (type 13) and cleared by a play-start event (type 8). An error
     * switch reloads the new player only while this is true.
     */
    private boolean needRestartChannel = false;

    static {
        playerNames = new String[]{"exo", "ijk", "internal"};
    }

    /**
     * Field initializers, including surfaceCallback, have already run here. The body then builds
     * the entry-0 player and subscribes to its events.
     */
    public AutoPlayer() {

        LOG.debug("Creating auto player");
        resetPlayerOrder();
    }

    @Override
    public rx.subjects.PublishSubject<PlayerEvent> getStatusSubject() {
        return super.statusSubject;
    }

    /**
     * The display name comes from a string resource, not from playerNames.
     */
    public static String getPlayerName() {
        return DeviceUtils.getString(R.string.auto_player_name);
    }

    /**
     * Moves playerIndex on by one and takes the name at the new index. With three names, indexes
     * 0, 1 and 2 give the entries in order. Index 3 leaves findFirst empty, and the name then
     * comes from the FirstPlayerSupplier built for this instance. The current player, possibly
     * null, goes to the factory along with the type looked up for the name.
     */
    private Player nextPlayer() {
        LOG.debug("nextPlayer()");
        playerIndex++;

        final String name = (String) com.annimon.stream.Stream.of(playerNames).skip(playerIndex).findFirst()
                .map(SelectionLogger.getInstance())
                .orElseGet(FirstPlayerSupplier.create(this));
        final PlayerFactory factory = PlayerFactory.getInstance();
        return factory.createPlayer(player, PlayerFactory.getPlayerType(name));
    }

    static String logSelection(String s) {
        LOG.debug("AUTO PLAYER: selected " + s);
        return s;
    }

    // Restarts the player order from the first entry
    final String resetOrder() {
        // With -1, the next nextPlayer call reads entry 0 again. This method sends event type 6
        // and then returns entry 0's name itself.
        playerIndex = -1;
        sendEvent(6);
        return playerNames[0];
    }

    /**
     * Rewinds to entry 0 and builds a new player. The factory gets the previous player, if any, as
     * its first argument. Used by the constructor and by load().
     */
    private void resetPlayerOrder() {
        LOG.debug("resetPlayerOrder()");
        playerIndex = -1;
        this.player = nextPlayer();

        updateStatusSubscription();
    }

    /**
     * Values from the wrapped player's status stream go to StatusEventForwarder with this
     * instance. Errors and completion are relayed to the factory's event subject. The subscription
     * is stored for the error switch and destroy(), and is also given to the factory. With no
     * player nothing is subscribed and statusSubscription keeps its old value.
     */
    private void updateStatusSubscription() {
        LOG.debug("updateStatusSubscription()");
        if (player != null) {
            final PlayerFactory factory = PlayerFactory.getInstance();
            final rx.subjects.PublishSubject<PlayerEvent> origin = factory.getEventSubject();
            rx.Subscription subscription = player.getStatusSubject().subscribe(
                    StatusEventForwarder.create(this, origin),
                    ErrorForwarder.create(origin),
                    CompletionForwarder.create(origin)
            );
            statusSubscription = subscription;
            factory.addSubscription(subscription);
        }
    }


    /**
     * Every event is passed to subject at the end, handled errors included. Example: preparing
     * (13) and then an error (6) leaves the flag true, so the next player is built and reloaded.
     * If play start (8) arrives before the error, the next player is built but not reloaded.
     */
    void handleStatusEvent(rx.subjects.PublishSubject subject, final PlayerEvent ev) {
        switch (ev.getType()) {
            case 13: {
                LOG.debug("EVENT_PREPARING: needRestartChannel: true");
                this.needRestartChannel = true;
                break;
            }
            case 8: {
                LOG.debug("EVENT_PLAY_START: needRestartChannel: false");
                this.needRestartChannel = false;
                break;
            }
            case 6: {
                LOG.debug("Got error on player " + player + ". Switching to the next one.");
                // Cancelled before player is replaced, so the failing player's later events stop
                // reaching this handler.
                this.statusSubscription.unsubscribe();
                // The error still reaches subject below, but now carries the handled flag.
                ev.setHandled(true);
                player = nextPlayer();
                updateStatusSubscription();
                restartChannel();
                break;
            }
            default:
                break;
        }

        subject.onNext(ev);
    }

    /**
     * Reloads the newly chosen player only while needRestartChannel is true. A PlaybackException
     * from reload is printed and not rethrown, so handleStatusEvent still forwards the event
     * afterwards.
     */
    private void restartChannel() {
        if (needRestartChannel) {
            try {
                LOG.debug("Restarting channel");
                if (player != null) {
                    player.reload();
                }
            } catch (PlaybackException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stop() throws PlaybackException {
        // Uses the field directly and lets PlaybackException reach the caller. With no player this
        // does nothing; reload() below works the same way.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void reload() throws PlaybackException {
        if (player != null) {
            player.reload();
        }
    }

    @Override
    public void onResume() {
        // The base class resume runs first, then the wrapped player's.
        super.onResume();
        playerHolder().ifPresent(ResumeConsumer.getInstance());
    }

    @Override
    public void onPause() {
        playerHolder().ifPresent(OnPauseAction.getInstance());
    }

    /**
     * Static helpers like this give the small action classes one call into Player. For example,
     * SetCropAction passes its four stored values plus the player to setPlayerCrop.
     */
    static void seekPlayer(long position, Player player) {
        player.seekTo(position);
    }

    @Override
    public void seekTo(final long position) {
        playerHolder().ifPresent(SeekToAction.create(position));
    }

    @Override
    public long getCurrentPosition() {
        // Getters map the Optional through a shared query object and fall back to a fixed value
        // when there is no player. That value is 0 here, false for the boolean getters, "" for the
        // URL and null for the surface view.
        return (Long) playerHolder().map(PositionFunction.getInstance()).orElse(0L);
    }

    @Override
    public long getDuration() {
        return (Long) playerHolder().map(DurationQuery.getInstance()).orElse(0L);
    }

    @Override
    public boolean isPlaying() {
        return (Boolean) playerHolder().map(IsPlayingMapper.getInstance()).orElse(false);
    }

    @Override
    public int getBufferPercent() {
        return (Integer) playerHolder().map(BufferPercentQuery.getInstance()).orElse(0);
    }

    static void setPlayerSurface(Surface surface, Activity host, Player player) {
        player.setSurface(surface, host);
    }

    @Override
    public void setSurface(Surface surface, Activity host) {
        playerHolder().ifPresent(SetSurfaceAction.create(surface, host));
    }

    @Override
    public void pause() {
        playerHolder().ifPresent(PausePlaybackAction.getInstance());
    }

    @Override
    public void start() {
        playerHolder().ifPresent(StartAction.getInstance());
    }

    @Override
    public void reset() {
        playerHolder().ifPresent(ReleasePlayerAction.create(this));
    }

    /**
     * Resets the wrapped player and drops the reference. After that, every playerHolder call is a
     * no-op or returns its fallback, and isActive and getTimeShift give false and 0, until load()
     * builds a player again.
     */
    void releasePlayer(Player player) {
        player.reset();
        this.player = null;
    }

    @Override
    public void clearBuffers() {
        playerHolder().ifPresent(ClearBuffersConsumer.getInstance());
    }

    @Override
    public int getMaxVolume() {
        return (Integer) playerHolder().map(MaxVolumeMapper.getInstance()).orElse(0);
    }

    @Override
    public void prepare() {
        playerHolder().ifPresent(PreparedConsumer.create(this));
    }

    static void onPrepared(AutoPlayer owner, Player player) {
        player.prepare();
    }

    static void setPlayerAudioTrack(int audioTrack, Player player) {
        player.setAudioTrack(audioTrack);
    }

    @Override
    public void setAudioTrack(int audioTrack) {
        playerHolder().ifPresent(SetAudioTrackAction.create(audioTrack));
    }

    @Override
    public int getAudioTrack() {
        return (Integer) playerHolder().map(AudioTrackQuery.getInstance()).orElse(0);
    }

    @Override
    public int getSubtitleTrack() {
        return (Integer) playerHolder().map(SubtitleTrackQuery.getInstance()).orElse(0);
    }

    static void setPlayerSubtitleTrack(int subtitleTrack, Player player) {
        player.setSubtitleTrack(subtitleTrack);
    }

    @Override
    public void setSubtitleTrack(int subtitleTrack) {
        playerHolder().ifPresent(SetSubtitleTrackAction.create(subtitleTrack));
    }

    static void setPlayerVideoTrack(int videoTrack, Player player) {
        player.setVideoTrack(videoTrack);
    }

    @Override
    public void setVideoTrack(int videoTrack) {
        playerHolder().ifPresent(SetVideoTrackAction.create(videoTrack));
    }

    static void setPlayerBufferSize(int bufferSize, Player player) {
        player.setBufferSize(bufferSize);
    }

    @Override
    public void setBufferSize(int bufferSize) {
        playerHolder().ifPresent(SetBufferSizeAction.create(bufferSize));
    }

    @Override
    public long getBufferedPosition() {
        return (Long) playerHolder().map(BufferedPositionQuery.getInstance()).orElse(0L);
    }

    @Override
    public long getBufferedDuration() {
        return (Long) playerHolder().map(BufferedDurationQuery.getInstance()).orElse(0L);
    }

    static void setPlayerDataSource(String url, Player player) {
        player.setDataSource(url);
    }

    @Override
    public void setDataSource(String url) {
        playerHolder().ifPresent(SetDataSourceAction.create(url));
    }

    @Override
    public void destroy() {
        LOG.info("deinit");
        // Base teardown runs first. Cancelling the subscription then stops relaying the wrapped
        // player's events before it is handed to the deinit action.
        super.destroy();

        if (statusSubscription != null) {
            statusSubscription.unsubscribe();
        }

        playerHolder().ifPresent(DeinitAction.getInstance());
    }

    static void deinitPlayer(Player player) {
        player.onResume();
        player.destroy();
    }

    @Override
    public PlayerConfig getConfig() {
        // With no player the config comes from a fallback supplier rather than a fixed value;
        // getActivity and the track getters work the same way.
        return (PlayerConfig) playerHolder().map(ConfigQuery.getInstance()).orElseGet(ConfigFallbackSupplier.getInstance());
    }

    static void setPlayerConfig(PlayerConfig config, Player player) {
        player.setConfig(config);
    }

    @Override
    public void setConfig(PlayerConfig config) {
        playerHolder().ifPresent(SetConfigAction.create(config));
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) playerHolder().map(SurfaceViewQuery.getInstance()).orElse(null);
    }

    @Override
    public String getUrl() {
        return (String) playerHolder().map(UrlQuery.getInstance()).orElse("");
    }

    @Override
    public boolean isPrepared() {
        return (Boolean) playerHolder().map(PreparedQuery.getInstance()).orElse(false);
    }

    @Override
    public void load(PlayerConfig config) {
        // Each load rewinds to entry 0 and builds a fresh player before the config reaches it, so
        // a name skipped after an earlier error is tried again.
        resetPlayerOrder();
        playerHolder().ifPresent(LoadConfigAction.create(config));
    }

    static void loadPlayer(PlayerConfig config, Player player) {
        player.load(config);
    }

    static Boolean setPlayerOption(String name, boolean isNum, String val, Player player) {
        return player.setOption(name, isNum, val);
    }

    @Override
    public boolean setOption(String name, boolean isNum, String val) {
        return (Boolean) playerHolder().map(SetOptionFunction.create(name, isNum, val)).orElse(false);
    }

    @Override
    public boolean isFullScreen() {
        // The query runs twice per call: once to build the log message and once for the returned
        // value.
        LOG.debug("isFullScreen() -> " + playerHolder() + " => " + playerHolder().map(FullScreenQuery.getInstance()).orElse(false));
        return (Boolean) playerHolder().map(FullScreenQuery.getInstance()).orElse(false);
    }

    static void setPlayerFullScreen(boolean fullScreen, Player player) {
        player.setFullScreen(fullScreen);
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        playerHolder().ifPresent(SetFullScreenAction.create(fullScreen));
    }

    static void setPlayerViewport(int x, int y, int width, int height, Player player) {
        player.setViewport(x, y, width, height);
    }

    @Override
    public void setViewport(int x, int y, int width, int height) {
        playerHolder().ifPresent(SetViewportAction.create(x, y, width, height));
    }

    static void setPlayerCrop(int x, int y, int width, int height, Player player) {
        player.setCrop(x, y, width, height);
    }

    @Override
    public void setCrop(int x, int y, int width, int height) {
        playerHolder().ifPresent(SetCropAction.create(x, y, width, height));
    }

    @Override
    public void play() {
        playerHolder().ifPresent(PlayAction.getInstance());
    }

    @Override
    public void resume() {
        // PauseAction calls resume() on the wrapped player, so this resumes rather than pauses.
        playerHolder().ifPresent(PauseAction.getInstance());
    }

    @Override
    public boolean isActive() {
        // Reads the field directly instead of through playerHolder; false when there is no player.
        return player != null
                && player.isActive();
    }

    static void setPlayerMuted(boolean mute, Player player) {
        player.setMuted(mute);
    }

    @Override
    public void setMuted(boolean mute) {
        playerHolder().ifPresent(SetMutedAction.create(mute));
    }

    static void setPlayerVolume(int volume, Player player) {
        player.setVolume(volume);
    }

    @Override
    public void setVolume(int volume) {
        playerHolder().ifPresent(SetVolumeAction.create(volume));
    }

    static void setPlayerSpeed(int speed, Player player) {
        player.setSpeed(speed);
    }

    @Override
    public void setSpeed(int speed) {
        playerHolder().ifPresent(SetSpeedAction.create(speed));
    }

    @Override
    public long getTimeShift() {
        return player != null ? player.getTimeShift() : 0;
    }

    static void setPlayerLongOption(String key, long value, Player player) {
        player.setLongOption(key, value);
    }

    @Override
    public void setLongOption(String key, long value) {
        playerHolder().ifPresent(SetLongOptionAction.create(key, value));
    }

    @Override
    public Activity getActivity() {
        return (Activity) playerHolder().map(ActivityQuery.getInstance()).orElseGet(ActivityFallbackSupplier.getInstance());
    }

    @Override
    public rx.Observable<AudioTrack> getAudioTracks() {
        return (rx.Observable) playerHolder().map(AudioTracksQuery.getInstance()).orElseGet(AudioTracksFallbackSupplier.getInstance());
    }

    /**
     * Tracks from the wrapped player pass through the AudioTrackFunction filter before reaching
     * the caller; subtitle tracks use SubtitleTrackFunction the same way.
     */
    static rx.Observable playerAudioTracks(Player player) {
        return player.getAudioTracks().filter(AudioTrackFunction.getInstance());
    }

    @Override
    public AudioTrack getCurrentAudioTrack() {
        return (AudioTrack) playerHolder().map(CurrentAudioTrackQuery.getInstance())
                .orElseGet(CurrentAudioTrackFallbackSupplier.getInstance());
    }

    @Override
    public rx.Observable<AudioTrack> getSubtitleTracks() {
        return (rx.Observable) playerHolder().map(SubtitleTracksQuery.getInstance())
                .orElseGet(SubtitleTracksFallbackSupplier.getInstance());
    }

    static rx.Observable playerSubtitleTracks(Player player) {
        return player.getSubtitleTracks().filter(SubtitleTrackFunction.getInstance());
    }

    @Override
    public AudioTrack getCurrentSubtitleTrack() {
        return (AudioTrack) playerHolder().map(CurrentSubtitleTrackQuery.getInstance())
                .orElseGet(CurrentSubtitleTrackFallbackSupplier.getInstance());
    }

    /**
     * Wraps the field's value at each call, so an action reaches whichever player is current at
     * that moment, including one swapped in after an error. SurfaceCallback reads the player this
     * way too.
     */
    final com.annimon.stream.Optional<Player> playerHolder() {
        return com.annimon.stream.Optional.ofNullable(player);
    }

    /**
     * surfaceCallback reaches the current player through playerHolder when its surface events
     * fire.
     */
    void addSurfaceCallback(SurfaceHolder holder) {
        holder.addCallback(surfaceCallback);
    }

    @Override
    protected void onSurfaceCreated(SurfaceHolder holder) {
        // A null holder is skipped; otherwise the action is built with this instance. The other
        // three surface hooks follow the same pattern.
        com.annimon.stream.Optional.ofNullable(holder).ifPresent(AddSurfaceCallbackAction.create(this));
    }

    void addSubtitlesCallback(SurfaceHolder holder) {
        holder.addCallback(subtitlesSurfaceCallback);
    }

    @Override
    protected void onSurfaceChanged(SurfaceHolder holder) {
        com.annimon.stream.Optional.ofNullable(holder).ifPresent(AddSubtitlesCallbackAction.create(this));
    }

    void removeSurfaceCallback(SurfaceHolder holder) {
        holder.removeCallback(surfaceCallback);
    }

    @Override
    protected void onSurfaceDestroyed(SurfaceHolder holder) {
        com.annimon.stream.Optional.ofNullable(holder).ifPresent(RemoveSurfaceCallbackAction.create(this));
    }

    void removeSubtitlesCallback(SurfaceHolder holder) {
        holder.removeCallback(subtitlesSurfaceCallback);
    }

    @Override
    protected void onSurfaceTeardown(SurfaceHolder holder) {
        com.annimon.stream.Optional.ofNullable(holder).ifPresent(RemoveSubtitlesCallbackAction.create(this));
    }

    @Override
    public void setAspectRatio(int aspectRatior) {
        LOG.debug("setAspectRatio(" + aspectRatior + ")");

        playerHolder().ifPresent(SetAspectRatioAction.create(aspectRatior));
    }

    static void setPlayerAspectRatio(int aspectRatio, Player player) {
        player.setAspectRatio(aspectRatio);
    }

    /**
     * Built with this during field initialization, before the constructor body creates the first
     * player. It looks the player up at each event, so it sees later swaps.
     */
    protected final SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    /**
     * Only logs subtitle-surface events and the reported pixel format; no player is touched.
     */
    private final SurfaceHolder.Callback subtitlesSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            try {
                LOG.debug("mSubtitlesSurfaceCallback::surfaceChanged");
                // Format is compared only to pick a log message. Any value other than the three
                // constants logs "other/unknown".
                if (format == PixelFormat.RGBX_8888)
                    LOG.debug("Pixel format is RGBX_8888");
                else if (format == PixelFormat.RGB_565)
                    LOG.debug("Pixel format is RGB_565");
                else if (format == ImageFormat.YV12)
                    LOG.debug("Pixel format is YV12");
                else
                    LOG.debug("Pixel format is other/unknown");
                LOG.debug("surface changed: " + holder.getSurface());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LOG.debug("mSubtitlesSurfaceCallback::surfaceCreated");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            try {
                LOG.debug("mSubtitlesSurfaceCallback::surfaceDestroyed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
