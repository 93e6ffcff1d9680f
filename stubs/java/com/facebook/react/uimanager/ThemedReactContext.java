// Stand-in for React Native's ThemedReactContext: the activity's context, with the JavaScript side of its ReactApplicationContext.
package com.facebook.react.uimanager;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {

  private final ReactApplicationContext reactApplicationContext;

  public ThemedReactContext(ReactApplicationContext reactApplicationContext, Activity activity) {
    super(activity);
    this.reactApplicationContext = reactApplicationContext;
  }

  public Activity getCurrentActivity() {
    return (Activity) getBaseContext();
  }

  @Override
  public <T> T getJSModule(Class<T> jsInterface) {
    return reactApplicationContext.getJSModule(jsInterface);
  }
}
