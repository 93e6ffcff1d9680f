/*
 * Exposes the player library's VideoView to React Native as a native view component.
 * createViewInstance builds a full-size view, gives its VideoInfo a black background, the system
 * player and a fixed set of stream options, and hides the top bar. It then wires an
 * ExternalPlayerListener whose error, prepared and preparing callbacks become device events for
 * JavaScript. The "src" prop sets the path and starts an existing, unreleased player, while
 * hideUnwantedElements keeps the bottom bar and loading indicator hidden at creation, on preparing
 * and around each start.
 */
package com.cyvano.webcameraski;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nullable;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoInfo;
import tcking.github.com.giraffeplayer2.VideoView;

class CustomGiraffePlayerManager extends SimpleViewManager<VideoView>{

  public static final String REACT_CLASS = "GiraffeVideoView";
  /**
   * Overwritten by every createViewInstance call, so it only refers to the listener of the most
   * recently created view.
   */
  private ExternalPlayerListener externalPlayerListener;

  public CustomGiraffePlayerManager(ReactApplicationContext context) {
  }


  @Override
  public VideoView createViewInstance(final ThemedReactContext context) {

    // The view is built from the current Activity rather than from the themed context passed in.
    final VideoView videoView = new VideoView(context.getCurrentActivity());

    videoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    // option categories: 1 = format, 4 = player
    VideoInfo info = videoView.getVideoInfo();
    info.setAspectRatio(0)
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
    // Inline views hide the top bar, whereas the fullscreen path in GiraffePlayerModule shows it.
    info.setPlayerImpl("system");
    info.setShowTopBar(false);


    // The listener is given this view's VideoInfo so it can look the view up again through
    // PlayerManager when callbacks arrive.
    externalPlayerListener = new ExternalPlayerListener(info, context);
    externalPlayerListener.setOnErrorListener(new ExternalPlayerListener.OnErrorListener() {
      @Override
      public void onError(int what, int extra) {
        // Both error codes are sent to JavaScript as strings under "what" and "extra", not as
        // numbers.
        WritableMap onErrorEventObject = Arguments.createMap();
        onErrorEventObject.putString("what", Integer.toString(what));
        onErrorEventObject.putString("extra", Integer.toString(extra));
        sendEvent(context, "onError", onErrorEventObject);
      }
    });

    externalPlayerListener.setOnPreparedListener(new ExternalPlayerListener.OnPreparedListener() {
      @Override
      public void onPrepared() {
        WritableMap onPreparedEventObject = Arguments.createMap();
        sendEvent(context, "onPrepared", onPreparedEventObject);
      }
    });

    externalPlayerListener.setOnPreparingListener(new ExternalPlayerListener.OnPreparingListener() {
      @Override
      public void onPreparing() {
        WritableMap onPreparingEventObject = Arguments.createMap();
        sendEvent(context, "onPreparing", onPreparingEventObject);
        // Runs after the media controller has handled onPreparing, so the bottom bar and loading
        // views end up hidden.
        hideUnwantedElements(videoView);
      }
    });

    // Attaches the listener to the player that PlayerManager maps to this view.
    PlayerManager.getInstance().getPlayer(videoView).setPlayerListener(externalPlayerListener);

    hideUnwantedElements(videoView);

    return videoView;
  }

  @ReactProp(name = "src")
  public void setSrc(final VideoView videoView, @Nullable String src) {
    videoView.setVideoPath(src);
    GiraffePlayer player = PlayerManager.getInstance().getPlayer(videoView);

    hideUnwantedElements(videoView);

    // Playback starts only when a player exists for the view and has not been released; otherwise
    // only the path changes.
    if(player!=null && !player.isReleased()) {
      player.start();
    }

    hideUnwantedElements(videoView);
  }

  @ReactProp(name = "id")
  public void setId(final VideoView videoView, @Nullable Integer id) {
    // A null id from JavaScript clears the id by mapping it to View.NO_ID.
    videoView.setId(id != null ? id : View.NO_ID);
  }

  @ReactProp(name = "title")
  public void setTitle(final VideoView videoView, @Nullable String title) {
    videoView.getVideoInfo().setTitle(title);
  }

  /**
   * Events go out as global device events, and no payload includes a view identifier.
   */
  private void sendEvent(ReactContext reactContext,
                         String eventName,
                         @Nullable WritableMap params) {
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }

  /**
   * Requires the container to hold both views, because a null result from findViewById would throw
   * on setVisibility.
   */
  private void hideUnwantedElements(VideoView videoView) {
    View bottomBox = videoView.getContainer().findViewById(R.id.app_video_bottom_box);
    bottomBox.setVisibility(View.GONE);
    View loading = videoView.getContainer().findViewById(R.id.app_video_loading);
    loading.setVisibility(View.GONE);
  }

  /**
   * JavaScript must use this exact name to render the component.
   */
  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
