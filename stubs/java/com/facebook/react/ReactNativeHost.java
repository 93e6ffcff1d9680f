// Stand-in for React Native's ReactNativeHost: lists the packages that the host runs.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {

  /**
   * The application is ignored here; React Native's host keeps it.
   */
  protected ReactNativeHost(Application application) {
  }

  protected abstract List<ReactPackage> getPackages();
}
