// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, written for this project's callers.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the instance of each module class.
 */
public class ModuleInfo {
  private static final Map<String, Object> instances = new HashMap<>();

  public static synchronized void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }

  /** The registered instance of the class, or null. */
  public static synchronized Object instance(String className) {
    return instances.get(className);
  }
}
