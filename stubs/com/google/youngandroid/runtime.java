// Stand-in for the blocks runtime module: the current form, the live-mode flag, and the property,
// method and component calls that compiled screens make. Its body binds its variables once.
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.ThreadLocation;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St = Location.make(SimpleSymbol.valueOf("*this-is-the-repl*"));
  public static final Location $Stthis$Mnform$St = Location.make(SimpleSymbol.valueOf("*this-form*"));
  // The markers of a tagged message to a live-development host, by the name of their variable.
  private static final String[][] MARKERS = {
      { "*open-bracket*", "<<" }, { "*close-bracket*", ">>" }, { "*result-indicator*", "=" },
      { "*failure*", "!" }, { "*return-tag-ender*", ":" }, { "*block-id-indicator*", "#" } };
  private static boolean bound;

  @Override
  public void run() {
    synchronized (runtime.class) {
      if (bound)
        return;
      bound = true;
    }
    $Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    for (String[] marker : MARKERS) {
      Location value = Location.make(SimpleSymbol.valueOf(marker[0]));
      value.set(marker[1]);
      ThreadLocation.getInstance(SimpleSymbol.valueOf(marker[0]), null).set(value);
    }
  }

  public static void setThisForm() {
    $Stthis$Mnform$St.set(Form.getActiveForm());
  }

  public static void initRuntime(Object ignored) {
    setThisForm();
  }

  // A procedure that the current form publishes, by its Scheme name.
  private static Procedure formProcedure(String name) throws Throwable {
    return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St.get(), name);
  }

  public static Object lookupAndVerifyComponent(Object name) throws Throwable {
    Object component = formProcedure("lookup-in-form-environment").apply1(name);
    if (!(component instanceof Component))
      throw new YailRuntimeError("Cannot find the component: " + name, "Invalid Component");
    return component;
  }

  public static void addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    formProcedure("add-to-form-environment").apply2(name, value);
  }

  public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(typeName, lookupAndVerifyComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St.get(), componentName, component);
    addToCurrentFormEnvironment(componentName, component);
    return Scheme.applyToArgs.apply1(initThunk);
  }

  public static Object $PcSetAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return Invoke.call(component.getClass(), component, property.toString(), new Object[] { coerce(value, type) });
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
    Object component = lookupAndVerifyComponent(componentName);
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++)
      values[i] = coerce(values[i], typeNames[i]);
    return Invoke.call(component.getClass(), component, methodName.toString(), values);
  }

  public static Object sanitizeComponentData(Object value) {
    return value;
  }

  // The value as a blocks type: 'text makes a string; a number or boolean is taken as it is.
  private static Object coerce(Object value, Object type) {
    // In this stub only 'text is converted. The blocks runtime also coerces for other types, for
    // example turning a numeric string into a number for 'number.
    return "text".equals(type.toString()) && value != null ? value.toString() : value;
  }
}
