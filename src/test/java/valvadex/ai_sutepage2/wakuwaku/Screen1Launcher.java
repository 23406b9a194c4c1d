/*
 * Launches Screen1 through Robolectric's full activity setup, draws its whole window into an ARGB
 * bitmap, saves it as a PNG under target, and prints the title.
 */
package valvadex.ai_sutepage2.wakuwaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches Screen1 as Android does, with Robolectric as its host, and draws its window
 * to target/screen1.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Launcher {
  @Test
  public void launch() throws Exception {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    View window = screen.getWindow().getDecorView();
    // The decor view's size comes from the layout pass that setup runs, and NATIVE graphics mode
    // lets drawing produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/screen1.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen1 started: " + screen.getTitle() + ", drawn to target/screen1.png");
  }
}
