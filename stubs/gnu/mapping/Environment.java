// Stand-in for Kawa 1.x's gnu.mapping.Environment, written for this project's callers.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A named table of symbol to value. put replaces an earlier binding of the same symbol.
 */
public class Environment {
  private final String name;
  private final Map<Symbol, Object> bindings = new HashMap<>();

  private Environment(String name) {
    this.name = name;
  }

  public static Environment make(String name) {
    return new Environment(name);
  }

  public boolean isBound(Symbol symbol) {
    return bindings.containsKey(symbol);
  }

  public Object get(Symbol symbol) {
    return bindings.get(symbol);
  }

  public void put(Symbol symbol, Object value) {
    bindings.put(symbol, value);
  }

  @Override
  public String toString() {
    return name;
  }
}
