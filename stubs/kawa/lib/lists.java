// Stand-in for Kawa 1.x's kawa.lib.lists, written for this project's callers.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

/**
 * List procedures.
 */
public class lists extends ModuleBody {
  static final lists $instance = new lists();
  // The selector of each c...r is 1 + the number of cdrs taken before the car.
  public static final ModuleMethod car = new ModuleMethod($instance, 1, "car", 4097);
  public static final ModuleMethod cadr = new ModuleMethod($instance, 2, "cadr", 4097);
  public static final ModuleMethod caddr = new ModuleMethod($instance, 3, "caddr", 4097);
  public static final ModuleMethod cadddr = new ModuleMethod($instance, 4, "cadddr", 4097);
  public static final ModuleMethod cdr = new ModuleMethod($instance, 5, "cdr", 4097);

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /** A new list with the elements in reverse order. */
  public static LList reverse(Object list) {
    LList reversed = LList.Empty;
    for (; list != LList.Empty; list = ((Pair) list).getCdr())
      reversed = Pair.make(((Pair) list).getCar(), reversed);
    return reversed;
  }

  @Override
  public Object apply1(ModuleMethod method, Object list) throws Throwable {
    if (method.selector == 5)
      return ((Pair) list).getCdr();
    for (int i = method.selector; i > 1; i--)
      list = ((Pair) list).getCdr();
    return ((Pair) list).getCar();
  }
}
