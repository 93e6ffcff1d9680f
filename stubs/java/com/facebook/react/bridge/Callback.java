// Stand-in for React Native's Callback: a JavaScript function that takes plain Java values.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
