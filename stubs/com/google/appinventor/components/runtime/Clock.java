// Stand-in for the component runtime's Clock component (the host framework Screen1 was compiled
// for), written from this project's callers.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * Once initialized, raises Timer on the main thread every TimerInterval milliseconds, until its
 * form is finishing or destroyed.
 */
public class Clock implements Component {
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      if (form.isFinishing() || form.isDestroyed())
        return;
      handler.postDelayed(this, interval);
      EventDispatcher.dispatchEvent(Clock.this, "Timer");
    }
  };

  public Clock(Form form) {
    this.form = form;
  }

  public void TimerInterval(int interval) {
    this.interval = interval;
  }

  public void Initialize() {
    handler.postDelayed(tick, interval);
  }
}
