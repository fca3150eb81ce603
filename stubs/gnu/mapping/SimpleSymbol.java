// Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol, written for this project's callers.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An interned symbol: readResolve gives the one shared instance of each name, so symbols compare
 * with ==.
 */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  public Object readResolve() {
    SimpleSymbol earlier = interned.putIfAbsent(getName(), this);
    return earlier == null ? this : earlier;
  }
}
