// Replaces GiraffePlayer2's PlayerListener: what a player reports.
package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.IjkTimedText;

public interface PlayerListener {
  void onPrepared(GiraffePlayer giraffePlayer);

  void onBufferingUpdate(GiraffePlayer giraffePlayer, int percent);

  boolean onInfo(GiraffePlayer giraffePlayer, int what, int extra);

  void onCompletion(GiraffePlayer giraffePlayer);

  void onSeekComplete(GiraffePlayer giraffePlayer);

  boolean onError(GiraffePlayer giraffePlayer, int what, int extra);

  void onPause(GiraffePlayer giraffePlayer);

  void onRelease(GiraffePlayer giraffePlayer);

  void onStart(GiraffePlayer giraffePlayer);

  void onTargetStateChange(int oldState, int newState);

  void onCurrentStateChange(int oldState, int newState);

  void onDisplayModelChange(int oldModel, int newModel);

  void onPreparing(GiraffePlayer giraffePlayer);

  void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText ijkTimedText);

  void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress);

  void onLazyLoadError(GiraffePlayer giraffePlayer, String message);
}
