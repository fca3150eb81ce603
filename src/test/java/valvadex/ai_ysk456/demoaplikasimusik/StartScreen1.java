package valvadex.ai_ysk456.demoaplikasimusik;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.youngandroid.runtime;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts Screen1 as Android would, then does the page's part: each line of the file named by
 * -Drequests is written into WebViewer1's WebViewString, time passes, and each reply the app writes is
 * printed. Run it with: mvn -q test -Dtest=StartScreen1 -Drequests=FILE
 * With -Drepl=true it first does the development companion's part: it sets the runtime's REPL flag
 * and runs Screen1's run() on the started screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen1 {
  /** How long every media source plays, in milliseconds. */
  static final int TRACK_MS = 1000;

  @Test
  public void start() throws Exception {
    Screen1 screen = launch();
    if (Boolean.getBoolean("repl")) {
      // As the development companion does: the blocks are applied to the started screen at once.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      screen.run();
    }
    System.out.println("page: " + shadowOf(view(screen, WebView.class)).getLastLoadedUrl());
    AlertDialog[] alert = {null};
    String[] reply = {reply(screen)};
    System.out.println("reply: " + reply[0]);
    for (String request : Files.readAllLines(Paths.get(System.getProperty("requests")))) {
      System.out.println("request: " + request);
      send(screen, request);
      reply[0] = request;
      boolean[] alerted = {false};
      // 3 s of the app's time for each request. A failing handler fails again on every tick, so
      // only its first alert is printed.
      Runnable print = () -> {
        if (!reply(screen).equals(reply[0]))
          System.out.println("reply: " + (reply[0] = reply(screen)));
        if (alert[0] != (alert[0] = ShadowAlertDialog.getLatestAlertDialog()) && !alerted[0]) {
          System.out.println("alert: " + shadowOf(alert[0]).getTitle() + ": " + shadowOf(alert[0]).getMessage()
              + " [" + alert[0].getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
          alerted[0] = true;
        }
      };
      for (int step = 0; step < 30; step++)
        pass(100, print);
    }
  }

  /** The device's part: each source handed to MediaPlayer plays for TRACK_MS. */
  static Screen1 launch() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /** What the page reaches of WebViewer1. */
  static WebViewer.PageInterface page(Screen1 screen) {
    return (WebViewer.PageInterface) shadowOf(view(screen, WebView.class)).getJavascriptInterface("AppInventor");
  }

  static void send(Screen1 screen, String request) {
    page(screen).setWebViewString(request);
  }

  static String reply(Screen1 screen) {
    return page(screen).getWebViewString();
  }

  static void pass(long ms) throws InterruptedException {
    pass(ms, () -> { });
  }

  /**
   * Lets ms of the app's time pass on the main looper, one task at a time, with check run after
   * each; Web1's requests get a moment of real time first.
   */
  static void pass(long ms, Runnable check) throws InterruptedException {
    Thread.sleep(20);
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    long end = SystemClock.uptimeMillis() + ms;
    for (Duration next; !(next = looper.getNextScheduledTaskTime()).isZero() && next.toMillis() <= end; check.run())
      looper.runOneTask();
    looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
    check.run();
  }

  /** The newest view of that type on the screen. */
  static <T extends View> T view(Screen1 screen, Class<T> type) {
    ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = column.getChildCount() - 1; i >= 0; i--)
      if (type.isInstance(column.getChildAt(i)))
        return type.cast(column.getChildAt(i));
    return null;
  }
}
