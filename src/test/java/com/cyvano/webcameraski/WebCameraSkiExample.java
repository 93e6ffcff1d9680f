/*
 * Drives the app from the command line instead of checking it. For each comma-separated source it
 * primes Robolectric's fake media player and asks the GiraffePlayer module to play the source
 * fullscreen. It then builds a GiraffeVideoView through its manager, sets the view's props and
 * attaches it to the root view. Every event the JavaScript side would get, every playFullscreen
 * answer and the container's final visibility are printed.
 */
package com.cyvano.webcameraski;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tcking.github.com.giraffeplayer2.VideoView;

// Starts WebCameraSki and plays its JavaScript side and the device:
// mvn -q test -Dtest=WebCameraSkiExample -Dtitle=<title> -Dsrc=<source>[,<source>...]
@RunWith(RobolectricTestRunner.class)
public class WebCameraSkiExample {

  @Test
  public void run() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    activity.reactContext.setJSModule((name, data) -> System.out.println("  event " + name + " " + data));
    System.out.println("component: " + activity.mainComponentName);
    GiraffePlayerModule module = (GiraffePlayerModule) activity.nativeModules.get("GiraffePlayer");
    CustomGiraffePlayerManager manager = (CustomGiraffePlayerManager) activity.viewManagers.get("GiraffeVideoView");
    String title = System.getProperty("title");
    int id = 1;
    for (String source : System.getProperty("src").split(",")) {
      DataSource dataSource = DataSource.toDataSource(source);
      // An existing file gets default media info, so preparing succeeds; any other source, a URL
      // included, makes setDataSource throw the IOException.
      if (new File(source).isFile()) {
        ShadowMediaPlayer.addMediaInfo(dataSource, new ShadowMediaPlayer.MediaInfo());
      } else {
        ShadowMediaPlayer.addException(dataSource, new IOException("cannot open " + source));
      }
      System.out.println(source);
      module.playFullscreen(title, source, args -> System.out.println("  playFullscreen: " + args[0]));
      VideoView view = manager.createViewInstance(activity.themedReactContext);
      manager.setSrc(view, source);
      manager.setTitle(view, title);
      manager.setId(view, id++);
      activity.rootView.addView(view);
      // Runs the prepare completions queued on the main looper, so the visibility printed below
      // reflects the prepared or failed state.
      shadowOf(getMainLooper()).idle();
      System.out.println("  container visible: " + (view.getContainer().getVisibility() == View.VISIBLE));
    }
  }
}
