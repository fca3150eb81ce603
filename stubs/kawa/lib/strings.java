// Stand-in for Kawa 1.x's kawa.lib.strings, written for this project's callers.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/**
 * String procedures.
 */
public class strings extends ModuleBody {
  static final strings $instance = new strings();
  // string-append takes any number of texts; string=? takes two and answers a Boolean.
  public static final ModuleMethod string$Mnappend = new ModuleMethod($instance, 1, "string-append", -4096);
  public static final ModuleMethod string$Eq$Qu = new ModuleMethod($instance, 2, "string=?", 8194);

  /** A new string of the parts' text, in order. */
  public static FString stringAppend(Object... parts) {
    StringBuilder text = new StringBuilder();
    for (Object part : parts)
      text.append(part);
    return new FString(text.toString());
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    return stringAppend(args);
  }

  @Override
  public Object apply2(ModuleMethod method, Object text1, Object text2) throws Throwable {
    return Boolean.valueOf(text1.toString().equals(text2.toString()));
  }
}
