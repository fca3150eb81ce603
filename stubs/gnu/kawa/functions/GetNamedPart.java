// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart, written for this project's callers.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * (object:name): gives a procedure that calls the object's public method of that name with the
 * arguments it is applied to. Numbers are narrowed to the int, long or double that a parameter
 * takes.
 */
public class GetNamedPart extends Procedure {
  public static final GetNamedPart getNamedPart = new GetNamedPart();

  @Override
  public Object applyN(Object[] args) {
    Object object = args[0];
    String name = args[1].toString();
    return new Procedure() {
      @Override
      public Object applyN(Object[] callArgs) throws Throwable {
        return call(object, name, callArgs);
      }
    };
  }

  private static Object call(Object object, String name, Object[] args) throws Throwable {
    for (Method method : object.getClass().getMethods()) {
      Object[] actual = method.getName().equals(name) ? fit(method.getParameterTypes(), args) : null;
      if (actual != null) {
        try {
          return method.invoke(object, actual);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new IllegalArgumentException("no public method " + name + " of " + object.getClass().getName()
        + " takes " + args.length + " such arguments");
  }

  /** The arguments as the parameters take them, or null where they do not fit. */
  private static Object[] fit(Class<?>[] types, Object[] args) {
    if (types.length != args.length)
      return null;
    Object[] actual = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg instanceof Number && (types[i] == int.class || types[i] == Integer.class))
        actual[i] = ((Number) arg).intValue();
      else if (arg instanceof Number && (types[i] == long.class || types[i] == Long.class))
        actual[i] = ((Number) arg).longValue();
      else if (arg instanceof Number && (types[i] == double.class || types[i] == Double.class))
        actual[i] = ((Number) arg).doubleValue();
      else if ((arg instanceof Boolean && types[i] == boolean.class) || types[i].isInstance(arg))
        actual[i] = arg;
      else
        return null;
    }
    return actual;
  }
}
