// Stand-in for ExoPlayer's leanback extension (extension-leanback 2.19, not served here): a leanback PlayerAdapter over an ExoPlayer Player.
package com.google.android.exoplayer2.ext.leanback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;

/** Drives a leanback playback glue from an ExoPlayer {@link Player}. */
public final class LeanbackPlayerAdapter extends PlayerAdapter implements Runnable {

  private final Player player;
  private final Handler handler;
  private final PlayerListener playerListener;
  private final int updatePeriodMs;

  private boolean lastNotifiedPreparedState;

  /**
   * @param context The current context (activity); not needed here.
   * @param player The player being used.
   * @param updatePeriodMs The delay between player control updates, in milliseconds.
   */
  public LeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs) {
    this.player = player;
    this.updatePeriodMs = updatePeriodMs;
    Looper looper = Looper.myLooper();
    handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    playerListener = new PlayerListener();
  }

  @Override
  public void onAttachedToHost(PlaybackGlueHost host) {
    // Only registers the listener in this stub; ExoPlayer's adapter also gives a
    // SurfaceHolderGlueHost its surface callback and reports the player's current state at once.
    player.addListener(playerListener);
  }

  @Override
  public void onDetachedFromHost() {
    player.removeListener(playerListener);
    handler.removeCallbacks(this);
    lastNotifiedPreparedState = false;
    Callback callback = getCallback();
    callback.onBufferingStateChanged(this, false);
    callback.onPlayStateChanged(this);
    callback.onPreparedStateChanged(this);
  }

  @Override
  public void setProgressUpdatingEnabled(boolean enabled) {
    handler.removeCallbacks(this);
    if (enabled) {
      handler.post(this);
    }
  }

  @Override
  public boolean isPlaying() {
    int playbackState = player.getPlaybackState();
    return playbackState != Player.STATE_IDLE
        && playbackState != Player.STATE_ENDED
        && player.getPlayWhenReady();
  }

  @Override
  public long getDuration() {
    long durationMs = player.getDuration();
    return durationMs == C.TIME_UNSET ? -1 : durationMs;
  }

  @Override
  public long getCurrentPosition() {
    return player.getPlaybackState() == Player.STATE_IDLE ? -1 : player.getCurrentPosition();
  }

  @Override
  public long getBufferedPosition() {
    return player.getBufferedPosition();
  }

  @Override
  public void play() {
    if (player.getPlaybackState() == Player.STATE_IDLE) {
      player.prepare();
    } else if (player.getPlaybackState() == Player.STATE_ENDED) {
      player.seekToDefaultPosition(player.getCurrentMediaItemIndex());
    }
    player.play();
    getCallback().onPlayStateChanged(this);
  }

  @Override
  public void pause() {
    player.pause();
    getCallback().onPlayStateChanged(this);
  }

  @Override
  public void seekTo(long positionMs) {
    player.seekTo(player.getCurrentMediaItemIndex(), positionMs);
  }

  @Override
  public boolean isPrepared() {
    return player.getPlaybackState() != Player.STATE_IDLE;
  }

  /** The progress update loop: reports the positions every updatePeriodMs. */
  @Override
  public void run() {
    Callback callback = getCallback();
    callback.onCurrentPositionChanged(this);
    callback.onBufferedPositionChanged(this);
    handler.postDelayed(this, updatePeriodMs);
  }

  private void notifyStateChanged() {
    int playbackState = player.getPlaybackState();
    Callback callback = getCallback();
    boolean isPrepared = isPrepared();
    if (lastNotifiedPreparedState != isPrepared) {
      lastNotifiedPreparedState = isPrepared;
      callback.onPreparedStateChanged(this);
    }
    callback.onPlayStateChanged(this);
    callback.onBufferingStateChanged(this, playbackState == Player.STATE_BUFFERING);
    if (playbackState == Player.STATE_ENDED) {
      callback.onPlayCompleted(this);
    }
  }

  private final class PlayerListener implements Player.Listener {

    @Override
    public void onPlaybackStateChanged(int playbackState) {
      notifyStateChanged();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      notifyStateChanged();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
      getCallback().onError(LeanbackPlayerAdapter.this, error.errorCode, error.getMessage());
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
      Callback callback = getCallback();
      callback.onDurationChanged(LeanbackPlayerAdapter.this);
      callback.onCurrentPositionChanged(LeanbackPlayerAdapter.this);
      callback.onBufferedPositionChanged(LeanbackPlayerAdapter.this);
    }

    @Override
    public void onPositionDiscontinuity(
        Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      Callback callback = getCallback();
      callback.onCurrentPositionChanged(LeanbackPlayerAdapter.this);
      callback.onBufferedPositionChanged(LeanbackPlayerAdapter.this);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
      int scaledWidth = Math.round(videoSize.width * videoSize.pixelWidthHeightRatio);
      getCallback().onVideoSizeChanged(LeanbackPlayerAdapter.this, scaledWidth, videoSize.height);
    }
  }
}
