// Replaces GiraffePlayer2's GiraffePlayer: plays a VideoInfo's URL through android.media.MediaPlayer, the "system" player.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class GiraffePlayer {

  private final VideoInfo videoInfo;
  private PlayerListener listener = DefaultPlayerListener.INSTANCE;
  private MediaPlayer mediaPlayer;
  private boolean released;

  GiraffePlayer(VideoInfo videoInfo) {
    this.videoInfo = videoInfo;
  }

  /**
   * In GiraffePlayer2 this opens a fullscreen player activity; here the context is ignored and the
   * shared player for videoInfo starts in place.
   */
  public static void play(Context context, VideoInfo videoInfo) {
    PlayerManager.getInstance().getPlayer(videoInfo).start();
  }

  public void setPlayerListener(PlayerListener listener) {
    this.listener = listener;
  }

  public void start() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnPreparedListener(mp -> {
      listener.onPrepared(this);
      mp.start();
      listener.onStart(this);
    });
    mediaPlayer.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    mediaPlayer.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
    mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(this));
    mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(this, percent));
    mediaPlayer.setOnSeekCompleteListener(mp -> listener.onSeekComplete(this));
    listener.onPreparing(this);
    try {
      mediaPlayer.setDataSource(videoInfo.getUri());
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      listener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
    }
  }

  void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    released = true;
    listener.onRelease(this);
  }

  public boolean isReleased() {
    return released;
  }
}
