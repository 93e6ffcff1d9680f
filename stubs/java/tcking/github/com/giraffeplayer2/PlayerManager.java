// Replaces GiraffePlayer2's PlayerManager: the players, each under its VideoInfo's fingerprint, and their views.
package tcking.github.com.giraffeplayer2;

import java.util.HashMap;
import java.util.Map;

public class PlayerManager {

  private static final PlayerManager INSTANCE = new PlayerManager();
  private final Map<String, GiraffePlayer> players = new HashMap<>();
  private final Map<String, VideoView> videoViews = new HashMap<>();

  public static PlayerManager getInstance() {
    return INSTANCE;
  }

  public GiraffePlayer getPlayer(VideoView videoView) {
    videoViews.put(videoView.getVideoInfo().getFingerprint(), videoView);
    return getPlayer(videoView.getVideoInfo());
  }

  GiraffePlayer getPlayer(VideoInfo videoInfo) {
    return players.computeIfAbsent(videoInfo.getFingerprint(), fingerprint -> new GiraffePlayer(videoInfo));
  }

  public GiraffePlayer getPlayerByFingerprint(String fingerprint) {
    return players.get(fingerprint);
  }

  public VideoView getVideoView(VideoInfo videoInfo) {
    return videoViews.get(videoInfo.getFingerprint());
  }
}
