// Stand-in for React Native's ReactContext: a context whose JavaScript side, set by the caller, takes the events.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

public class ReactContext extends ContextWrapper {

  private RCTDeviceEventEmitter eventEmitter;

  public ReactContext(Context base) {
    super(base);
  }

  public void setJSModule(RCTDeviceEventEmitter eventEmitter) {
    this.eventEmitter = eventEmitter;
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(eventEmitter);
  }
}
