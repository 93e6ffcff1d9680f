/*
 * Provides the React Native native module named "GiraffePlayer" with a single method,
 * playFullscreen. It builds a VideoInfo using the same stream options as the inline view, but
 * fullscreen-only and with the top bar shown, and starts playback through GiraffePlayer.play. It
 * then reports a status string through the callback after looking up the started player by the
 * VideoInfo's fingerprint. The static reactContext field holds the context of the most recently
 * constructed module.
 */
package com.cyvano.webcameraski;

import android.graphics.Color;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoInfo;

public class GiraffePlayerModule extends ReactContextBaseJavaModule {

  private static ReactApplicationContext reactContext;

  GiraffePlayerModule(ReactApplicationContext context, CustomGiraffePlayerManager customGiraffePlayerManager) {
    super(context);
    reactContext = context;
    // Logs only whether a manager instance was passed in, and the manager is not stored.
    Log.d("TEST", customGiraffePlayerManager==null?"null":"not null");
  }

  @ReactMethod
  public void playFullscreen(final String title, final String url, final Callback callback) {
    // option categories: 1 = format, 4 = player
    VideoInfo info = new VideoInfo(url);
    info.setTitle(title);
    info.setAspectRatio(0)
    .setFullScreenOnly(true)
    .setBgColor(Color.parseColor("#ff000000"))
    .addOption(Option.create(1, "timeout", 30000000L))
    .addOption(Option.create(4, "mediacodec", 1L))
    .addOption(Option.create(4, "infbuf", 1L))
    .addOption(Option.create(1, "multiple_requests", 1L))
    .addOption(Option.create(1, "headers", "Connection: keep-alive\r\nuser-agent: okhttp\r\n"))
    .addOption(Option.create(1, "reconnect", 1L))
    .addOption(Option.create(1, "reconnect_at_eof", 1L))
    .addOption(Option.create(1, "reconnect_streamed", 1L))
    .addOption(Option.create(1, "reconnect_delay_max", 1L));
    info.setPlayerImpl("system");
    info.setShowTopBar(true);

    GiraffePlayer.play(getReactApplicationContext(), info);

    if (info == null) {
      callback.invoke("videoInfo is null");
      return;
    }

    // The player is found by the VideoInfo's fingerprint, and the callback is invoked exactly once
    // with either "giraffePlayer is null" or "giraffePlayer is OK".
    GiraffePlayer player = PlayerManager.getInstance().getPlayerByFingerprint(info.getFingerprint());
    if (player == null) {
      callback.invoke("giraffePlayer is null");
      return;
    }

    callback.invoke("giraffePlayer is OK");
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under this name.
    return "GiraffePlayer";
  }
}
