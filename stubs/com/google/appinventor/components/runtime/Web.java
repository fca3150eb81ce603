// Stand-in for the component runtime's Web component (the host framework Screen1 was compiled
// for), written from this project's callers.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;

/**
 * HTTP GET off the main thread. The answer comes back on the main thread as GotText, or, with
 * SaveResponse on, is saved as ResponseFileName in the download folder (the app's files folder)
 * and reported as GotFile. A failure is reported through the form's ErrorOccurred.
 */
public class Web implements Component {
  private static final int ERROR_UNABLE_TO_GET = 1101;
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private String url = "";
  private boolean saveResponse;
  private String responseFileName = "";

  public Web(Form form) {
    this.form = form;
  }

  public void Url(String url) {
    this.url = url;
  }

  public void SaveResponse(boolean saveResponse) {
    this.saveResponse = saveResponse;
  }

  public void ResponseFileName(String responseFileName) {
    this.responseFileName = responseFileName;
  }

  public void Get() {
    String url = this.url;
    File file = saveResponse ? new File(form.getFilesDir(), responseFileName) : null;
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code = connection.getResponseCode();
        String type = Objects.toString(connection.getContentType(), "");
        byte[] body;
        try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
          body = in == null ? new byte[0] : in.readAllBytes();
        }
        connection.disconnect();
        if (file != null) {
          file.getParentFile().mkdirs();
          Files.write(file.toPath(), body);
          handler.post(() -> EventDispatcher.dispatchEvent(this, "GotFile", url, code, type, file.getPath()));
        } else {
          String text = new String(body, StandardCharsets.UTF_8);
          handler.post(() -> EventDispatcher.dispatchEvent(this, "GotText", url, code, type, text));
        }
      } catch (IOException | RuntimeException e) {
        handler.post(() -> form.dispatchErrorOccurredEvent(this, "Get", ERROR_UNABLE_TO_GET,
            "Unable to get a response from " + url + ": " + e));
      }
    }).start();
  }
}
