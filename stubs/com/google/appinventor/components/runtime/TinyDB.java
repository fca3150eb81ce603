// Stand-in for the component runtime's TinyDB component (the host framework Screen1 was compiled
// for), written from this project's callers.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values by tag, kept in the app's SharedPreferences, so they outlive the screen.
 */
public class TinyDB implements Component {
  private final SharedPreferences preferences;

  public TinyDB(Form form) {
    preferences = form.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
  }

  public void StoreValue(String tag, Object value) {
    preferences.edit().putString(tag, String.valueOf(value)).commit();
  }

  public Object GetValue(String tag, Object valueIfTagNotThere) {
    String value = preferences.getString(tag, null);
    return value == null ? valueIfTagNotThere : value;
  }
}
