// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke: make, invoke and invokeStatic through Java
// reflection. A method or constructor is taken when the arguments fit its parameters, a Number
// fitting any numeric primitive; a failure inside it is rethrown as it is.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
  // (make type arg...): type is a class name or a Class.
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      Object[] params = Arrays.copyOfRange(args, 1, args.length);
      // As in call, the first fitting constructor wins.
      for (Constructor<?> constructor : type.getConstructors()) {
        if (fits(constructor.getParameterTypes(), params)) {
          try {
            return constructor.newInstance(convert(constructor.getParameterTypes(), params));
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException("no constructor of " + type.getName() + " takes " + Arrays.toString(params));
    }
  };

  // (invoke object 'name arg...)
  public static final Procedure invoke = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return call(args[0].getClass(), args[0], args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
  };

  // (invoke-static class 'name arg...)
  public static final Procedure invokeStatic = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return call((Class<?>) args[0], null, args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
  };

  // Calls the public method of that name whose parameters the args fit; a static one when target
  // is null.
  public static Object call(Class<?> type, Object target, String name, Object[] args) throws Throwable {
    // The first method that fits wins, in the unspecified order of getMethods, where Kawa picks
    // the most specific overload.
    for (Method method : type.getMethods()) {
      if (method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
        try {
          return method.invoke(target, convert(method.getParameterTypes(), args));
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new IllegalArgumentException("no method " + name + " of " + type.getName() + " takes " + Arrays.toString(args));
  }

  static boolean fits(Class<?>[] types, Object[] args) {
    if (types.length != args.length)
      return false;
    for (int i = 0; i < types.length; i++) {
      Class<?> type = types[i];
      Object arg = args[i];
      boolean fit = !type.isPrimitive() ? arg == null || type.isInstance(arg)
          : type == boolean.class ? arg instanceof Boolean
          : type == char.class ? arg instanceof Character
          : arg instanceof Number;
      if (!fit)
        return false;
    }
    return true;
  }

  static Object[] convert(Class<?>[] types, Object[] args) {
    Object[] converted = args.clone();
    for (int i = 0; i < types.length; i++) {
      if (types[i].isPrimitive() && args[i] instanceof Number) {
        Number number = (Number) args[i];
        Class<?> type = types[i];
        converted[i] = type == int.class ? (Object) number.intValue()
            : type == long.class ? (Object) number.longValue()
            : type == float.class ? (Object) number.floatValue()
            : type == double.class ? (Object) number.doubleValue()
            : type == short.class ? (Object) number.shortValue()
            : (Object) number.byteValue();
      }
    }
    return converted;
  }
}
