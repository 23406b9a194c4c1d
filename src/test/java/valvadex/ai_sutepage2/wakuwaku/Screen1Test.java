/*
 * Launches Screen1 through Robolectric's activity lifecycle and checks its designed properties,
 * its Click handler, its error reporting, and the event and procedure plumbing of the compiled
 * module. Each test starts from launch(), which LiveModeTest also uses. The Before method gives
 * ShadowMediaPlayer media info for every source and counts the lookups in sounds, so a test can
 * tell how often Player1 loaded its sound. Errors are provoked by making startActivity fail or by
 * rebinding a name in the form environment, and they are read back from Robolectric's latest alert
 * dialog.
 */
package valvadex.ai_sutepage2.wakuwaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Screen1 launched as Android starts it, on the Scheme and component runtime stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * The data URI designed into ActivityStarter1; LiveModeTest also checks the intents it starts
   * against this value.
   */
  static final String PORTAL = "http://portal.example/?f9647008";
  /**
   * Counts media-info lookups; JUnit makes a new instance for each test, so the count starts at
   * zero in every test.
   */
  int sounds;

  @Before
  public void knowTheSound() {
    // The host's part: Robolectric's MediaPlayer plays only a source that it is told about.
    ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
      // Player.Start sets the data source on every call, so this rises once per tap.
      sounds++;
      return new ShadowMediaPlayer.MediaInfo(200, 0);
    });
  }

  static Screen1 launch() {
    // setup() runs the lifecycle through resume, so onCreate has run $define and fired Initialize
    // before this returns.
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  @Test
  public void launchShowsTheDesign() throws Throwable {
    Screen1 screen = launch();
    assertEquals("PortalSite", screen.getTitle());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    // The cast also shows that the column is not wrapped in a ScrollView, which Scrollable(true)
    // would add.
    LinearLayout column = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(column.getBackground() != null);
    assertEquals("wakuwakutop.png", screen.BackgroundImage());
    assertEquals(260, screen.HorizontalArrangement1.view.getLayoutParams().height);
    android.widget.Button button = screen.Button1.view;
    // The stub Button adds its view to the form's column, not to HorizontalArrangement1.
    assertSame(column, button.getParent());
    assertEquals("\u306f\u3058\u3081\u308b\u266a", button.getText().toString());
    assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
    // This equals only the sans-serif entry of Button's typeface table with bold set.
    assertEquals(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), button.getTypeface());
    assertEquals(25f, button.getTextSize(), 0.01f);
    assertEquals(0xFF444444, button.getCurrentTextColor());
    // WRAP_CONTENT is -2, the value that Button.Width takes as fitting the content.
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, button.getLayoutParams().width);
    assertTrue(button.getBackground() != null);
    assertEquals(PORTAL, screen.ActivityStarter1.DataUri());
    // Screen1$Initialize is bound and registered for the form's Initialize event.
    assertTrue(screen.dispatchEvent(screen, "Screen1", "Initialize", new Object[0]));
  }

  @Test
  public void eachTapPlaysTheSoundAndOpensThePortal() {
    Screen1 screen = launch();
    // getNextStartedActivity removes the intent it returns, so the second tap must start a fresh
    // one.
    for (int tap = 1; tap <= 2; tap++) {
      screen.Button1.view.performClick();
      assertEquals(tap, sounds);
      assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.Player1.player).getState());
      Intent started = shadowOf(screen).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, started.getAction());
      assertEquals(PORTAL, started.getDataString());
    }
  }

  @Test
  public void aTapThatCannotStartTheActivityShowsTheAlertThatEndsTheApplication() {
    Screen1 screen = launch();
    // With activity checks on, startActivity throws ActivityNotFoundException, and the alert
    // message read below is the intent's action.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    screen.Button1.view.performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals(Intent.ACTION_VIEW, shadowOf(alert).getMessage().toString());
    assertFalse(screen.isFinishing());
    // The alert's button click is delivered through the main looper, so finish runs only after the
    // idle.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aNameBoundToNoComponentReachesTheAlertWithItsErrorType() {
    Screen1 screen = launch();
    // Player1 now names a non-component, so the handler's lookup throws a YailRuntimeError whose
    // type, Invalid Component, becomes the alert title.
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Player1"), Boolean.FALSE);
    screen.Button1.view.performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Invalid Component", shadowOf(alert).getTitle().toString());
    assertEquals("Cannot find the component: Player1", shadowOf(alert).getMessage().toString());
    // The error stops the handler before ActivityStarter1 starts anything.
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void dispatchEventSkipsUnboundNamesAndStaleComponents() {
    Screen1 screen = launch();
    SimpleSymbol ghost = SimpleSymbol.valueOf("Ghost");
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // Ghost has no binding in the form environment, so the screen does not handle it.
    assertFalse(screen.dispatchEvent(screen.Button1, "Ghost", "Click", new Object[0]));
    // A stale component under a bound name is not handled.
    assertFalse(screen.dispatchEvent(new Button(screen), "Button1", "Click", new Object[0]));
    assertNull(shadowOf(screen).getNextStartedActivity());
    // Ghost was unregistered: once bound, its handler would run on the tap as well as Button1's.
    screen.addToFormEnvironment(ghost, screen.Button1);
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost$Click"), screen.Button1$Click);
    screen.Button1.view.performClick();
    // The count is one, not two, so only Button1's handler ran.
    assertEquals(1, sounds);
  }

  @Test
  public void theFrameMatchesTheArgumentsThatItsProceduresTake() {
    Screen1 screen = launch();
    CallContext context = new CallContext();
    ModuleMethod dispatch = screen.dispatchEvent;
    // A result of 0 means the call matched; ModuleBody's default matchN returns -1, so Screen1
    // overrides these arities.
    assertEquals(0, dispatch.module.match4(dispatch, screen.Button1, "Button1", "Click", new Object[0], context));
    assertSame(dispatch, context.proc);
    ModuleMethod process = screen.process$Mnexception;
    assertEquals(0, process.module.match1(process, new YailRuntimeError("m", "t"), context));
  }

  @Test
  public void symbolAppendJoinsTheNames() throws Throwable {
    // assertSame holds because SimpleSymbol.valueOf returns one interned symbol per name.
    assertSame(SimpleSymbol.valueOf("Button1$Click"), Screen1.symbolAppend(
        new Object[] { SimpleSymbol.valueOf("Button1"), SimpleSymbol.valueOf("$Click") }));
  }
}
