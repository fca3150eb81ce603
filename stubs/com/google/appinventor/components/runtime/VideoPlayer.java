// Stand-in for the component runtime's VideoPlayer component (the host framework Screen1 was
// compiled for), written from this project's callers.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;
import java.io.IOException;

/**
 * A VideoView on the form. Its Source is named as a Player's is.
 */
public class VideoPlayer implements Component {
  private final Form form;
  private final VideoView video;

  public VideoPlayer(Form form) {
    this.form = form;
    video = new VideoView(form);
    form.$add(video);
  }

  public void Source(String source) throws IOException {
    video.setVideoPath(Player.mediaPath(form, source));
  }

  /** Full screen, the video fills the screen; else it is as tall as its content. */
  public void FullScreen(boolean fullScreen) {
    video.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        fullScreen ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  public void Visible(boolean visible) {
    video.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void Start() {
    video.start();
  }
}
