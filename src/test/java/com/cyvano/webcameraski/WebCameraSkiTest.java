/*
 * Checks under Robolectric that the app registers the GiraffePlayer module and the
 * GiraffeVideoView manager, and that each plays a source through Android's MediaPlayer. It also
 * checks that player events reach JavaScript while the view's container shows or hides. Setup
 * primes one path to open and one to throw, collects every created player, and records each event
 * as a name and data pair.
 */
package com.cyvano.webcameraski;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tcking.github.com.giraffeplayer2.VideoView;

@RunWith(RobolectricTestRunner.class)
public class WebCameraSkiTest {

  private static final String CAMERA = "/cams/summit.mp4";
  private static final String MISSING = "/cams/missing.mp4";

  private final List<Map.Entry<String, Object>> events = new ArrayList<>();
  /**
   * Filled by the create listener with one shadow per MediaPlayer constructed, in creation order.
   */
  private final List<ShadowMediaPlayer> mediaPlayers = new ArrayList<>();
  private MainActivity activity;
  private CustomGiraffePlayerManager manager;

  @Before
  public void startApp() {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CAMERA), new ShadowMediaPlayer.MediaInfo());
    // MISSING fails in setDataSource, and the player reports this as MEDIA_ERROR_UNKNOWN (1) with
    // MEDIA_ERROR_IO (-1004), the pair checked in the last test.
    ShadowMediaPlayer.addException(DataSource.toDataSource(MISSING), new IOException("no such file"));
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> mediaPlayers.add(shadow));
    activity = Robolectric.setupActivity(MainActivity.class);
    activity.reactContext.setJSModule((name, data) -> events.add(Map.entry(name, data)));
    manager = (CustomGiraffePlayerManager) activity.viewManagers.get("GiraffeVideoView");
  }

  private void assertPlaying(String source) {
    // Checks only the first MediaPlayer created in the test, so the source asked about must be the
    // first one played.
    assertEquals(DataSource.toDataSource(source), mediaPlayers.get(0).getDataSource());
    assertEquals(ShadowMediaPlayer.State.STARTED, mediaPlayers.get(0).getState());
  }

  @Test
  public void startsTheHostWithTheGiraffePlayerPackage() {
    assertTrue(activity.getApplication() instanceof MainApplication);
    assertEquals("WebCameraSki", activity.mainComponentName);
    assertTrue(activity.nativeModules.get("GiraffePlayer") instanceof GiraffePlayerModule);
    assertNotNull(manager);
  }

  @Test
  public void playFullscreenPlaysTheUrlAndAnswersOk() {
    List<Object> answers = new ArrayList<>();
    GiraffePlayerModule module = (GiraffePlayerModule) activity.nativeModules.get("GiraffePlayer");
    module.playFullscreen("Summit", CAMERA, args -> answers.add(args[0]));
    // The fake player prepares asynchronously; idling the main looper completes that step so the
    // player reaches STARTED.
    shadowOf(getMainLooper()).idle();
    assertEquals(List.of("giraffePlayer is OK"), answers);
    assertPlaying(CAMERA);
  }

  @Test
  public void videoViewHidesItsControlsAndTakesItsProps() {
    VideoView view = manager.createViewInstance(activity.themedReactContext);
    // Both controller parts are already GONE straight after creation, before any source is set.
    assertEquals(View.GONE, view.getContainer().findViewById(R.id.app_video_bottom_box).getVisibility());
    assertEquals(View.GONE, view.getContainer().findViewById(R.id.app_video_loading).getVisibility());
    manager.setSrc(view, CAMERA);
    manager.setTitle(view, "Summit");
    manager.setId(view, 7);
    shadowOf(getMainLooper()).idle();
    assertPlaying(CAMERA);
    assertEquals("Summit", view.getVideoInfo().getTitle());
    assertEquals(7, view.getId());
    manager.setId(view, null);
    assertEquals(View.NO_ID, view.getId());
  }

  @Test
  public void playerEventsReachJavaScriptAndShowOrHideTheContainer() {
    VideoView view = manager.createViewInstance(activity.themedReactContext);
    activity.rootView.addView(view);
    manager.setSrc(view, CAMERA);
    // onPreparing is emitted during setSrc itself, before any looper work, and carries an empty
    // map.
    assertEquals(List.of(Map.entry("onPreparing", Map.of())), events);
    assertEquals(View.GONE, view.getContainer().findViewById(R.id.app_video_loading).getVisibility());
    shadowOf(getMainLooper()).idle();
    assertEquals(Map.entry("onPrepared", Map.of()), events.get(1));
    assertEquals(View.VISIBLE, view.getContainer().getVisibility());
    // Detaching runs onDetachedFromWindow, which releases the view's player; the container is then
    // expected INVISIBLE, not GONE.
    activity.rootView.removeView(view);
    assertEquals(View.INVISIBLE, view.getContainer().getVisibility());

    VideoView failing = manager.createViewInstance(activity.themedReactContext);
    manager.setSrc(failing, MISSING);
    // The error arrives synchronously inside setSrc with no looper idle, and what and extra come
    // through as strings.
    assertEquals(Map.entry("onError", Map.of("what", "1", "extra", "-1004")), events.get(3));
    assertEquals(View.INVISIBLE, failing.getContainer().getVisibility());
  }
}
