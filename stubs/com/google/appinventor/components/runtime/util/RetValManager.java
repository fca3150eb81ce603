// Stand-in for the component runtime's RetValManager (the host framework Screen1 was compiled
// for), written from this project's callers.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Reports to the development companion. No companion is connected here, so errors are logged.
 */
public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
