// Stand-in for the component runtime's Scheme-side helpers (the host framework Screen1 was
// compiled for), written from this project's callers.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.regex.Pattern;
import kawa.standard.Scheme;

/**
 * What compiled blocks call: components are found by symbol in the current form's
 * form$Mnenvironment, their properties and methods are called by name, and arguments are coerced
 * to the types the blocks name (text, number, boolean, list, any).
 */
public class runtime extends ModuleBody {
  /** FALSE in the app; the development companion sets it TRUE, and the screen then applies its blocks at once. */
  public static Boolean $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  static final runtime $instance = new runtime();
  public static final ModuleMethod string$Mnsplit = new ModuleMethod($instance, 1, "string-split", 8194);
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 2, "yail-list-get-item",
      8194);
  public static final ModuleMethod get$Mndisplay$Mnrepresentation = new ModuleMethod($instance, 3,
      "get-display-representation", 4097);

  /** Makes the active form current. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  private static Environment formEnvironment() throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
  }

  /**
   * The component bound to the symbol in the current form's environment. The form itself is found
   * by its name too, also after the REPL's run() has given it a new environment.
   */
  private static Object lookupComponent(Object name) throws Throwable {
    Environment environment = formEnvironment();
    if (environment.isBound((Symbol) name))
      return environment.get((Symbol) name);
    return name == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol") ? $Stthis$Mnform$St : null;
  }

  private static Object callMethod(Object component, Object method, Object[] args) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(lookupComponent(component), method))
        .applyN(args);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
      throws Throwable {
    return callMethod(component, property, new Object[] {coerce(value, type, property)});
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return callMethod(component, property, new Object[] {});
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types)
      throws Throwable {
    return callMethod(component, method, coerceAll(args, types, method));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name)
      throws Throwable {
    return ((Procedure) procedure).applyN(coerceAll(args, types, name));
  }

  private static Object[] coerceAll(Object args, Object types, Object operation) {
    Object[] values = ((LList) args).toArray();
    Object[] kinds = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++)
      values[i] = coerce(values[i], kinds[i], operation);
    return values;
  }

  /** The value as the type takes it; one that cannot be coerced fails, naming the operation. */
  static Object coerce(Object value, Object type, Object operation) {
    switch (type.toString()) {
      case "text":
        if (value instanceof CharSequence || value instanceof Number)
          return value.toString();
        break;
      case "number":
        if (value instanceof Number)
          return value;
        try {
          if (value instanceof CharSequence)
            return Double.valueOf(value.toString().trim());
        } catch (NumberFormatException notNumeric) {
        }
        break;
      case "boolean":
        if (value instanceof Boolean)
          return value;
        break;
      case "list":
        if (value instanceof LList)
          return value;
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The operation " + operation + " cannot accept the argument " + value
        + " as " + type, "Bad arguments");
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  /** An event argument as the handlers take it: Java values already are. */
  public static Object sanitizeComponentData(Object value) {
    return value;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    formEnvironment().put(name, value);
  }

  /**
   * REPL: creates the component in its container, stores it in the current form's field of that
   * name and binds it, runs its init thunk (FALSE: none) and initializes it.
   */
  public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk)
      throws Throwable {
    Object component = Invoke.make.apply2(type, lookupComponent(container));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol) name, component);
    if (initThunk != Boolean.FALSE)
      Scheme.applyToArgs.apply1(initThunk);
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return Values.empty;
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) {
    return String.valueOf(value);
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    if (method == string$Mnsplit)
      return LList.makeList(arg1.toString().split(Pattern.quote(arg2.toString()), -1), 0);
    int n = ((Number) arg2).intValue();
    Object[] items = ((LList) arg1).toArray();
    if (n < 1 || n > items.length)
      throw new YailRuntimeError("Select list item: item " + n + " asked of a list of length " + items.length,
          "Invalid list operation");
    return items[n - 1];
  }
}
