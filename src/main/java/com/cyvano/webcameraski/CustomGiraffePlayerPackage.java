/*
 * Registers the video view manager and the GiraffePlayer native module with React Native. Both
 * factory methods share one manager instance, created by whichever method React calls first, so
 * the module receives the same manager that serves the views.
 */
package com.cyvano.webcameraski;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomGiraffePlayerPackage implements ReactPackage {

  private CustomGiraffePlayerManager customGiraffePlayerManager;

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Lazy creation keeps a single manager however many times or in whatever order React calls the
    // two factories.
    if(customGiraffePlayerManager==null) {
      customGiraffePlayerManager = new CustomGiraffePlayerManager(reactContext);
    }
    return Arrays.<ViewManager>asList(
      customGiraffePlayerManager
    );
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {

    if(customGiraffePlayerManager==null) {
      customGiraffePlayerManager = new CustomGiraffePlayerManager(reactContext);
    }

    List<NativeModule> modules = new ArrayList<>();
    modules.add(new GiraffePlayerModule(reactContext, customGiraffePlayerManager));
    return modules;
  }
}
