/*
 * Builds the single App Inventor screen of a music demo and wires it as a bridge between an HTML
 * page in WebViewer1 and native components: Player1, VideoPlayer1, TinyDB1, Web1 and Clock1.
 * Startup happens in two phases. run(CallContext) either applies properties and registers handlers
 * at once when the runtime is in REPL mode, or queues them on the form's four lists; $define then
 * drains those lists in a fixed order. After startup, Clock1$Timer polls WebViewer1.WebViewString
 * every 100 ms for "[2ai-...]" requests, and every handler replies by writing a "[2js-...]" tag
 * back into that same property. dispatchEvent routes runtime events to handlers bound in
 * form$Mnenvironment.
 */
package valvadex.ai_ysk456.demoaplikasimusik;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Player;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VideoPlayer;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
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
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Screen form that is also a Runnable, so its no-argument run() can drive the Kawa module body
 * run(CallContext) with the module's cleanup contract.
 */
public class Screen1 extends Form implements Runnable
{
  /**
   * Static handle to the live form; run(CallContext) clears it to null and $define sets it to this
   * only after run has finished.
   */
  public static Screen1 Screen1;
  /**
   * Procedure objects for the anonymous thunks; they stay null until the constructor assigns them,
   * so run(CallContext) must not be entered before a Screen1 has been constructed.
   */
  static ModuleMethod lambda$Fn1 = null;
  static ModuleMethod lambda$Fn2 = null;
  static ModuleMethod lambda$Fn3 = null;
  static ModuleMethod lambda$Fn4 = null;
  static ModuleMethod lambda$Fn5 = null;
  static ModuleMethod lambda$Fn6 = null;
  static ModuleMethod lambda$Fn7 = null;
  static ModuleMethod lambda$Fn8 = null;
  /**
   * Interned symbols, type lists and constants used as component, property, method and event
   * names; every one is assigned in the static block below, and the code refers to them only by
   * these names.
   */
  static final SimpleSymbol Lit116;
  static final SimpleSymbol Lit115;
  static final SimpleSymbol Lit114;
  static final SimpleSymbol Lit113;
  static final SimpleSymbol Lit112;
  static final SimpleSymbol Lit111;
  static final SimpleSymbol Lit110;
  static final SimpleSymbol Lit109;
  static final SimpleSymbol Lit108;
  static final SimpleSymbol Lit107;
  static final SimpleSymbol Lit106;
  static final SimpleSymbol Lit105;
  static final SimpleSymbol Lit104;
  static final SimpleSymbol Lit103;
  static final SimpleSymbol Lit102;
  static final SimpleSymbol Lit101;
  static final SimpleSymbol Lit14;
  static final PairWithPosition Lit100;
  static final SimpleSymbol Lit4;
  static final PairWithPosition Lit99;
  static final PairWithPosition Lit98;
  static final PairWithPosition Lit97;
  static final PairWithPosition Lit96;
  static final PairWithPosition Lit95;
  static final SimpleSymbol Lit94;
  static final PairWithPosition Lit93;
  static final PairWithPosition Lit92;
  static final SimpleSymbol Lit91;
  static final PairWithPosition Lit90;
  static final PairWithPosition Lit89;
  static final PairWithPosition Lit88;
  static final SimpleSymbol Lit87;
  static final PairWithPosition Lit86;
  static final PairWithPosition Lit85;
  static final SimpleSymbol Lit84;
  static final PairWithPosition Lit83;
  static final PairWithPosition Lit82;
  static final PairWithPosition Lit81;
  static final PairWithPosition Lit80;
  static final PairWithPosition Lit79;
  static final PairWithPosition Lit78;
  static final SimpleSymbol Lit77;
  static final PairWithPosition Lit76;
  static final SimpleSymbol Lit75;
  static final PairWithPosition Lit74;
  static final PairWithPosition Lit73;
  static final SimpleSymbol Lit72;
  static final PairWithPosition Lit71;
  static final SimpleSymbol Lit70;
  static final PairWithPosition Lit69;
  static final IntNum Lit68;
  static final SimpleSymbol Lit67;
  static final SimpleSymbol Lit66;
  static final PairWithPosition Lit65;
  static final PairWithPosition Lit64;
  static final IntNum Lit63;
  static final SimpleSymbol Lit62;
  static final PairWithPosition Lit61;
  static final FString Lit60;
  static final IntNum Lit59;
  static final SimpleSymbol Lit58;
  static final SimpleSymbol Lit57;
  static final FString Lit56;
  static final SimpleSymbol Lit55;
  static final SimpleSymbol Lit54;
  static final PairWithPosition Lit53;
  static final SimpleSymbol Lit52;
  static final SimpleSymbol Lit51;
  static final SimpleSymbol Lit50;
  static final FString Lit49;
  static final SimpleSymbol Lit48;
  static final FString Lit47;
  static final FString Lit46;
  static final FString Lit45;
  static final SimpleSymbol Lit44;
  static final SimpleSymbol Lit43;
  static final SimpleSymbol Lit42;
  static final SimpleSymbol Lit41;
  static final FString Lit40;
  static final SimpleSymbol Lit39;
  static final FString Lit38;
  static final FString Lit37;
  static final SimpleSymbol Lit36;
  static final SimpleSymbol Lit35;
  static final FString Lit34;
  static final FString Lit33;
  static final SimpleSymbol Lit32;
  static final SimpleSymbol Lit31;
  static final SimpleSymbol Lit30;
  static final FString Lit29;
  static final SimpleSymbol Lit28;
  static final SimpleSymbol Lit27;
  static final PairWithPosition Lit26;
  static final SimpleSymbol Lit25;
  static final SimpleSymbol Lit24;
  static final SimpleSymbol Lit23;
  static final PairWithPosition Lit22;
  static final PairWithPosition Lit21;
  static final PairWithPosition Lit20;
  static final SimpleSymbol Lit19;
  static final SimpleSymbol Lit18;
  static final SimpleSymbol Lit17;
  static final SimpleSymbol Lit16;
  static final SimpleSymbol Lit15;
  static final IntNum Lit13;
  static final SimpleSymbol Lit12;
  static final SimpleSymbol Lit11;
  static final SimpleSymbol Lit10;
  static final SimpleSymbol Lit9;
  static final SimpleSymbol Lit8;
  static final SimpleSymbol Lit7;
  static final SimpleSymbol Lit6;
  static final SimpleSymbol Lit5;
  static final SimpleSymbol Lit3;
  static final SimpleSymbol Lit2;
  static final SimpleSymbol Lit1;
  static final SimpleSymbol Lit0;
  /**
   * Set to FALSE by run(CallContext); nothing else in this class reads it.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields start null and are filled by $define through SlotSet using the component's
   * symbol name, so each field name must match the name passed to addToComponents exactly.
   */
  public Clock Clock1;
  public Player Player1;
  public TinyDB TinyDB1;
  public VideoPlayer VideoPlayer1;
  public Web Web1;
  public WebViewer WebViewer1;
  /**
   * Four queues built with cons, so each holds its entries newest-first; $define reverses
   * components, global vars and after-creation thunks before use, but walks events as they stand.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols such as Screen1, Player1 or Player1$Completed to the form, component objects and
   * handler procedures; lookupInFormEnvironment and dispatchEvent read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variable values, filled by $define from the thunks queued in
   * global$Mnvars$Mnto$Mncreate.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure wrappers for the form helpers, built in the constructor so Scheme code can call them
   * by the names in Lit103 through Lit114 and "process-exception".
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
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  /**
   * Event handler procedures; run(CallContext) binds each one in the form environment under its
   * "Component$Event" symbol so dispatchEvent can find it.
   */
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod Screen1$ErrorOccurred;
  public final ModuleMethod Player1$Completed;
  public final ModuleMethod Player1$PlayerError;
  public final ModuleMethod Web1$GotFile;
  public final ModuleMethod Web1$GotText;
  public final ModuleMethod Clock1$Timer;
  
  /**
   * Module body: it resets the form state, then applies properties, handlers and components,
   * either directly or by queueing them, depending on whether the runtime is in REPL mode.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // Loads the runtime module and runs its body; if the module is not a Runnable, the
    // ClassCastException is rethrown as a Kawa WrongType naming Runnable.run().
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    // The next lines reset all per-form state, so a second run starts from empty queues and fresh
    // environments.
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the Screen1 symbol; the global one gets a suffix, giving
    // the name "Screen1-global-vars".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
    FString str = strings.stringAppend(misc.symbol$To$String(Lit0), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(str == null ? null : str.toString());
    Screen1 = null;
    form$Mnname$Mnsymbol = Lit0;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    // The runtime module body is looked up and run again after the form fields have been reset,
    // with the same WrongType guard on the cast.
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try {
      runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    runtimeRunnableAgain.run();
    // In REPL mode the Screen1 properties are set at once, each value coerced to the type symbol
    // given last (text, boolean or number); only the VersionName result is written to $result.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(Lit0, Lit3, "Demo Aplikasi Musik", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit5, "logo.png", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit6, "none", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit7, "portrait", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit8, "Responsive", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit9, "Screen1", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit10, Boolean.FALSE, Lit11);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit12, Lit13, Lit14);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(Lit0, Lit15, "1.2", Lit4), $result);
    } else {
      // Outside the REPL the same property work is wrapped in a Promise and queued; $define forces
      // it after the global variables have been created.
      addToFormDoAfterCreation(new Promise(lambda$Fn2));
    }
    // Each handler is first bound under its full event symbol and then registered. REPL mode
    // registers it with the runtime's current form, while the other path queues (component .
    // event) for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit23, Screen1$Initialize);
    } else {
      addToFormEnvironment(Lit23, Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "Initialize");
    } else {
      addToEvents(Lit0, Lit24);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit27, Screen1$ErrorOccurred);
    } else {
      addToFormEnvironment(Lit27, Screen1$ErrorOccurred);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "ErrorOccurred");
    } else {
      addToEvents(Lit0, Lit28);
    }
    // Each component follows the same pattern: its field is cleared, then it is either added
    // inside the REPL or queued as (container, class name, component symbol, property thunk) with
    // Screen1 as the container.
    WebViewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // WebViewer1 gets a property thunk that sets HomeUrl and turns off IgnoreSslErrors and
      // PromptforPermission.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit29, Lit16, lambda$Fn3), $result);
    } else {
      addToComponents(Lit0, Lit33, Lit16, lambda$Fn4);
    }
    VideoPlayer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // VideoPlayer1's thunk sets Visible to false, so the player stays hidden until a
      // "[2ai-video]" request shows it.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit34, Lit35, lambda$Fn5), $result);
    } else {
      addToComponents(Lit0, Lit37, Lit35, lambda$Fn6);
    }
    Player1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE in place of a thunk means Player1 gets no property step; $define skips FALSE
      // thunks.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit38, Lit39, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit40, Lit39, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit41, Player1$Completed);
    } else {
      addToFormEnvironment(Lit41, Player1$Completed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Player1",
          "Completed");
    } else {
      addToEvents(Lit39, Lit42);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit43, Player1$PlayerError);
    } else {
      addToFormEnvironment(Lit43, Player1$PlayerError);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Player1",
          "PlayerError");
    } else {
      addToEvents(Lit39, Lit44);
    }
    // TinyDB1 and Web1 are also added without property thunks.
    TinyDB1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit45, Lit18, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit46, Lit18, Boolean.FALSE);
    }
    Web1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit47, Lit48, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit49, Lit48, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit50, Web1$GotFile);
    } else {
      addToFormEnvironment(Lit50, Web1$GotFile);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web1",
          "GotFile");
    } else {
      addToEvents(Lit48, Lit51);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit54, Web1$GotText);
    } else {
      addToFormEnvironment(Lit54, Web1$GotText);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web1",
          "GotText");
    } else {
      addToEvents(Lit48, Lit55);
    }
    Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Clock1's thunk sets TimerInterval to 100 (Lit59), which sets the polling rate of
      // Clock1$Timer.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit56, Lit57, lambda$Fn7), $result);
    } else {
      addToComponents(Lit0, Lit60, Lit57, lambda$Fn8);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit101, Clock1$Timer);
    } else {
      addToFormEnvironment(Lit101, Clock1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1",
          "Timer");
    } else {
      addToEvents(Lit57, Lit102);
    }
    // Runtime initialisation comes last, after every handler, event and component has been bound
    // or queued.
    runtime.initRuntime();
  }
  
  /**
   * Applies the same nine Screen1 properties as the REPL branch of run(CallContext); the
   * VersionCode value Lit13 is the number 3, coerced as "number".
   */
  static Object lambda3() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit0, Lit3, "Demo Aplikasi Musik", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit5, "logo.png", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit6, "none", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit7, "portrait", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit8, "Responsive", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit9, "Screen1", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit10, Boolean.FALSE, Lit11);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit12, Lit13, Lit14);
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit15, "1.2", Lit4);
  }
  
  /**
   * Sends the page its initial state: "[2js-init]", then TinyDB1's "list-all" value, then
   * "[2js-setup]", then the "setup" value; a missing tag reads as "".
   */
  public Object Screen1$Initialize() throws Throwable {
    // Makes this form the runtime's current form before any component property is read or written,
    // as every handler here does.
    runtime.setThisForm();
    // The four joined parts match the four text entries of type list Lit22; for example, stored
    // values "a,b" and "x" give "[2js-init]a,b[2js-setup]x".
    return runtime
      .setAndCoerceProperty$Ex(Lit16, Lit17, 
        runtime.callYailPrimitive(strings.string$Mnappend, LList.list4( "[2js-init]", 
            runtime.callComponentMethod(Lit18, Lit19, LList.list2("list-all", ""), Lit20), 
            "[2js-setup]", 
            runtime.callComponentMethod(Lit18, Lit19, LList.list2("setup", ""), Lit21)), Lit22, "join"), 
        Lit4);
  }
  
  /**
   * Forwards a runtime error to the page as "[2js-error]" followed by the message.
   */
  public Object Screen1$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message)
      throws Throwable {
    // All four arguments pass through sanitizeComponentData, but only the sanitized message is
    // used in the reply.
    runtime.sanitizeComponentData(component);
    runtime.sanitizeComponentData(functionName);
    runtime.sanitizeComponentData(errorNumber);
    Object sanitizedMessage = runtime.sanitizeComponentData(message);
    runtime.setThisForm();
    return runtime
      .setAndCoerceProperty$Ex(Lit16, Lit17, 
        runtime.callYailPrimitive(strings.string$Mnappend, LList.list2( "[2js-error]", 
            sanitizedMessage instanceof Package
              ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.get$Mndisplay$Mnrepresentation.apply1(Lit25),
                  " is not bound in the current context"), "Unbound Variable") : sanitizedMessage), Lit26, "join"), 
        Lit4);
  }
  
  /**
   * Identical to lambda5: the WebViewer1 property thunk, one per startup path, setting HomeUrl to
   * the bundled index page.
   */
  static Object lambda4() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit16, Lit30, " file:///android_asset/index.html", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit16, Lit31, Boolean.FALSE, Lit11);
    return runtime.setAndCoerceProperty$Ex(Lit16, Lit32, Boolean.FALSE, Lit11);
  }
  
  static Object lambda5() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit16, Lit30, " file:///android_asset/index.html", Lit4);
    runtime.setAndCoerceProperty$Ex(Lit16, Lit31, Boolean.FALSE, Lit11);
    return runtime.setAndCoerceProperty$Ex(Lit16, Lit32, Boolean.FALSE, Lit11);
  }
  
  /**
   * Identical to lambda7: hides VideoPlayer1 at startup.
   */
  static Object lambda6() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit35, Lit36, Boolean.FALSE, Lit11);
  }
  
  static Object lambda7() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit35, Lit36, Boolean.FALSE, Lit11);
  }
  
  /**
   * Tells the page the audio track finished by writing "[2js-done]".
   */
  public Object Player1$Completed() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-done]", Lit4);
  }
  
  /**
   * Reports a player failure with the bare "[2js-error]" tag; the sanitized message is not passed
   * on to the page.
   */
  public Object Player1$PlayerError(Object message) throws Throwable {
    runtime.sanitizeComponentData(message);
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-error]", Lit4);
  }
  
  /**
   * Fires once a "[2ai-get]" download has been saved; the page only receives "[2js-loaded]",
   * without the URL, code, type or file name.
   */
  public Object Web1$GotFile(Object url, Object responseCode, Object responseType, Object fileName)
      throws Throwable {
    runtime.sanitizeComponentData(url);
    runtime.sanitizeComponentData(responseCode);
    runtime.sanitizeComponentData(responseType);
    runtime.sanitizeComponentData(fileName);
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-loaded]", Lit4);
  }
  
  /**
   * Returns the body of a text response to the page as "[2js-httpget]" followed by the content.
   */
  public Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent)
      throws Throwable {
    runtime.sanitizeComponentData(url);
    runtime.sanitizeComponentData(responseCode);
    runtime.sanitizeComponentData(responseType);
    Object sanitizedContent = runtime.sanitizeComponentData(responseContent);
    runtime.setThisForm();
    // Only responseContent reaches the page; url, code and type are sanitized and then dropped.
    return runtime
      .setAndCoerceProperty$Ex(Lit16, Lit17, 
        runtime.callYailPrimitive(strings.string$Mnappend, LList.list2( "[2js-httpget]", 
            sanitizedContent instanceof Package
              ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.get$Mndisplay$Mnrepresentation.apply1(Lit52),
                  " is not bound in the current context"), "Unbound Variable") : sanitizedContent), Lit53, "join"), 
        Lit4);
  }
  
  /**
   * Identical to lambda9: the Clock1 thunk setting TimerInterval to 100.
   */
  static Object lambda8() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit57, Lit58, Lit59, Lit14);
  }
  
  static Object lambda9() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit57, Lit58, Lit59, Lit14);
  }
  
  // Reads a "command|arg|arg" request from the web viewer string and answers through the same string.
  public Object Clock1$Timer() throws Throwable {
    // Runs on every Clock1 tick, so the page talks to the app only by writing WebViewString and
    // waiting up to one interval for the reply tag.
    runtime.setThisForm();
    // Splits on "|" into a YAIL list with 1-based items. For example, "[2ai-saveval]|volume|80"
    // becomes ("[2ai-saveval]" "volume" "80"); item 1 selects the command, and items 2 and 3 are
    // its arguments.
    Object split = runtime
      .callYailPrimitive(runtime.string$Mnsplit, LList.list2( runtime.getProperty$1(Lit16, Lit17), "|"), Lit61, "split");
    Object result;
    // Checks run top to bottom and the first match wins; each check selects item 1 (Lit63) again
    // and compares it as text.
    if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(split instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                    " is not bound in the current context"), "Unbound Variable") : split, Lit63), Lit64,
            "select list item"), "[2ai-get]"), Lit65, "text=") != Boolean.FALSE) {
      // Download request "[2ai-get]|name|url": the response is saved to a file rather than
      // returned as text, and Web1 fires GotFile when it is done.
      runtime.setAndCoerceProperty$Ex(Lit48, Lit66, Boolean.TRUE, Lit11);
      // Item 2 (Lit68) is the file name, reduced by downloadFileName; for example, "../x.mp3"
      // becomes "x.mp3".
      runtime.setAndCoerceProperty$Ex(Lit48, Lit67,
          downloadFileName(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(split instanceof Package
                  ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                      runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                      " is not bound in the current context"), "Unbound Variable") : split, Lit68), Lit69,
              "select list item")), Lit4);
      if (split instanceof Package) {
        split = runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
            " is not bound in the current context"), "Unbound Variable");
      }
      // Item 3 (Lit13) is the URL; a request with fewer than three fields reaches this lookup with
      // an index past the end of the list.
      runtime.setAndCoerceProperty$Ex(Lit48, Lit70,
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(split, Lit13), Lit71, "select list item"), Lit4);
      // Web1.Get is asynchronous; the reply written next only acknowledges the start, and
      // completion arrives later through Web1$GotFile.
      runtime.callComponentMethod(Lit48, Lit72, LList.Empty, LList.Empty);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-loading]", Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(split instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                    " is not bound in the current context"), "Unbound Variable") : split, Lit63), Lit73,
            "select list item"), "[2ai-music]"), Lit74, "text=") != Boolean.FALSE) {
      // Audio request "[2ai-music]|source": item 2 becomes Player1.Source, and playback starts at
      // once.
      if (split instanceof Package) {
        split = runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
            " is not bound in the current context"), "Unbound Variable");
      }
      runtime.setAndCoerceProperty$Ex(Lit39, Lit75,
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(split, Lit68), Lit76, "select list item"), Lit4);
      runtime.callComponentMethod(Lit39, Lit77, LList.Empty, LList.Empty);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-play]", Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(split instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                    " is not bound in the current context"), "Unbound Variable") : split, Lit63), Lit78,
            "select list item"), "[2ai-getval]"), Lit79, "text=") != Boolean.FALSE) {
      if (split instanceof Package) {
        split = runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
            " is not bound in the current context"), "Unbound Variable");
      }
      // Read request "[2ai-getval]|tag": the reply is "[2js-val]" plus TinyDB1's value for the
      // tag, with "" when nothing is stored.
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17,
          runtime.callYailPrimitive(strings.string$Mnappend,
              LList.list2("[2js-val]",
                  runtime.callComponentMethod(Lit18, Lit19,
                      LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(split, Lit68),
                          Lit80, "select list item"), ""), Lit81)), Lit82, "join"), Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.getProperty$1(Lit16, Lit17), "[2ai-music-pause]"), Lit83, "text=") != Boolean.FALSE) {
      // Pause, resume and stop compare the whole WebViewString, not item 1, so they take no
      // arguments. "[2ai-music-pause]|x" matches none of the checks and falls through to the last
      // branch.
      runtime.callComponentMethod(Lit39, Lit84, LList.Empty, LList.Empty);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-pause]", Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.getProperty$1(Lit16, Lit17), "[2ai-music-resume]"), Lit85, "text=") != Boolean.FALSE) {
      // Resume calls Player1.Start again, like a fresh play, but replies "[2js-resume]".
      runtime.callComponentMethod(Lit39, Lit77, LList.Empty, LList.Empty);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-resume]", Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.getProperty$1(Lit16, Lit17), "[2ai-music-stop]"), Lit86, "text=") != Boolean.FALSE) {
      runtime.callComponentMethod(Lit39, Lit87, LList.Empty, LList.Empty);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-stop]", Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(split instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                    " is not bound in the current context"), "Unbound Variable") : split, Lit63), Lit88,
            "select list item"), "[2ai-video]"), Lit89, "text=") != Boolean.FALSE) {
      if (split instanceof Package) {
        split = runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
            " is not bound in the current context"), "Unbound Variable");
      }
      // Video request "[2ai-video]|source": sets the source, then shows VideoPlayer1 full screen
      // before starting it; the reply uses the same "[2js-play]" tag as audio.
      runtime.setAndCoerceProperty$Ex(Lit35, Lit75,
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(split, Lit68), Lit90, "select list item"), Lit4);
      runtime.setAndCoerceProperty$Ex(Lit35, Lit91, Boolean.TRUE, Lit11);
      runtime.setAndCoerceProperty$Ex(Lit35, Lit36, Boolean.TRUE, Lit11);
      runtime.callComponentMethod(Lit35, Lit77, LList.Empty, LList.Empty);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-play]", Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(split instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                    " is not bound in the current context"), "Unbound Variable") : split, Lit63), Lit92,
            "select list item"), "[2ai-saveval]"), Lit93, "text=") != Boolean.FALSE) {
      // Save request "[2ai-saveval]|tag|value": the tag is item 2 and is read before the value,
      // which is item 3.
      Object tag = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
          LList.list2(split instanceof Package
              ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                  " is not bound in the current context"), "Unbound Variable") : split, Lit68), Lit95,
          "select list item");
      if (split instanceof Package) {
        split = runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
            " is not bound in the current context"), "Unbound Variable");
      }
      // Stores the value as given, as text; for example, "[2ai-saveval]|volume|80" stores "80"
      // under "volume" and replies "[2js-saved]".
      runtime.callComponentMethod(Lit18, Lit94,
          LList.list2(tag,
              runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                  LList.list2(split, Lit13), Lit96, "select list item")), Lit97);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-saved]", Lit4);
    } else if (runtime.callYailPrimitive(strings.string$Eq$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(split instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
                    " is not bound in the current context"), "Unbound Variable") : split, Lit63), Lit98,
            "select list item"), "[2ai-httpget]"), Lit99, "text=") != Boolean.FALSE) {
      if (split instanceof Package) {
        split = runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.get$Mndisplay$Mnrepresentation.apply1(Lit62),
            " is not bound in the current context"), "Unbound Variable");
      }
      // Text request "[2ai-httpget]|url": item 2 is the URL, and the body comes back later through
      // Web1$GotText.
      runtime.setAndCoerceProperty$Ex(Lit48, Lit70,
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(split, Lit68), Lit100, "select list item"), Lit4);
      runtime.callComponentMethod(Lit48, Lit72, LList.Empty, LList.Empty);
      result = runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "[2js-loading]", Lit4);
    } else {
      // Unknown input changes nothing, so the same string is checked again on the next tick. Every
      // handled request overwrites WebViewString with a "[2js-...]" reply, which prevents it from
      // running twice.
      result = Values.empty;
    }
    return result;
  }
  
  /**
   * Form entry point: it runs the module body and then drains the queues in an order that each
   * later step depends on.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Errors from the module body are logged and shown through processException, but startup
        // continues with whatever was queued before the failure.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      } 
      Screen1 = this;
      // Binding the form under Screen1 must come before component creation, because each queued
      // component looks up its container by that symbol.
      addToFormEnvironment(Lit0, this);
      Object iter;
      // Registers every queued (component . event) pair with the dispatcher, newest first, since
      // this list is not reversed.
      for (iter = this.events$Mnto$Mnregister; iter != LList.Empty; iter = ((Pair)iter).getCdr()) {
        Object eventInfo = ((Pair)iter).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName
            .toString());
      } 
      try {
        // Queues *the-null-value* last, so after reversal it is the first global variable created.
        addToGlobalVars(Lit2, lambda$Fn1);
        // Reversing restores registration order; each entry is (symbol, thunk), and the thunk's
        // result becomes the variable's value.
        iter = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        for (; iter != LList.Empty; iter = ((Pair)iter).getCdr()) {
          Object varVal = ((Pair)iter).getCar();
          Symbol symbol = (Symbol)lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
        } 
        // Forces the queued Promises oldest-first; this is where the non-REPL Screen1 properties
        // are applied.
        iter = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        for (; iter != LList.Empty; iter = ((Pair)iter).getCdr())
          misc.force(((Pair)iter).getCar()); 
        // The reversed list gives creation order WebViewer1, VideoPlayer1, Player1, TinyDB1, Web1,
        // Clock1; the same list is reused by the next two loops.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        iter = componentDescriptors;
        for (; iter != LList.Empty; iter = ((Pair)iter).getCdr()) {
          Object componentInfo = ((Pair)iter).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // Entries are (container, class name, name, thunk); the container here is always the
          // Screen1 symbol, which resolves to this form.
          Object componentContainer = lookupInFormEnvironment((Symbol)containerName);
          // Invoke.make builds an instance of the named component class with the container as the
          // constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // The new component is stored both in the field of the same name and in the form
          // environment; dispatchEvent needs the environment entry.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol)componentName, componentObject);
        } 
        // Property thunks run in a separate pass, only after every component exists, so a thunk
        // may refer to any component.
        for (iter = componentDescriptors; iter != LList.Empty; iter = ((Pair)iter)
          .getCdr()) {
          Object componentInfo = ((Pair)iter).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk); 
        } 
        // Initialize is called for each component last, after all properties have been set.
        for (iter = componentDescriptors; iter != LList.Empty; iter = ((Pair)iter)
          .getCdr()) {
          Object componentInfo = ((Pair)iter).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
        return;
      } catch (YailRuntimeError e) {
        processException(e);
      } 
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Registers the module and creates one frame that serves as the dispatch target for every
   * procedure below, each with its own index.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, Lit103, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, Lit104, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Lit105, 8193);
    this
      .is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Lit106, 4097);
    this
      .add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, Lit107, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, Lit108, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, Lit109, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, Lit110, 8194);
    this
      .add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, Lit111, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, Lit112, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, Lit113, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, Lit114, 8194);
    // Unnamed thunks are created with a null name; lambda$Fn1 also carries a source-location
    // property.
    lambda$Fn1 = new ModuleMethod(frame, 15, null, 0);
    lambda$Fn1.setProperty("source-location", "/tmp/runtime1477300213567281752.scm:547");
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 17, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 18, Lit23, 0);
    this.Screen1$ErrorOccurred = new ModuleMethod(frame, 19, Lit27, 16388);
    lambda$Fn3 = new ModuleMethod(frame, 20, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 21, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 22, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 23, null, 0);
    this.Player1$Completed = new ModuleMethod(frame, 24, Lit41, 0);
    this.Player1$PlayerError = new ModuleMethod(frame, 25, Lit43, 4097);
    this.Web1$GotFile = new ModuleMethod(frame, 26, Lit50, 16388);
    this.Web1$GotText = new ModuleMethod(frame, 27, Lit54, 16388);
    lambda$Fn7 = new ModuleMethod(frame, 28, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 29, null, 0);
    this.Clock1$Timer = new ModuleMethod(frame, 30, Lit101, 0);
  }
  
  /**
   * One-argument lookup that returns Boolean.FALSE when the name is unbound.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // VoidConsumer drops values that run(CallContext) writes to $result, such as the REPL property
    // results.
    instance.consumer = VoidConsumer.instance;
    Throwable e;
    try {
      run(instance);
      e = null;
    } catch (Throwable thrown) {
      e = thrown;
    }
    ModuleBody.runCleanup(instance, e, consumer);
  }
  
  /**
   * Empty body, so every message passed here, including those from the environment helpers, is
   * dropped.
   */
  public void androidLogForm(Object message) {
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
    throw (T) ex;
  }
  
  static  {
    // Builds all literals once per class load; any failure is rethrown through rethrow$ without
    // being wrapped.
    try {
      // readResolve returns the shared instance for each symbol name, so symbols built here match
      // the ones used as environment keys.
      Lit116 = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      Lit115 = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      Lit114 = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      Lit113 = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      Lit112 = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      Lit111 = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Lit110 = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      Lit109 = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      Lit108 = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      Lit107 = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      Lit106 = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lit105 = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      Lit104 = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      Lit103 = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      Lit102 = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      Lit101 = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      Lit14 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Each PairWithPosition chain is a type list for callYailPrimitive, one entry per argument;
      // for example, (list number) belongs to a select list item call with a list and an index.
      Lit100 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              307662),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          307656);
      Lit4 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      Lit99 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              307508),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          307502);
      Lit98 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              307456),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          307450);
      Lit97 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit116, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              307222),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          307216);
      Lit96 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              307186),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          307180);
      Lit95 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              307064),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          307058);
      Lit94 = (SimpleSymbol) new SimpleSymbol("StoreValue").readResolve();
      Lit93 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              306883),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          306877);
      Lit92 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              306831),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          306825);
      Lit91 = (SimpleSymbol) new SimpleSymbol("FullScreen").readResolve();
      Lit90 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              306375),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          306369);
      Lit89 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              306210),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          306204);
      Lit88 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              306160),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          306154);
      Lit87 = (SimpleSymbol) new SimpleSymbol("Stop").readResolve();
      Lit86 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              305845),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          305839);
      Lit85 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              305551),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          305545);
      Lit84 = (SimpleSymbol) new SimpleSymbol("Pause").readResolve();
      Lit83 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              305256),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          305250);
      Lit82 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              305102),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          305096);
      Lit81 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit116, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              305087),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          305081);
      Lit80 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              305047),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          305041);
      Lit79 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              304748),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          304742);
      Lit78 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              304697),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          304691);
      Lit77 = (SimpleSymbol) new SimpleSymbol("Start").readResolve();
      Lit76 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              304371),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          304365);
      Lit75 = (SimpleSymbol) new SimpleSymbol("Source").readResolve();
      Lit74 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              304211),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          304205);
      Lit73 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              304161),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          304155);
      Lit72 = (SimpleSymbol) new SimpleSymbol("Get").readResolve();
      Lit71 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              303837),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          303831);
      Lit70 = (SimpleSymbol) new SimpleSymbol("Url").readResolve();
      Lit69 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              303673),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          303667);
      // Index 2, used for the first argument field of every Timer request.
      Lit68 = IntNum.make(2);
      Lit67 = (SimpleSymbol) new SimpleSymbol("ResponseFileName").readResolve();
      Lit66 = (SimpleSymbol) new SimpleSymbol("SaveResponse").readResolve();
      Lit65 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              303448),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          303442);
      Lit64 = PairWithPosition.make(Lit115,
          PairWithPosition.make(Lit14, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              303400),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          303394);
      // Index 1, which selects the command field from the split request.
      Lit63 = IntNum.make(1);
      Lit62 = (SimpleSymbol) new SimpleSymbol("$param").readResolve();
      Lit61 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              303232),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          303226);
      // The same class name is held twice (Lit56 and Lit60): once for the REPL path and once for
      // the queued path.
      Lit60 = new FString("com.google.appinventor.components.runtime.Clock");
      // Value given to Clock1.TimerInterval by lambda8 and lambda9.
      Lit59 = IntNum.make(100);
      Lit58 = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      Lit57 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      Lit56 = new FString("com.google.appinventor.components.runtime.Clock");
      Lit55 = (SimpleSymbol) new SimpleSymbol("GotText").readResolve();
      Lit54 = (SimpleSymbol) new SimpleSymbol("Web1$GotText").readResolve();
      Lit53 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              266411),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          266405);
      Lit52 = (SimpleSymbol) new SimpleSymbol("$responseContent").readResolve();
      Lit51 = (SimpleSymbol) new SimpleSymbol("GotFile").readResolve();
      Lit50 = (SimpleSymbol) new SimpleSymbol("Web1$GotFile").readResolve();
      Lit49 = new FString("com.google.appinventor.components.runtime.Web");
      Lit48 = (SimpleSymbol) new SimpleSymbol("Web1").readResolve();
      Lit47 = new FString("com.google.appinventor.components.runtime.Web");
      Lit46 = new FString("com.google.appinventor.components.runtime.TinyDB");
      Lit45 = new FString("com.google.appinventor.components.runtime.TinyDB");
      Lit44 = (SimpleSymbol) new SimpleSymbol("PlayerError").readResolve();
      Lit43 = (SimpleSymbol) new SimpleSymbol("Player1$PlayerError").readResolve();
      Lit42 = (SimpleSymbol) new SimpleSymbol("Completed").readResolve();
      Lit41 = (SimpleSymbol) new SimpleSymbol("Player1$Completed").readResolve();
      Lit40 = new FString("com.google.appinventor.components.runtime.Player");
      Lit39 = (SimpleSymbol) new SimpleSymbol("Player1").readResolve();
      Lit38 = new FString("com.google.appinventor.components.runtime.Player");
      Lit37 = new FString("com.google.appinventor.components.runtime.VideoPlayer");
      Lit36 = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      Lit35 = (SimpleSymbol) new SimpleSymbol("VideoPlayer1").readResolve();
      Lit34 = new FString("com.google.appinventor.components.runtime.VideoPlayer");
      Lit33 = new FString("com.google.appinventor.components.runtime.WebViewer");
      Lit32 = (SimpleSymbol) new SimpleSymbol("PromptforPermission").readResolve();
      Lit31 = (SimpleSymbol) new SimpleSymbol("IgnoreSslErrors").readResolve();
      Lit30 = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      Lit29 = new FString("com.google.appinventor.components.runtime.WebViewer");
      Lit28 = (SimpleSymbol) new SimpleSymbol("ErrorOccurred").readResolve();
      Lit27 = (SimpleSymbol) new SimpleSymbol("Screen1$ErrorOccurred").readResolve();
      Lit26 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              98465),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          98459);
      Lit25 = (SimpleSymbol) new SimpleSymbol("$message").readResolve();
      Lit24 = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      Lit23 = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      Lit22 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit4,
              PairWithPosition.make(Lit4,
                  PairWithPosition.make(Lit4, LList.Empty,
                      "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
                      90450),
                  "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
                  90445),
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              90440),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          90434);
      Lit21 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit116, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              90425),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          90419);
      Lit20 = PairWithPosition.make(Lit4,
          PairWithPosition.make(Lit116, LList.Empty,
              "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
              90323),
          "/tmp/1470711756273_0.9243144175776961-0/youngandroidproject/../src/valvadex/ai_sampleuser/demoaplikasimusik/Screen1.yail",
          90317);
      Lit19 = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
      Lit18 = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
      Lit17 = (SimpleSymbol) new SimpleSymbol("WebViewString").readResolve();
      Lit16 = (SimpleSymbol) new SimpleSymbol("WebViewer1").readResolve();
      Lit15 = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
      // Used both as index 3 for the second argument field and as the VersionCode value.
      Lit13 = IntNum.make(3);
      Lit12 = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
      Lit11 = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      Lit10 = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      Lit9 = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      Lit8 = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      Lit7 = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      Lit6 = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      Lit5 = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      Lit3 = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      // Name of the global variable that $define queues with lambda$Fn1.
      Lit2 = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      Lit1 = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      Lit0 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue)
  {
    // Returns the default both when the environment has not been created yet and when the name is
    // unbound; for example, lookupHandler on an unknown event yields Boolean.FALSE.
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name)
        : default$Mnvalue;
  }
  
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // Unlike lookupInFormEnvironment, this method has no null check, so it requires
    // run(CallContext) to have created the environment.
    return form$Mnenvironment.isBound(name);
  }
  
  public void addToFormEnvironment(Symbol name, Object object)
  {
    // The log message is formatted before androidLogForm discards it; put then replaces any
    // earlier binding for the same name.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(name, object);
  }
  
  public void addToEvents(Object componentName, Object eventName)
  {
    // Prepends a (component . event) pair; $define walks this list newest-first.
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }
  
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // Prepends the four-item descriptor whose order (container, type, name, thunk) the car, cadr,
    // caddr and cadddr reads in $define depend on.
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
        components$Mnto$Mncreate);
  }
  
  public void addToGlobalVars(Object var, Object valThunk)
  {
    // Prepends a (symbol, thunk) pair; the thunk is evaluated later in $define.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
  }
  
  public void addToFormDoAfterCreation(Object thunk)
  {
    // Prepends a thunk or Promise; $define reverses the list, so thunks are forced in the order
    // they were added.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }
  
  public void sendError(Object error)
  {
    // A null error is passed on as a null string rather than as the text "null".
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  public void processException(Object ex)
  {
    try
    {
      // Looks up and calls the getMessage member of ex by name, so ex has to provide one.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Lit1));
      // A YailRuntimeError supplies its own error type as the alert title, while any other
      // exception gets "Runtime Error"; the alert button reads "End Application".
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Delivers an event only when the registered name is bound to this exact component object.
   * Returns true only when the handler ran without throwing; handler failures are logged and
   * shown, and false is returned.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args)
  {
    boolean handled = false;
    // The registered name becomes a symbol such as Player1 for the environment lookups.
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredSymbol))
    {
      // The identity check stops a stale registration from firing on a different object that was
      // later bound under the same name; in that case nothing happens and false is returned.
      if (lookupInFormEnvironment(registeredSymbol) == componentObject)
      {
        // The handler symbol comes from EventDispatcher.makeFullEventName, which must match the
        // symbols the handlers were bound under, such as Player1$Completed.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // The args array becomes a Scheme list and is spread as the handler's parameters; for
          // example, Web1 GotText passes four values.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (Throwable exception)
        {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    }
    else
    {
      // A name that is no longer bound is unregistered, so the dispatcher stops delivering that
      // event to this form.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }
  
  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Null component or event names are passed on as null rather than as "null".
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }
  
  /**
   * Joins the names of all symbol arguments into one symbol; for example, Player1, $ and Completed
   * give Player1$Completed.
   */
  public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray) throws Throwable
  {
    LList names = LList.Empty;
    Object rest = LList.makeList(argsArray, 0);
    // Walks the argument list, raising WrongType for a non-pair tail or for an element that is not
    // a Symbol.
    while (rest != LList.Empty)
    {
      Pair pair;
      try
      {
        pair = (Pair) rest;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try
      {
        symbol = (Symbol) car;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      // Names are pushed onto the front, so the list is reversed in place below to restore
      // argument order before joining.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    // string-append is applied to all names at once; the result must be a CharSequence before it
    // is turned back into a symbol.
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try
    {
      sequence = (CharSequence) appended;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }
  
  static Object lambda2()
  {
    // Thunk that yields Java null.
    return null;
  }
  
  // Keeps a requested download name relative to the download folder of the web component.
  private static Object downloadFileName(Object name)
  {
    // A null name becomes "" for the checks, but on the unchanged path the original object,
    // possibly null, is returned.
    String text = name == null ? "" : name.toString();
    // A relative name is kept as given unless one of its segments is exactly ".."; for example,
    // "music/a.mp3" and "./a.mp3" pass through unchanged.
    if (!text.startsWith("/") && !text.startsWith("\\"))
    {
      boolean parent = false;
      // Splits on either slash, so "a\..\b" is caught the same way as "a/../b".
      for (String part : text.split("[/\\\\]"))
      {
        if (part.equals(".."))
          parent = true;
      }
      if (!parent)
        return name;
    }
    // Rooted names and names containing ".." keep only the text after the last slash of either
    // kind; for example, "/sdcard/a.mp3" gives "a.mp3".
    String last = text.substring(Math.max(text.lastIndexOf('/'), text.lastIndexOf('\\')) + 1);
    // A final segment of "." or ".." gives an empty name instead; for example, "a/.." returns "".
    return last.equals("..") || last.equals(".") ? "" : last;
  }
}
