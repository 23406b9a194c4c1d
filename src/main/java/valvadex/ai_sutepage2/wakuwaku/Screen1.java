/*
 * Defines one screen: a form with a horizontal arrangement, a button, a player and an activity
 * starter, plus Initialize and Click handlers. Setup runs in two phases. run(CallContext) declares
 * everything, applying it at once when the runtime reports a live REPL session or queuing it on
 * the event, component, global-variable and after-creation lists. $define then runs that,
 * publishes the form in the static Screen1 field, registers queued events, binds globals, forces
 * after-creation thunks and creates, configures and initializes queued components in declaration
 * order. At run time dispatchEvent finds handlers by name and sends failures to processException.
 */
package valvadex.ai_sutepage2.wakuwaku;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.ActivityStarter;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.HorizontalArrangement;
import com.google.devtools.simple.runtime.components.android.Player;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Extends the runtime Form; the no-argument run() is the module body that $define calls, and
 * Screen1$frame turns the Scheme-visible procedures into calls on this instance.
 */
public class Screen1 extends Form
    implements Runnable {
  /**
   * Zero-argument thunks created by the constructor with a null name; each is reached only through
   * the selector that Screen1$frame.apply0 switches on.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod screenPropertiesThunk = null;
  static ModuleMethod replHorizontalArrangementInitThunk = null;
  static ModuleMethod horizontalArrangementContainerThunk = null;
  static ModuleMethod horizontalArrangementInitThunk = null;
  static ModuleMethod replButtonInitThunk = null;
  static ModuleMethod buttonContainerThunk = null;
  static ModuleMethod buttonInitThunk = null;
  static ModuleMethod replPlayerInitThunk = null;
  static ModuleMethod playerContainerThunk = null;
  static ModuleMethod playerInitThunk = null;
  static ModuleMethod replActivityStarterInitThunk = null;
  static ModuleMethod activityStarterContainerThunk = null;
  static ModuleMethod activityStarterInitThunk = null;

  /**
   * Symbols used as the names of the ModuleMethods built in the constructor.
   */
  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL = SimpleSymbol.valueOf("lookup-handler");
  static final SimpleSymbol DISPATCH_EVENT_SYMBOL = SimpleSymbol.valueOf("dispatchEvent");
  static final SimpleSymbol PROCESS_EXCEPTION_SYMBOL = SimpleSymbol.valueOf("process-exception");
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = SimpleSymbol.valueOf("add-to-form-do-after-creation");
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL = SimpleSymbol.valueOf("add-to-global-vars");
  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL = SimpleSymbol.valueOf("add-to-components");
  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL = SimpleSymbol.valueOf("add-to-events");
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = SimpleSymbol.valueOf("add-to-global-var-environment");
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = SimpleSymbol.valueOf("is-bound-in-form-environment");
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = SimpleSymbol.valueOf("lookup-in-form-environment");
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL = SimpleSymbol.valueOf("add-to-form-environment");
  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL = SimpleSymbol.valueOf("android-log-form");
  static final SimpleSymbol DEBUG_FORM_SYMBOL = SimpleSymbol.valueOf("*debug-form*");
  /**
   * The six symbols from here through *open-bracket* back the ThreadLocation fields below, which
   * processException reads to build its REPL reply.
   */
  static final SimpleSymbol CLOSE_BRACKET_SYMBOL = SimpleSymbol.valueOf("*close-bracket*");
  static final SimpleSymbol RESULT_INDICATOR_SYMBOL = SimpleSymbol.valueOf("*result-indicator*");
  static final SimpleSymbol FAILURE_SYMBOL = SimpleSymbol.valueOf("*failure*");
  static final SimpleSymbol RETURN_TAG_ENDER_SYMBOL = SimpleSymbol.valueOf("*return-tag-ender*");
  static final SimpleSymbol BLOCK_ID_INDICATOR_SYMBOL = SimpleSymbol.valueOf("*block-id-indicator*");
  static final SimpleSymbol OPEN_BRACKET_SYMBOL = SimpleSymbol.valueOf("*open-bracket*");
  /**
   * Component class names as strings: the ..._TYPE constants go into queued descriptors that
   * $define instantiates, and the ..._CLASS constants go to addComponentWithinRepl.
   */
  static final FString ACTIVITY_STARTER_TYPE = new FString("com.google.devtools.simple.runtime.components.android.ActivityStarter");
  static final FString ACTIVITY_STARTER_CLASS = new FString("com.google.devtools.simple.runtime.components.android.ActivityStarter");
  static final FString PLAYER_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Player");
  static final SimpleSymbol SOURCE_PROPERTY = SimpleSymbol.valueOf("Source");
  static final FString PLAYER_CLASS = new FString("com.google.devtools.simple.runtime.components.android.Player");
  static final SimpleSymbol CLICK_EVENT = SimpleSymbol.valueOf("Click");
  static final SimpleSymbol BUTTON1_CLICK_SYMBOL = SimpleSymbol.valueOf("Button1$Click");
  static final SimpleSymbol DATA_URI_PROPERTY = SimpleSymbol.valueOf("DataUri");
  static final SimpleSymbol ACTION_PROPERTY = SimpleSymbol.valueOf("Action");
  static final SimpleSymbol START_ACTIVITY_METHOD = SimpleSymbol.valueOf("StartActivity");
  static final SimpleSymbol ACTIVITY_STARTER1_SYMBOL = SimpleSymbol.valueOf("ActivityStarter1");
  static final SimpleSymbol START_METHOD = SimpleSymbol.valueOf("Start");
  static final SimpleSymbol PLAYER1_SYMBOL = SimpleSymbol.valueOf("Player1");
  static final FString BUTTON_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Button");
  static final IntNum WIDTH_VALUE = IntNum.make(-2);
  static final SimpleSymbol WIDTH_PROPERTY = SimpleSymbol.valueOf("Width");
  static final IntNum TEXT_COLOR_VALUE = IntNum.make(new int[] {-12303292, 0});
  static final SimpleSymbol TEXT_COLOR_PROPERTY = SimpleSymbol.valueOf("TextColor");
  static final SimpleSymbol TEXT_PROPERTY = SimpleSymbol.valueOf("Text");
  static final SimpleSymbol IMAGE_PROPERTY = SimpleSymbol.valueOf("Image");
  static final IntNum FONT_TYPEFACE_VALUE = IntNum.make(1);
  static final SimpleSymbol FONT_TYPEFACE_PROPERTY = SimpleSymbol.valueOf("FontTypeface");
  static final IntNum FONT_SIZE_VALUE = IntNum.make(25);
  static final SimpleSymbol FONT_SIZE_PROPERTY = SimpleSymbol.valueOf("FontSize");
  static final SimpleSymbol FONT_BOLD_PROPERTY = SimpleSymbol.valueOf("FontBold");
  static final SimpleSymbol BUTTON1_SYMBOL = SimpleSymbol.valueOf("Button1");
  static final FString BUTTON_CLASS = new FString("com.google.devtools.simple.runtime.components.android.Button");
  static final FString HORIZONTAL_ARRANGEMENT_TYPE = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final IntNum HEIGHT_VALUE = IntNum.make(260);
  static final SimpleSymbol HEIGHT_PROPERTY = SimpleSymbol.valueOf("Height");
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1_SYMBOL = SimpleSymbol.valueOf("HorizontalArrangement1");
  static final FString HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
  static final SimpleSymbol INITIALIZE_EVENT = SimpleSymbol.valueOf("Initialize");
  static final SimpleSymbol SCREEN1_INITIALIZE_SYMBOL = SimpleSymbol.valueOf("Screen1$Initialize");
  static final SimpleSymbol TITLE_PROPERTY = SimpleSymbol.valueOf("Title");
  /**
   * Type tags passed with each property value to $PcSetAndCoerceProperty$Ex: boolean, text and
   * number.
   */
  static final SimpleSymbol BOOLEAN_TYPE = SimpleSymbol.valueOf("boolean");
  static final SimpleSymbol SCROLLABLE_PROPERTY = SimpleSymbol.valueOf("Scrollable");
  static final SimpleSymbol SCREEN_ORIENTATION_PROPERTY = SimpleSymbol.valueOf("ScreenOrientation");
  static final SimpleSymbol ICON_PROPERTY = SimpleSymbol.valueOf("Icon");
  static final SimpleSymbol TEXT_TYPE = SimpleSymbol.valueOf("text");
  static final SimpleSymbol BACKGROUND_IMAGE_PROPERTY = SimpleSymbol.valueOf("BackgroundImage");
  static final SimpleSymbol NUMBER_TYPE = SimpleSymbol.valueOf("number");
  static final IntNum WHITE_COLOR = IntNum.make(16777215);
  static final SimpleSymbol BACKGROUND_COLOR_PROPERTY = SimpleSymbol.valueOf("BackgroundColor");
  static final SimpleSymbol NULL_VALUE_SYMBOL = SimpleSymbol.valueOf("*the-null-value*");
  static final SimpleSymbol GET_SYMBOL = SimpleSymbol.valueOf("get");
  static final SimpleSymbol SHOW_SYMBOL = SimpleSymbol.valueOf("show");
  static final IntNum TOAST_DURATION = IntNum.make(5);
  static final SimpleSymbol GET_MESSAGE_SYMBOL = SimpleSymbol.valueOf("getMessage");
  static final SimpleSymbol MAKE_TEXT_SYMBOL = SimpleSymbol.valueOf("makeText");
  static final Class TOAST_CLASS = Toast.class;
  static final SimpleSymbol REPL_SYMBOL = SimpleSymbol.valueOf("repl");
  static final SimpleSymbol SCREEN1_SYMBOL = SimpleSymbol.valueOf("Screen1");
  /**
   * The running form, read by the container thunks; run resets it to null and $define sets it to
   * this before any queued component is created.
   */
  public static Screen1 Screen1;
  /**
   * Thread-bound locations for the REPL reply markers; getting one with no binding throws
   * UnboundLocationException, which processException tags with a source position and rethrows.
   */
  static final Location OPEN_BRACKET_LOCATION = ThreadLocation.getInstance(OPEN_BRACKET_SYMBOL, null);
  static final Location BLOCK_ID_INDICATOR_LOCATION = ThreadLocation.getInstance(BLOCK_ID_INDICATOR_SYMBOL, null);
  static final Location RETURN_TAG_ENDER_LOCATION = ThreadLocation.getInstance(RETURN_TAG_ENDER_SYMBOL, null);
  static final Location FAILURE_LOCATION = ThreadLocation.getInstance(FAILURE_SYMBOL, null);
  static final Location RESULT_INDICATOR_LOCATION = ThreadLocation.getInstance(RESULT_INDICATOR_SYMBOL, null);
  static final Location CLOSE_BRACKET_LOCATION = ThreadLocation.getInstance(CLOSE_BRACKET_SYMBOL, null);
  /**
   * Component fields, cleared by run and filled by name through SlotSet in $define, so their names
   * must match the component symbols queued in run.
   */
  public ActivityStarter ActivityStarter1;
  public Button Button1;
  public HorizontalArrangement HorizontalArrangement1;
  public Player Player1;
  /**
   * Pending work lists. Each add-to method prepends, so entries are held newest first; $define
   * reverses the component, global-variable and after-creation lists before use, and walks the
   * event list as it is.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Both environments are created in run; the form one maps component, handler, form and repl
   * names to values, the global one maps global variable names.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Dynamic *debug-form* flag; androidLogForm logs only while it is not false.
   */
  public final Location $Stdebug$Mnform$St;
  /**
   * Procedure objects for the runtime helpers and handlers; each wraps the frame with a fixed
   * selector, and run binds the handler ones under names such as Screen1$Initialize.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod Button1$Click;

  /**
   * Registers the module, then builds the frame and every ModuleMethod; the selector numbers given
   * here are the ones Screen1$frame switches on, so changing one needs the same change there.
   */
  public Screen1()
  {
    ModuleInfo.register(this);
    this.$Stdebug$Mnform$St = Location.make(DEBUG_FORM_SYMBOL);
    Screen1$frame frame = new Screen1$frame();
    // The frame is linked back before any ModuleMethod is built, so no call made through these
    // methods can find $main unset.
    frame.$main = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    // Selector 3 is handled by both match1 and match2, matching the one- and two-argument Java
    // overloads of lookupInFormEnvironment.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS_SYMBOL, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 11, PROCESS_EXCEPTION_SYMBOL, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 12, DISPATCH_EVENT_SYMBOL, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 13, LOOKUP_HANDLER_SYMBOL, 8194);
    nullValueThunk = new ModuleMethod(frame, 14, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1511259968836521339.scm:524");
    this.$define = new ModuleMethod(frame, 15, "$define", 0);
    screenPropertiesThunk = new ModuleMethod(frame, 16, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 17, SCREEN1_INITIALIZE_SYMBOL, 0);
    replHorizontalArrangementInitThunk = new ModuleMethod(frame, 18, null, 0);
    horizontalArrangementContainerThunk = new ModuleMethod(frame, 19, null, 0);
    horizontalArrangementInitThunk = new ModuleMethod(frame, 20, null, 0);
    replButtonInitThunk = new ModuleMethod(frame, 21, null, 0);
    buttonContainerThunk = new ModuleMethod(frame, 22, null, 0);
    buttonInitThunk = new ModuleMethod(frame, 23, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 24, BUTTON1_CLICK_SYMBOL, 0);
    replPlayerInitThunk = new ModuleMethod(frame, 25, null, 0);
    playerContainerThunk = new ModuleMethod(frame, 26, null, 0);
    playerInitThunk = new ModuleMethod(frame, 27, null, 0);
    replActivityStarterInitThunk = new ModuleMethod(frame, 28, null, 0);
    activityStarterContainerThunk = new ModuleMethod(frame, 29, null, 0);
    activityStarterInitThunk = new ModuleMethod(frame, 30, null, 0);
  }

  /**
   * Declares the screen. For each item it reads runtime.$Stthis$Mnis$Mnthe$Mnrepl$St: when that is
   * anything but false the property, component or event is applied to the live session at once and
   * its result written to the consumer; otherwise it is queued for $define. run() calls this with
   * the consumer set to VoidConsumer, so those written results are discarded there.
   */
  public final void run(CallContext ctx) throws Throwable {
    Consumer consumer = ctx.consumer;
    // The runtime module is loaded and run first, since every later step reads its locations and
    // procedures.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable)runtimeModule;
    } catch (ClassCastException exception) {
      throw new WrongType(exception, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();

    // *debug-form* is set before the first addToFormEnvironment below, because that call logs
    // through androidLogForm, which reads this location.
    this.$Stdebug$Mnform$St.set(Boolean.FALSE);
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN1_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SCREEN1_SYMBOL), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    // Cleared here and set again in $define, so a container thunk forced before $define reaches
    // its component loop returns null.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = SCREEN1_SYMBOL;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    // repl is bound to false in the form environment; processException checks this binding, not
    // the runtime REPL location, to choose between the REPL reply and the alert dialog.
    addToFormEnvironment(REPL_SYMBOL, Boolean.FALSE);
    Object runtimeModule1 = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable1;
    try {
      runtimeRunnable1 = (Runnable)runtimeModule1;
    } catch (ClassCastException exception) {
      throw new WrongType(exception, "java.lang.Runnable.run()", 1, runtimeModule1);
    }
    runtimeRunnable1.run();

    Location replLocation;
    Object isRepl;
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      // An unbound REPL flag is rethrown with a source position attached, so the error points at
      // the declaration being processed; each later read repeats this with its own position.
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 8, 1);
      throw exception;
    }
    // Screen properties: in a live session the six settings are made now; otherwise the same
    // settings run later, when $define forces the Promise around screenPropertiesThunk.
    if (isRepl != Boolean.FALSE)
      {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), BACKGROUND_COLOR_PROPERTY, WHITE_COLOR, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), BACKGROUND_IMAGE_PROPERTY, "wakuwakutop.png", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), ICON_PROPERTY, "0909ico.png", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), SCREEN_ORIENTATION_PROPERTY, "portrait", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), SCROLLABLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        Values.writeValues(runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), TITLE_PROPERTY, "PortalSite", TEXT_TYPE), consumer);
      }
    else
      addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 15, 1);
      throw exception;
    }
    // The Initialize handler is bound by name so that dispatchEvent can find it through
    // lookupHandler.
    if (isRepl != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, this.Screen1$Initialize);
    } else
      addToFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, this.Screen1$Initialize);
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 15, 1);
      throw exception;
    }
    // Event delegation: in a live session the current form is registered right away; otherwise the
    // component and event pair is queued and registered in $define once the form is complete.
    if (isRepl != Boolean.FALSE) {
      Location formLocation = runtime.$Stthis$Mnform$St;
      Object thisForm;
      try {
        thisForm = formLocation.get();
      } catch (UnboundLocationException exception) {
        exception.setLine("/tmp/runtime1511259968836521339.scm", 607, 91);
        throw exception;
      }
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)thisForm, "Screen1", "Initialize");
    } else {
      addToEvents(SCREEN1_SYMBOL, INITIALIZE_EVENT);
    }
    // Each component field is reset to null before its declaration; in the queued case $define
    // fills it by name later.
    this.HorizontalArrangement1 = null;
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 22, 1);
      throw exception;
    }
    // In a live session the component is added within the running session with its REPL init
    // thunk; otherwise a four-part descriptor is queued: a Promise of the parent container, the
    // class name, the field name and the init thunk $define calls after creating it.
    if (isRepl != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1_SYMBOL, replHorizontalArrangementInitThunk), consumer);
    else
      addToComponents(new Promise(horizontalArrangementContainerThunk), HORIZONTAL_ARRANGEMENT_TYPE, HORIZONTAL_ARRANGEMENT1_SYMBOL, horizontalArrangementInitThunk);
    this.Button1 = null;
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 25, 1);
      throw exception;
    }
    if (isRepl != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BUTTON_CLASS, BUTTON1_SYMBOL, replButtonInitThunk), consumer);
    else
      addToComponents(new Promise(buttonContainerThunk), BUTTON_TYPE, BUTTON1_SYMBOL, buttonInitThunk);
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 33, 1);
      throw exception;
    }
    // Button1$Click is bound the same way as the Initialize handler, then its Click event is
    // registered or queued below.
    if (isRepl != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);
    } else
      addToFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 33, 1);
      throw exception;
    }
    if (isRepl != Boolean.FALSE) {
      Location formLocation = runtime.$Stthis$Mnform$St;
      Object thisForm;
      try {
        thisForm = formLocation.get();
      } catch (UnboundLocationException exception) {
        exception.setLine("/tmp/runtime1511259968836521339.scm", 607, 91);
        throw exception;
      }
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)thisForm, "Button1", "Click");
    } else {
      addToEvents(BUTTON1_SYMBOL, CLICK_EVENT);
    }
    this.Player1 = null;
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 46, 1);
      throw exception;
    }
    if (isRepl != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, PLAYER_CLASS, PLAYER1_SYMBOL, replPlayerInitThunk), consumer);
    else
      addToComponents(new Promise(playerContainerThunk), PLAYER_TYPE, PLAYER1_SYMBOL, playerInitThunk);
    this.ActivityStarter1 = null;
    replLocation = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St;
    try {
      isRepl = replLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/1307365942482_355490522228_1084164-0/youngandroidproject/../src/valvadex/ai_appuser/wakuwaku/Screen1.yail", 49, 1);
      throw exception;
    }
    if (isRepl != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, ACTIVITY_STARTER_CLASS, ACTIVITY_STARTER1_SYMBOL, replActivityStarterInitThunk), consumer);
    else
      addToComponents(new Promise(activityStarterContainerThunk), ACTIVITY_STARTER_TYPE, ACTIVITY_STARTER1_SYMBOL, activityStarterInitThunk);
    runtime.initRuntime(Boolean.FALSE);
  }

  /**
   * Logs the message at info level under the YAIL tag when *debug-form* is not false and returns
   * Log.i's int result as an IntNum; otherwise returns Values.empty. A null message reaches Log.i
   * as null, and an unbound flag is rethrown with a source position.
   */
  public Object androidLogForm(Object message) {
    Object debugForm;
    Object result;
    Location debugFormLocation = this.$Stdebug$Mnform$St;
    try {
      debugForm = debugFormLocation.get();
    } catch (UnboundLocationException exception) {
      exception.setLine("/tmp/runtime1511259968836521339.scm", 278, 10);
      throw exception;
    }
    if (debugForm != Boolean.FALSE) {
      result = IntNum.make(Log.i("YAIL", (message == null) ? null : message.toString()));
    } else
      result = Values.empty;
    return result;
  }

  /**
   * Expects run to have created form$Mnenvironment. The log message is formatted before
   * androidLogForm checks the debug flag, so the formatting happens even when logging is off.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(symbol, value);
  }

  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
    // Falls back to the default when there is no form environment or the name is unbound.
    // The returned value can itself be false, so a caller cannot tell a bound false apart from an
    // unbound name when the default is false.
    return (this.form$Mnenvironment == null || !this.form$Mnenvironment.isBound(symbol)) ? defaultValue : this.form$Mnenvironment.get(symbol);
  }

  /**
   * Uses false as the default for an unbound name.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Expects run to have created the form environment first; dispatchEvent calls it to tell a known
   * component name from an unknown one.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Binds a global variable; $define calls it once per queued global, with the value produced by
   * that global's thunk.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object));
    this.global$Mnvar$Mnenvironment.put(symbol, object);
  }

  /**
   * Queues a (component . event) pair; because of the prepend, $define registers the most recently
   * queued event first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Queues one component descriptor as a four-element list, read back in $define with car, cadr,
   * caddr and cadddr in this order.
   */
  public void addToComponents(Object containerPromise, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerPromise, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Queues a two-element list of name and value thunk; the thunk is not called until $define.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Queues a thunk or Promise; $define reverses the list and forces each entry, so they run in the
   * order queued.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Reports a failure in one of two ways, chosen by the repl binding in the form environment. With
   * a non-false binding it shows a toast with the exception message when toastAllowed permits,
   * then writes one reply string to the current output port and flushes it; when toasts are not
   * allowed nothing is reported. With false, which run binds, it opens the runtime error alert.
   * Any throwable raised here, checked or not, leaves through rethrow.
   */
  public Object processException(Object exception) {
    try {
      Values result;
      if (lookupInFormEnvironment(REPL_SYMBOL) != Boolean.FALSE) {
        if (toastAllowed()) {
          // Calls Toast.makeText(this, message, TOAST_DURATION) through Kawa's reflective static
          // invoke and then show on the result; the message comes from calling getMessage on the
          // exception by name.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { TOAST_CLASS, MAKE_TEXT_SYMBOL, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE_SYMBOL)), TOAST_DURATION }), SHOW_SYMBOL));
          // The reply is nine strings joined in this order: open bracket, Problem, block id
          // marker, 0, return tag ender, failure marker, result marker, the exception message and
          // close bracket; each marker is the result of calling get on the object in its thread
          // location.
          Object[] parts = new Object[9];
          Object openBracket;
          try {
            openBracket = OPEN_BRACKET_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1511259968836521339.scm", 369, 33);
            throw e;
          }
          parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, GET_SYMBOL));
          parts[1] = "Problem";
          Object blockIdIndicator;
          try {
            blockIdIndicator = BLOCK_ID_INDICATOR_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1511259968836521339.scm", 371, 33);
            throw e;
          }
          parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, GET_SYMBOL));
          parts[3] = "0";
          Object returnTagEnder;
          try {
            returnTagEnder = RETURN_TAG_ENDER_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1511259968836521339.scm", 373, 33);
            throw e;
          }
          parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, GET_SYMBOL));
          Object failure;
          try {
            failure = FAILURE_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1511259968836521339.scm", 374, 33);
            throw e;
          }
          parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, GET_SYMBOL));
          Object resultIndicator;
          try {
            resultIndicator = RESULT_INDICATOR_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1511259968836521339.scm", 375, 33);
            throw e;
          }
          parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, GET_SYMBOL));
          parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE_SYMBOL));
          Object closeBracket;
          try {
            closeBracket = CLOSE_BRACKET_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1511259968836521339.scm", 377, 33);
            throw e;
          }
          parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, GET_SYMBOL));
          ports.display(strings.stringAppend(parts));
          ports.forceOutput();
          result = Values.empty;
        } else {
          result = Values.empty;
        }
      } else {
        // Alert path: the message is fetched via getMessage by name and passed on as null when
        // null; the title is the YailRuntimeError error type when available, else the text Runtime
        // Error.
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE_SYMBOL));
        RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(),
            (exception instanceof YailRuntimeError) ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error",
            "End Application");
        result = Values.empty;
      }
      return result;
    } catch (Throwable thrown) {
      // rethrow lets a checked Throwable leave this method, which declares none, and its
      // RuntimeException return type lets the call follow throw.
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the handler only when the component name is bound in the form environment to this exact
   * object, an identity test. Returns true when the handler completes; returns false when it
   * throws (after logging and processException), when the name is bound to a different object, or
   * when the name is unbound, in which case delegation for that component and event is also
   * removed.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    boolean handled;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      if (lookupInFormEnvironment(componentSymbol) == componentObject) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // Handler arguments are passed as a Scheme list built from the whole args array,
          // starting at index 0.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          processException(exception);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Joins the component and event names into one full event name through EventDispatcher, converts
   * it to a symbol and looks it up, returning false when nothing is bound. run binds handlers
   * under Screen1$Initialize and Button1$Click, so the full name has to equal these for them to be
   * found. Null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    SimpleSymbol eventSymbol = misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null));
    return lookupInFormEnvironment(eventSymbol);
  }

  /**
   * Completes the screen after run. Screen1 is assigned and bound before the component loop forces
   * the container promises, so each component gets this form as parent. Every component is created
   * and bound before any init thunk runs, since init thunks look components up by name.
   * callInitialize comes last, after every queued property is set.
   */
  public void $define() throws Throwable {
    Language.setDefaultLanguage(Scheme.getInstance());
    // A failure in run is logged and reported but does not stop setup; only Exception is caught
    // here, so an Error reaching this point propagates.
    try {
      run();
    } catch (Exception exception) {
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    Screen1 = this;
    // Binding the form under Screen1 lets lookupAndVerifyComponent in the screen property thunk
    // find it when that thunk is forced below.
    addToFormEnvironment(SCREEN1_SYMBOL, this);
    LList events = this.events$Mnto$Mnregister;
    Pair eventPair;
    // Event pairs are registered in list order, newest first, with null names passed as null.
    for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
      try {
        eventPair = (Pair)rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, null, -4, rest);
      }
      Object eventInfo = eventPair.getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String componentNameString = (componentName == null) ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentNameString, (eventName == null) ? null : eventName.toString());
    }
    try {
      // *the-null-value* is queued last, so after the reverse below it is bound after every
      // earlier global, to the null returned by selector 14.
      addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);
      LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
      Pair varPair;
      for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
        try {
          varPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }
        Object varVal = varPair.getCar();
        Object var = lists.car.apply1(varVal);
        Object valThunk = lists.cadr.apply1(varVal);
        Symbol varSymbol;
        try {
          varSymbol = (Symbol)var;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 0, var);
        }
        // Each global's thunk is called now, in queued order, and its result stored in the global
        // environment; a non-symbol name raises WrongType.
        addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
      }
      Pair thunkPair;
      // After-creation thunks are forced in queued order; in the queued case that includes the
      // Promise that sets the screen properties.
      for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
        try {
          thunkPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }
        misc.force(thunkPair.getCar());
      }
      // Reversed once and reused by the three passes below, so creation, init and Initialize all
      // follow declaration order: HorizontalArrangement1, Button1, Player1, ActivityStarter1.
      LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
      Pair createPair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
        try {
          createPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }
        Object componentInfo = createPair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        // Forces the container Promise, which yields the Screen1 field assigned above, and
        // instantiates the class named in the descriptor with that container as the constructor
        // argument.
        Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), misc.force(lists.car.apply1(componentInfo)));
        // Stores the new object in the public field whose name is the component symbol, for
        // example Button1, then binds it in the form environment under the same symbol.
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
        Symbol componentSymbol;
        try {
          componentSymbol = (Symbol)componentName;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 0, componentName);
        }
        addToFormEnvironment(componentSymbol, componentObject);
      }
      Pair initPair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
        try {
          initPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }
        Object componentInfo = initPair.getCar();
        Object initThunk = lists.cadddr.apply1(componentInfo);
        // A descriptor whose init thunk is false is skipped; any other init thunk is called to set
        // that component's properties.
        if (initThunk != Boolean.FALSE)
          Scheme.applyToArgs.apply1(initThunk);
      }
      Pair initializePair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
        try {
          initializePair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }
        Object componentInfo = initializePair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        // Reads each component back from its field and passes it to the inherited callInitialize.
        callInitialize(SlotGet.field.apply2(this, componentName));
      }
    } catch (YailRuntimeError exception) {
      // Only YailRuntimeError is reported here; other throwables from the passes above leave
      // $define.
      processException(exception);
    }
  }

  // Concatenates the names of the given symbols into a new symbol.
  public static SimpleSymbol symbolAppend(Object[] symbolsAsObjects) throws Throwable {
    LList symbols = LList.makeList(symbolsAsObjects, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)rest;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, null, -4, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)car;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, car);
      }
      // Names are prepended and then reversed in place, so they are joined in argument order; for
      // the symbols Button1 and $Click the result is the symbol Button1$Click. A non-symbol
      // element raises WrongType for symbol->string.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)appended;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Value thunk for *the-null-value* (selector 14), so that global is bound to Java null.
   */
  static Object getNullValue() { return null; }

  /**
   * Screen property setter forced after creation in the queued case; it repeats the six settings
   * run makes directly in a live session and returns the result of the last one, the title.
   */
  static Object setScreenProperties() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), BACKGROUND_COLOR_PROPERTY, WHITE_COLOR, NUMBER_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), BACKGROUND_IMAGE_PROPERTY, "wakuwakutop.png", TEXT_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), ICON_PROPERTY, "0909ico.png", TEXT_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), SCREEN_ORIENTATION_PROPERTY, "portrait", TEXT_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), SCROLLABLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), TITLE_PROPERTY, "PortalSite", TEXT_TYPE);
  }

  /**
   * Initialize handler: reads Screen1's BackgroundImage through the property getter, passes it
   * through sanitizeComponentData and sets it back as text, returning the setter's result.
   */
  public Object Screen1$Initialize() throws Throwable {
    runtime.setThisForm();
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), BACKGROUND_IMAGE_PROPERTY, runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupAndVerifyComponent(SCREEN1_SYMBOL), BACKGROUND_IMAGE_PROPERTY)), TEXT_TYPE);
  }

  /**
   * Container thunk for HorizontalArrangement1: returns the static Screen1 field, which is this
   * form once $define has assigned it; forcing it earlier gives null.
   */
  static Screen1 getFormForHorizontalArrangement() { return Screen1; }

  /**
   * REPL init thunk for HorizontalArrangement1, passed to addComponentWithinRepl;
   * setHorizontalArrangementHeight below is the queued twin and sets the same height.
   */
  static Object setReplHorizontalArrangementHeight() throws Throwable { return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(HORIZONTAL_ARRANGEMENT1_SYMBOL), HEIGHT_PROPERTY, HEIGHT_VALUE, NUMBER_TYPE); }

  static Object setHorizontalArrangementHeight() throws Throwable { return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(HORIZONTAL_ARRANGEMENT1_SYMBOL), HEIGHT_PROPERTY, HEIGHT_VALUE, NUMBER_TYPE); }

  /**
   * Button1 settings for a live session; setButtonProperties repeats them for the queued path.
   * Bold, size, typeface, image, text and text color are set first, and the width result is
   * returned.
   */
  static Object setReplButtonProperties() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), FONT_BOLD_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), FONT_SIZE_PROPERTY, FONT_SIZE_VALUE, NUMBER_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), FONT_TYPEFACE_PROPERTY, FONT_TYPEFACE_VALUE, NUMBER_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), IMAGE_PROPERTY, "button.png", TEXT_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), TEXT_PROPERTY, "\u306f\u3058\u3081\u308b\u266a", TEXT_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), TEXT_COLOR_PROPERTY, TEXT_COLOR_VALUE, NUMBER_TYPE);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), WIDTH_PROPERTY, WIDTH_VALUE, NUMBER_TYPE);
  }

  /**
   * Container thunk for Button1, with the same null-before-$define rule as the other container
   * thunks.
   */
  static Screen1 getFormForButton() { return Screen1; }

  static Object setButtonProperties() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), FONT_BOLD_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), FONT_SIZE_PROPERTY, FONT_SIZE_VALUE, NUMBER_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), FONT_TYPEFACE_PROPERTY, FONT_TYPEFACE_VALUE, NUMBER_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), IMAGE_PROPERTY, "button.png", TEXT_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), TEXT_PROPERTY, "\u306f\u3058\u3081\u308b\u266a", TEXT_TYPE);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), TEXT_COLOR_PROPERTY, TEXT_COLOR_VALUE, NUMBER_TYPE);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(BUTTON1_SYMBOL), WIDTH_PROPERTY, WIDTH_VALUE, NUMBER_TYPE);
  }

  /**
   * Player1 starts, then the activity starts; afterwards DataUri is set again from its own
   * sanitized value.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(PLAYER1_SYMBOL, START_METHOD, LList.Empty, LList.Empty);
    runtime.callComponentMethod(ACTIVITY_STARTER1_SYMBOL, START_ACTIVITY_METHOD, LList.Empty, LList.Empty);
    // DataUri is read and written on ActivityStarter1 after StartActivity has run, so the start
    // uses the value set earlier by the init thunk.
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ACTIVITY_STARTER1_SYMBOL), DATA_URI_PROPERTY, runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupAndVerifyComponent(ACTIVITY_STARTER1_SYMBOL), DATA_URI_PROPERTY)), TEXT_TYPE);
  }

  /**
   * Container thunk for Player1; returns null until $define assigns the Screen1 field.
   */
  static Screen1 getFormForPlayer() { return Screen1; }

  /**
   * ActivityStarter1 settings for a live session: a VIEW action and a fixed data URI, with the
   * DataUri result returned; setActivityStarterProperties below is the queued twin.
   */
  static Object setReplActivityStarterProperties() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ACTIVITY_STARTER1_SYMBOL), ACTION_PROPERTY, "android.intent.action.VIEW", TEXT_TYPE);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ACTIVITY_STARTER1_SYMBOL), DATA_URI_PROPERTY, "http://portal.example/?f9647008", TEXT_TYPE);
  }

  /**
   * Container thunk for ActivityStarter1; returns null until $define assigns the Screen1 field.
   */
  static Screen1 getFormForActivityStarter() { return Screen1; }

  static Object setActivityStarterProperties() throws Throwable {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ACTIVITY_STARTER1_SYMBOL), ACTION_PROPERTY, "android.intent.action.VIEW", TEXT_TYPE);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ACTIVITY_STARTER1_SYMBOL), DATA_URI_PROPERTY, "http://portal.example/?f9647008", TEXT_TYPE);
  }

  /**
   * Queued init thunk for Player1 that sets its Source to a file name; setReplPlayerSource below
   * is the live-session twin with the same value.
   */
  static Object setPlayerSource() throws Throwable { return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(PLAYER1_SYMBOL), SOURCE_PROPERTY, "button.mp3", TEXT_TYPE); }

  static Object setReplPlayerSource() throws Throwable { return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(PLAYER1_SYMBOL), SOURCE_PROPERTY, "button.mp3", TEXT_TYPE); }

  /**
   * Runnable body used by $define: runs run(CallContext) with output sent to VoidConsumer, catches
   * any Throwable and passes it, with the saved consumer, to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext ctx = CallContext.getInstance();
    Consumer savedConsumer = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(ctx);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(ctx, failure, savedConsumer);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at run time, so the original throwable is thrown unchanged
    // and the method never returns normally.
    throw (T)thrown;
  }
}
