// Stand-in for React Native's ReactActivity: runs the host's packages without a JavaScript engine.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.HashMap;
import java.util.Map;

public abstract class ReactActivity extends Activity {

  public final Map<String, NativeModule> nativeModules = new HashMap<>();
  public final Map<String, ViewManager> viewManagers = new HashMap<>();
  public ReactApplicationContext reactContext;
  public ThemedReactContext themedReactContext;
  public FrameLayout rootView;
  public String mainComponentName;

  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reactContext = new ReactApplicationContext(getApplicationContext());
    themedReactContext = new ThemedReactContext(reactContext, this);
    for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        // A module whose name repeats silently replaces the earlier one here, whereas React Native
        // throws unless the module allows overriding.
        nativeModules.put(module.getName(), module);
      }
      for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
        viewManagers.put(manager.getName(), manager);
      }
    }
    rootView = new FrameLayout(this);
    setContentView(rootView);
    mainComponentName = getMainComponentName();
  }
}
