/*
 * Checks Screen1 in live mode, with the test standing in for the live-development host. One test
 * turns on the runtime's repl flag, runs a second, unlaunched Screen1 module, and checks that its
 * design and handlers land on the running form, which stays the current form. The other test sets
 * the form environment's repl binding and checks that an error is toasted and printed as a tagged
 * message, with no alert.
 */
package valvadex.ai_sutepage2.wakuwaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.youngandroid.runtime;
import gnu.mapping.SimpleSymbol;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Live mode: the test plays the live-development host, with the runtime's repl flag, the form's
 * repl binding and a second Screen1 module run against the running form.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveModeTest {
  @Before
  public void knowTheSound() {
    // Every source gets media info of 200 ms with no preparation delay, so Player1's Start can
    // prepare and start.
    ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
  }

  @After
  public void queuedModeAgain() {
    // The flag is a static Location that outlives each test, and runtime's run clears it only the
    // first time it runs, so it is cleared here.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
  }

  @Test
  public void theModuleIsAppliedToTheRunningForm() throws Throwable {
    Screen1 running = Screen1Test.launch();
    Button oldButton = running.Button1;
    running.setTitle("before");
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.TRUE);
    Screen1 sent = new Screen1();
    sent.run();
    assertEquals("PortalSite", running.getTitle());
    assertNotSame(oldButton, running.Button1);
    assertSame(running.Button1, running.lookupInFormEnvironment(SimpleSymbol.valueOf("Button1")));
    assertEquals(260, running.HorizontalArrangement1.view.getLayoutParams().height);
    assertEquals("\u306f\u3058\u3081\u308b\u266a", running.Button1.view.getText().toString());
    assertSame(sent.Button1$Click, running.lookupInFormEnvironment(SimpleSymbol.valueOf("Button1$Click")));
    assertSame(sent.Screen1$Initialize, running.lookupInFormEnvironment(SimpleSymbol.valueOf("Screen1$Initialize")));
    assertSame(running, runtime.$Stthis$Mnform$St.get());

    running.Button1.view.performClick();
    assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(running.Player1.player).getState());
    Intent started = shadowOf(running).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(Screen1Test.PORTAL, started.getDataString());
    // The old button still fires Click, but it is no longer the component bound to Button1, so the
    // form starts nothing.
    oldButton.view.performClick();
    assertNull(shadowOf(running).getNextStartedActivity());
  }

  @Test
  public void anErrorIsToastedAndReportedToTheHost() {
    Screen1 running = Screen1Test.launch();
    // Only this form binding is set here, not the runtime flag, yet the error below is reported as
    // in live mode.
    running.addToFormEnvironment(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
    // With activity checks on, startActivity throws ActivityNotFoundException, whose message is
    // the intent's action, as the assertions show.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    PrintStream out = System.out;
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    System.setOut(new PrintStream(written, true));
    try {
      running.Button1.view.performClick();
    } finally {
      System.setOut(out);
    }
    assertEquals(Intent.ACTION_VIEW, ShadowToast.getTextOfLatestToast());
    // Built from the runtime's markers: << opens, # precedes block id 0, : ends the tag, ! marks
    // failure, = precedes the message, and >> closes.
    assertEquals("<<Problem#0:!=" + Intent.ACTION_VIEW + ">>", written.toString());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
