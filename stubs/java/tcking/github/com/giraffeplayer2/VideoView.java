// Replaces GiraffePlayer2's VideoView: the video's frame, its container with the controller's views, and its VideoInfo.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class VideoView extends FrameLayout {

  private final VideoInfo videoInfo = new VideoInfo(null);
  private final FrameLayout container;
  private final View loading;
  private final PlayerListener mediaController = new DefaultPlayerListener() {
    @Override
    public void onPreparing(GiraffePlayer giraffePlayer) {
      loading.setVisibility(VISIBLE);
    }

    @Override
    public void onPrepared(GiraffePlayer giraffePlayer) {
      loading.setVisibility(GONE);
    }

    @Override
    public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) {
      loading.setVisibility(GONE);
      return true;
    }
  };

  public VideoView(Context context) {
    super(context);
    container = new FrameLayout(context);
    View bottomBox = new View(context);
    bottomBox.setId(R.id.app_video_bottom_box);
    container.addView(bottomBox);
    loading = new ProgressBar(context);
    loading.setId(R.id.app_video_loading);
    container.addView(loading);
    addView(container);
  }

  public VideoInfo getVideoInfo() {
    return videoInfo;
  }

  public VideoView setVideoPath(String path) {
    videoInfo.setUri(path);
    return this;
  }

  public FrameLayout getContainer() {
    return container;
  }

  public PlayerListener getMediaController() {
    return mediaController;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    PlayerManager.getInstance().getPlayer(this).release();
  }
}
