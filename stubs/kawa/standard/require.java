// Stand-in for Kawa 1.x's kawa.standard.require, written for this project's callers.
package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * (require module): finds a module's instance; the caller runs it.
 */
public class require {
  /** The registered instance of the class, or a new one, made and registered once. */
  public static synchronized Object find(String className) throws ReflectiveOperationException {
    Object module = ModuleInfo.instance(className);
    if (module == null) {
      module = Class.forName(className).getConstructor().newInstance();
      ModuleInfo.register(module);
    }
    return module;
  }
}
