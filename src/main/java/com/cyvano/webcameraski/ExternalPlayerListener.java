/*
 * Acts as a player listener that forwards every callback to the view's media controller, or to the
 * library's default listener, while adding its own side effects. On prepared it shows the view's
 * container, and it hides the container on error, release and lazy-load error. It also notifies
 * three optional callbacks set by the view manager. The forwarding target is looked up on every
 * callback from the VideoInfo through PlayerManager, so it follows whichever controller the view
 * has at that moment.
 */
package com.cyvano.webcameraski;

import android.content.Context;
import android.view.View;

import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerListener;
import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoInfo;
import tcking.github.com.giraffeplayer2.VideoView;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class ExternalPlayerListener implements PlayerListener {

  private static final String TAG = "ExternalPlayerListener";
  private VideoInfo videoInfo;
  private Context context;

  private OnErrorListener onErrorListener;
  private OnPreparedListener onPreparedListener;
  private OnPreparingListener onPreparingListener;

  interface OnErrorListener {
    void onError(int what, int extra);
  }

  interface OnPreparedListener {
    void onPrepared();
  }

  interface OnPreparingListener {
    void onPreparing();
  }

  public ExternalPlayerListener(VideoInfo videoInfo, Context context) {
    this.videoInfo = videoInfo;
    this.context = context;
  }

  /**
   * Falls back to DefaultPlayerListener.INSTANCE when no view is registered for the VideoInfo or
   * the view has no media controller.
   */
  private PlayerListener listener() {
    VideoView videoView = PlayerManager.getInstance().getVideoView(videoInfo);
    if (videoView != null && videoView.getMediaController() != null) {
      return videoView.getMediaController();
    }
    return DefaultPlayerListener.INSTANCE;
  }

  /**
   * The order is: JavaScript callback, then the container is made visible, then the delegate.
   * Unlike listener(), this assumes a view is registered for videoInfo.
   */
  @Override
  public void onPrepared(GiraffePlayer giraffePlayer) {
    if (onPreparedListener != null) {
      onPreparedListener.onPrepared();
    }
    PlayerManager.getInstance().getVideoView(videoInfo).getContainer().setVisibility(View.VISIBLE);
    listener().onPrepared(giraffePlayer);
  }

  @Override
  public void onBufferingUpdate(GiraffePlayer giraffePlayer, int percent) {
    listener().onBufferingUpdate(giraffePlayer, percent);
  }

  @Override
  public boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra) {
    return listener().onInfo(giraffePlayer, what, extra);
  }

  @Override
  public void onCompletion(GiraffePlayer giraffePlayer) {
    listener().onCompletion(giraffePlayer);
  }

  @Override
  public void onSeekComplete(GiraffePlayer giraffePlayer) {
    listener().onSeekComplete(giraffePlayer);
  }

  /**
   * Notifies the error callback and hides the container before delegating, and returns whatever
   * the delegate returns.
   */
  @Override
  public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) {
    if (onErrorListener != null) {
      onErrorListener.onError(what, extra);
    }
    PlayerManager.getInstance().getVideoView(videoInfo).getContainer().setVisibility(View.INVISIBLE);
    return listener().onError(giraffePlayer, what, extra);
  }

  @Override
  public void onPause(GiraffePlayer giraffePlayer) {
    listener().onPause(giraffePlayer);
  }

  /**
   * The delegate handles the release first, and only then is the container hidden.
   */
  @Override
  public void onRelease(GiraffePlayer giraffePlayer) {
    listener().onRelease(giraffePlayer);
    PlayerManager.getInstance().getVideoView(videoInfo).getContainer().setVisibility(View.INVISIBLE);
  }

  @Override
  public void onStart(GiraffePlayer giraffePlayer) {
    listener().onStart(giraffePlayer);
  }

  @Override
  public void onTargetStateChange(int oldState, int newState) {
    listener().onTargetStateChange(oldState, newState);
  }

  @Override
  public void onCurrentStateChange(int oldState, int newState) {
    listener().onCurrentStateChange(oldState, newState);
  }

  @Override
  public void onDisplayModelChange(int oldModel, int newModel) {
    listener().onDisplayModelChange(oldModel, newModel);
  }

  /**
   * The delegate runs before the callback, so changes the callback makes to the view are applied
   * after the controller's own handling.
   */
  @Override
  public void onPreparing(GiraffePlayer giraffePlayer) {
    listener().onPreparing(giraffePlayer);
    if (onPreparingListener != null) {
      onPreparingListener.onPreparing();
    }
  }

  @Override
  public void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText ijkTimedText) {
    listener().onTimedText(giraffePlayer, ijkTimedText);
  }

  @Override
  public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress) {
    listener().onLazyLoadProgress(giraffePlayer, progress);
  }

  /**
   * Lazy-load failures are reported to the error callback with fixed codes what=2 and extra=0, so
   * JavaScript receives them as ordinary onError events.
   */
  @Override
  public void onLazyLoadError(GiraffePlayer giraffePlayer, String message) {
    listener().onLazyLoadError(giraffePlayer, message);
    PlayerManager.getInstance().getVideoView(videoInfo).getContainer().setVisibility(View.INVISIBLE);
    if (onErrorListener != null) {
      onErrorListener.onError(2, 0);
    }
  }

  /**
   * Passing null disables the callback, since every call site checks for null first.
   */
  public void setOnErrorListener(OnErrorListener listener) {
    this.onErrorListener = listener;
  }

  public void setOnPreparedListener(OnPreparedListener listener) {
    this.onPreparedListener = listener;
  }

  public void setOnPreparingListener(OnPreparingListener listener) {
    this.onPreparingListener = listener;
  }
}
