// Stand-in for the component runtime's Player component (the host framework Screen1 was compiled
// for), written from this project's callers.
package com.google.appinventor.components.runtime;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Plays a sound through MediaPlayer. Raises Completed when the track ends, and PlayerError when
 * the source cannot be opened or MediaPlayer reports an error, on the main thread either way.
 */
public class Player implements Component {
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private MediaPlayer player;
  private boolean prepared;

  public Player(Form form) {
    this.form = form;
  }

  /**
   * Where a Source names its media: an address or an absolute path as it is; a relative name is
   * a shipped asset (copied out to the cache folder to be played), else a file in Web's download
   * folder.
   */
  static String mediaPath(Form form, String source) throws IOException {
    if (source.contains("://") || source.startsWith("/"))
      return source;
    try (InputStream asset = form.getAssets().open(source)) {
      File copy = new File(form.getCacheDir(), source);
      copy.getParentFile().mkdirs();
      Files.copy(asset, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return copy.getPath();
    } catch (FileNotFoundException notShipped) {
      return new File(form.getFilesDir(), source).getPath();
    }
  }

  public void Source(String source) {
    if (player != null)
      player.release();
    player = null;
    MediaPlayer media = new MediaPlayer();
    try {
      String path = mediaPath(form, source);
      if (path.contains("://")) {
        media.setDataSource(path);
      } else {
        try (FileInputStream file = new FileInputStream(path)) {
          media.setDataSource(file.getFD());
        }
      }
      media.setOnCompletionListener(done -> EventDispatcher.dispatchEvent(this, "Completed"));
      media.setOnErrorListener((failed, what, extra) -> {
        EventDispatcher.dispatchEvent(this, "PlayerError", "MediaPlayer error " + what + " (" + extra + ") playing "
            + source);
        return true;
      });
      media.prepare();
      prepared = true;
      player = media;
    } catch (IOException | RuntimeException e) {
      media.release();
      handler.post(() -> EventDispatcher.dispatchEvent(this, "PlayerError", "Cannot play " + source + ": " + e));
    }
  }

  /** Plays from where it was paused; after Stop, from the start. */
  public void Start() throws IOException {
    if (player == null)
      return;
    if (!prepared) {
      player.prepare();
      player.seekTo(0);
      prepared = true;
    }
    player.start();
  }

  public void Pause() {
    if (player != null && player.isPlaying())
      player.pause();
  }

  public void Stop() {
    if (player != null && prepared) {
      player.stop();
      prepared = false;
    }
  }
}
