/*
 * Tests drive the screen through StartScreen1's helpers: launch builds the activity, send writes a
 * request into the page interface, pass runs main-looper tasks over a span of app time, and reply
 * reads the page string back. The helper ask joins these for a request answered within one tick.
 * The helper next polls for replies that wait on Web1's request thread, which reaches a local
 * HttpServer set up by serve. Each test shares two fields: server, stopped after the test, and
 * players, filled with the MediaPlayer shadows created once launchWithSong installs its listener.
 */
package valvadex.ai_ysk456.demoaplikasimusik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_ysk456.demoaplikasimusik.StartScreen1.launch;
import static valvadex.ai_ysk456.demoaplikasimusik.StartScreen1.pass;
import static valvadex.ai_ysk456.demoaplikasimusik.StartScreen1.reply;
import static valvadex.ai_ysk456.demoaplikasimusik.StartScreen1.send;
import static valvadex.ai_ysk456.demoaplikasimusik.StartScreen1.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;
import com.sun.net.httpserver.HttpServer;
import gnu.mapping.SimpleSymbol;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Screen1 as the program joins it: launched under Robolectric, requests written into WebViewer1's
 * WebViewString as the page does, time passed on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * Each serve call replaces this, so stopServer stops only the latest server.
   */
  private HttpServer server;
  /**
   * Kept in creation order, so players.get(0) is the player made by the first music request.
   */
  private final List<ShadowMediaPlayer> players = new ArrayList<>();

  @After
  public void stopServer() {
    // Null when the test never called serve.
    if (server != null)
      server.stop(0);
  }

  /** Writes the request and gives the reply after one tick of Clock1. */
  private static String ask(Screen1 screen, String request) throws InterruptedException {
    send(screen, request);
    pass(100);
    return reply(screen);
  }

  /** The reply once it is no longer the current one, waiting for Web1's request thread. */
  private static String next(Screen1 screen) throws InterruptedException {
    String current = reply(screen);
    // Gives up after 150 steps; each pass sleeps 20 ms of real time first, so that is about 3 s of
    // real waiting and 15 s of looper time, after which the unchanged reply is returned.
    for (int step = 0; step < 150 && reply(screen).equals(current); step++)
      pass(100);
    return reply(screen);
  }

  /** Serves body at every path on 127.0.0.1; gives the server's address. */
  private String serve(String body) throws IOException {
    // Port 0 lets the system pick a free port, which the return value reads back.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      exchange.getResponseHeaders().add("Content-Type", "text/plain");
      exchange.sendResponseHeaders(200, body.length());
      exchange.getResponseBody().write(body.getBytes());
      exchange.close();
    });
    server.start();
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  private Screen1 launchWithSong() throws IOException {
    // Set before any music request, so the player created by that request is recorded.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    Screen1 screen = launch();
    // A relative name not shipped among the assets resolves to the files folder, so Player finds
    // this file there.
    Files.write(new File(screen.getFilesDir(), "song.mp3").toPath(), new byte[] {1, 2, 3});
    return screen;
  }

  private static AlertDialog alert() {
    // Null when no dialog has been shown, which unmatchedRequestsStayAsTheyAre relies on.
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void startLoadsThePageHidesTheVideoAndRepliesWithTheStoredData() throws Exception {
    Screen1 screen = launch();
    assertEquals("file:///android_asset/index.html", shadowOf(view(screen, WebView.class)).getLastLoadedUrl());
    assertEquals(View.GONE, view(screen, VideoView.class).getVisibility());
    // The stored "setup" value follows the two markers; on a fresh install it is empty, compared
    // with "dark" after a save.
    assertEquals("[2js-init][2js-setup]", reply(screen));
    assertEquals("Screen1", screen.getTitle().toString());
  }

  @Test
  public void savedValueOutlivesARestartAndReachesInitialize() throws Exception {
    Screen1 first = launch();
    // The fields are tag "setup" and value "dark"; TinyDB keeps them in SharedPreferences, so the
    // next launch still sees them.
    assertEquals("[2js-saved]", ask(first, "[2ai-saveval]|setup|dark"));
    first.finish();
    Screen1 again = launch();
    assertEquals("[2js-init][2js-setup]dark", reply(again));
    assertEquals("[2js-val]dark", ask(again, "[2ai-getval]|setup"));
  }

  @Test
  public void valueOfAMissingTagIsEmpty() throws Exception {
    assertEquals("[2js-val]", ask(launch(), "[2ai-getval]|nothing"));
  }

  @Test
  public void musicPlaysAndReportsItsEndOrThatItCannotBeOpened() throws Exception {
    Screen1 screen = launchWithSong();
    assertEquals("[2js-play]", ask(screen, "[2ai-music]|song.mp3"));
    assertEquals(State.STARTED, players.get(0).getState());
    // TRACK_MS (1000 ms) is the length launch gives every source, so the track ends and Completed
    // is answered with "[2js-done]".
    pass(StartScreen1.TRACK_MS);
    assertEquals("[2js-done]", reply(screen));
    // missing.mp3 is neither an asset nor in the files folder, so Source fails and posts
    // PlayerError; the 100 ms of ask lets the post run.
    assertEquals("[2js-error]", ask(screen, "[2ai-music]|missing.mp3"));
  }

  @Test
  public void pauseResumeAndStopDriveThePlayerAndStartAfterStopBeginsAgain() throws Exception {
    Screen1 screen = launchWithSong();
    ask(screen, "[2ai-music]|song.mp3");
    ShadowMediaPlayer player = players.get(0);
    assertEquals("[2js-pause]", ask(screen, "[2ai-music-pause]"));
    assertEquals(State.PAUSED, player.getState());
    assertEquals("[2js-resume]", ask(screen, "[2ai-music-resume]"));
    assertEquals(State.STARTED, player.getState());
    assertEquals("[2js-stop]", ask(screen, "[2ai-music-stop]"));
    assertEquals(State.STOPPED, player.getState());
    // After Stop the player is no longer prepared, so Start prepares it again and seeks to 0; the
    // 200 ms bound allows for the 100 ms that ask passes.
    ask(screen, "[2ai-music-resume]");
    assertEquals(State.STARTED, player.getState());
    assertTrue(player.getCurrentPositionRaw() < 200);
  }

  @Test
  public void playbackErrorReachesThePage() throws Exception {
    Screen1 screen = launchWithSong();
    // This replaces the provider from launch and must be set before the music request below, which
    // creates the player that reads it.
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(StartScreen1.TRACK_MS, 0);
      // The error is due 300 ms into playback, with what 1 and extra 0.
      info.scheduleErrorAtOffset(300, 1, 0);
      return info;
    });
    assertEquals("[2js-play]", ask(screen, "[2ai-music]|song.mp3"));
    // The 100 ms of ask plus these 300 ms pass the 300 ms error offset.
    pass(300);
    assertEquals("[2js-error]", reply(screen));
  }

  @Test
  public void videoPlaysFullScreen() throws Exception {
    Screen1 screen = launch();
    assertEquals("[2js-play]", ask(screen, "[2ai-video]|clip.mp4"));
    VideoView video = view(screen, VideoView.class);
    assertEquals(View.VISIBLE, video.getVisibility());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
    // clip.mp4 is not an asset, so the path resolves to the files folder, as a Player's does.
    assertEquals(new File(screen.getFilesDir(), "clip.mp4").getPath(), shadowOf(video).getVideoPath());
    assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
  }

  @Test
  public void downloadSavesTheBodyUnderTheName() throws Exception {
    Screen1 screen = launch();
    // The fields are the file name, then the address; "[2js-loading]" comes before the download
    // thread ends, so next waits for the change.
    assertEquals("[2js-loading]", ask(screen, "[2ai-get]|song.mp3|" + serve("tune") + "/song.mp3"));
    assertEquals("[2js-loaded]", next(screen));
    assertEquals("tune", new String(Files.readAllBytes(new File(screen.getFilesDir(), "song.mp3").toPath())));
  }

  @Test
  public void httpGetRepliesWithTheBody() throws Exception {
    Screen1 screen = launch();
    assertEquals("[2js-loading]", ask(screen, "[2ai-httpget]|" + serve("hello") + "/greeting"));
    assertEquals("[2js-httpget]hello", next(screen));
  }

  @Test
  public void componentFailureRepliesWithItsMessage() throws Exception {
    String address;
    // Closing the socket frees the port with nothing listening, so the request fails and Web
    // reports it through ErrorOccurred with the address in the message.
    try (ServerSocket closed = new ServerSocket(0)) {
      address = "http://127.0.0.1:" + closed.getLocalPort() + "/x";
    }
    Screen1 screen = launch();
    ask(screen, "[2ai-httpget]|" + address);
    String reply = next(screen);
    // The reply is the failure message, so a failed check shows what the page actually got.
    assertTrue(reply, reply.startsWith("[2js-error]") && reply.contains(address));
  }

  @Test
  public void failingHandlerShowsAnAlertWhoseButtonEndsTheScreen() throws Exception {
    Screen1 screen = launch();
    // With no file name the handler fails on the missing second field, so the request stays
    // unanswered and an alert is shown.
    assertEquals("[2ai-music]", ask(screen, "[2ai-music]"));
    assertEquals("Invalid list operation", shadowOf(alert()).getTitle().toString());
    assertTrue(shadowOf(alert()).getMessage().toString().contains("item 2"));
    assertEquals("End Application", alert().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // pass(0) runs the tasks already due, so the finish started by the button takes effect.
    pass(0);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void unmatchedRequestsStayAsTheyAre() throws Exception {
    Screen1 screen = launch();
    assertEquals("[2ai-unknown]|x", ask(screen, "[2ai-unknown]|x"));
    // Only the exact request without extra fields matches pause, so this one stays as written.
    assertEquals("[2ai-music-pause]|x", ask(screen, "[2ai-music-pause]|x"));
    assertNull(alert());
  }

  @Test
  public void replAppliesPropertiesComponentsAndHandlersToTheCurrentForm() throws Exception {
    Screen1 screen = launch();
    Object clock = screen.Clock1;
    screen.setTitle("changed");
    // The flag is a static, so it is reset in finally to keep later tests from running in REPL
    // mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      screen.run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("Screen1", screen.getTitle().toString());
    // run() builds the components again, so Clock1 is a new object, and the Title is set back to
    // "Screen1".
    assertNotSame(clock, screen.Clock1);
    screen.WebViewer1.WebViewString("[2ai-getval]|nothing");
    pass(100);
    assertEquals("[2js-val]", screen.WebViewer1.WebViewString());
  }

  @Test
  public void downloadNamesThatLeaveTheFolderKeepOnlyTheirLastPart() throws Exception {
    Screen1 screen = launch();
    String address = serve("x");
    // Each pair is the requested name and the file expected: a name leaving the folder, such as
    // "../x/song.mp3", keeps only "song.mp3", while "music/a.mp3" stays in its subfolder.
    String[][] cases = {{"../x/song.mp3", "song.mp3"}, {"/sdcard/a.mp3", "a.mp3"}, {"music/a.mp3", "music/a.mp3"}};
    for (String[] names : cases) {
      ask(screen, "[2ai-get]|" + names[0] + "|" + address);
      assertEquals("[2js-loaded]", next(screen));
      assertTrue(names[1], new File(screen.getFilesDir(), names[1]).isFile());
    }
  }

  @Test
  public void saveResponseStaysOnAfterADownload() throws Exception {
    Screen1 screen = launch();
    String address = serve("x");
    ask(screen, "[2ai-get]|a.txt|" + address);
    next(screen);
    ask(screen, "[2ai-httpget]|" + address);
    // SaveResponse stays on from the download, so a plain GET is also saved and answered with
    // "[2js-loaded]", not "[2js-httpget]".
    assertEquals("[2js-loaded]", next(screen));
  }

  @Test
  public void dispatchEventDropsUnboundNamesAndKeepsNamesBoundElsewhere() throws Exception {
    Screen1 screen = launch();
    SimpleSymbol ghost = misc.string$To$Symbol("Ghost");
    SimpleSymbol other = misc.string$To$Symbol("Other");
    // Both names' Timer handlers tell the page "[2js-done]" once they run.
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Timer"), screen.Player1$Completed);
    screen.addToFormEnvironment(misc.string$To$Symbol("Other$Timer"), screen.Player1$Completed);
    screen.addToFormEnvironment(other, screen.Player1);
    // Ghost is not yet bound in the form environment, while Other is bound to Player1, not to the
    // Clock raising Timer.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Timer");
    EventDispatcher.registerEventForDelegation(screen, "Other", "Timer");
    // An unmatched request is left unchanged, so the page string shows whether any Timer handler
    // has run.
    send(screen, "[2ai-unknown]");
    pass(100);
    screen.addToFormEnvironment(ghost, screen.Clock1);
    pass(100);
    // Binding Ghost after the first tick brings no "[2js-done]", so Ghost's registration must
    // already be gone.
    assertEquals("[2ai-unknown]", reply(screen));
    screen.addToFormEnvironment(other, screen.Clock1);
    pass(100);
    // Other stayed registered, so once it names Clock1 its Timer handler runs.
    assertEquals("[2js-done]", reply(screen));
  }

  @Test
  public void requestWithTooFewFieldsEndsInTheAlert() throws Exception {
    Screen1 screen = launch();
    // Only the tag is given, so the handler fails reading the missing value field.
    ask(screen, "[2ai-saveval]|vol");
    assertEquals("Invalid list operation", shadowOf(alert()).getTitle().toString());
  }

  @Test
  public void eventWithTheWrongArgumentCountEndsInARuntimeErrorAlert() throws Exception {
    Screen1 screen = launch();
    // Completed is raised with one argument, so the argument count does not match the handler.
    EventDispatcher.dispatchEvent(screen.Player1, "Completed", "unexpected");
    assertEquals("Runtime Error", shadowOf(alert()).getTitle().toString());
  }
}
