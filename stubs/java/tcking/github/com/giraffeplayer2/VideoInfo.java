// Replaces GiraffePlayer2's VideoInfo: one video, its settings, and the fingerprint that names it.
package tcking.github.com.giraffeplayer2;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {

  private static int count;
  private final String fingerprint = "video" + ++count;
  private final List<Option> options = new ArrayList<>();
  private String uri;
  private String title;
  private String playerImpl;
  private int aspectRatio;
  private int bgColor;
  private boolean fullScreenOnly;
  private boolean showTopBar;

  public VideoInfo(String uri) {
    this.uri = uri;
  }

  public String getFingerprint() {
    return fingerprint;
  }

  public String getUri() {
    return uri;
  }

  public VideoInfo setUri(String uri) {
    this.uri = uri;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public VideoInfo setTitle(String title) {
    this.title = title;
    return this;
  }

  public VideoInfo setPlayerImpl(String playerImpl) {
    this.playerImpl = playerImpl;
    return this;
  }

  public VideoInfo setAspectRatio(int aspectRatio) {
    this.aspectRatio = aspectRatio;
    return this;
  }

  public VideoInfo setBgColor(int bgColor) {
    this.bgColor = bgColor;
    return this;
  }

  public VideoInfo setFullScreenOnly(boolean fullScreenOnly) {
    this.fullScreenOnly = fullScreenOnly;
    return this;
  }

  public VideoInfo setShowTopBar(boolean showTopBar) {
    this.showTopBar = showTopBar;
    return this;
  }

  public VideoInfo addOption(Option option) {
    options.add(option);
    return this;
  }
}
