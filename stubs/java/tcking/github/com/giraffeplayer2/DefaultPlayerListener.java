// Replaces GiraffePlayer2's DefaultPlayerListener: a listener that does nothing.
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class DefaultPlayerListener implements PlayerListener {

  public static final DefaultPlayerListener INSTANCE = new DefaultPlayerListener();

  public void onPrepared(GiraffePlayer giraffePlayer) {}

  public void onBufferingUpdate(GiraffePlayer giraffePlayer, int percent) {}

  public boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra) {
    return false;
  }

  public void onCompletion(GiraffePlayer giraffePlayer) {}

  public void onSeekComplete(GiraffePlayer giraffePlayer) {}

  public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) {
    return false;
  }

  public void onPause(GiraffePlayer giraffePlayer) {}

  public void onRelease(GiraffePlayer giraffePlayer) {}

  public void onStart(GiraffePlayer giraffePlayer) {}

  public void onTargetStateChange(int oldState, int newState) {}

  public void onCurrentStateChange(int oldState, int newState) {}

  public void onDisplayModelChange(int oldModel, int newModel) {}

  public void onPreparing(GiraffePlayer giraffePlayer) {}

  public void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText ijkTimedText) {}

  public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress) {}

  public void onLazyLoadError(GiraffePlayer giraffePlayer, String message) {}
}
