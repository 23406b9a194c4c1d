// Stand-in for the component runtime's Player: plays an asset of the app with MediaPlayer.
package com.google.devtools.simple.runtime.components.android;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import com.google.devtools.simple.runtime.components.Component;
import java.io.IOException;

public class Player implements Component {
  public final MediaPlayer player = new MediaPlayer();
  private final Form container;
  private String source = "";

  public Player(Form container) {
    this.container = container;
  }

  public void Source(String source) {
    this.source = source;
  }

  /**
   * Sets and prepares the source on each Start; the runtime's Player does that in Source.
   */
  public void Start() throws IOException {
    player.reset();
    try (AssetFileDescriptor asset = container.getAssets().openFd(source)) {
      player.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
    }
    player.prepare();
    player.start();
  }
}
