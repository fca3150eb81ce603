// Stand-in for Kawa 1.x's gnu.lists.Consumer, written for this project's callers.
package gnu.lists;

/**
 * Receives the values a module body produces.
 */
public interface Consumer {
  void writeObject(Object value);
}
