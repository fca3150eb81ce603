// Stand-in for Kawa 1.x's gnu.mapping.Values, written for this project's callers.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Multiple values; only the empty result is used here.
 */
public class Values {
  public static final Values empty = new Values();

  /** Writes the value to the consumer unless it is the empty result. */
  public static void writeValues(Object value, Consumer out) {
    if (value != empty)
      out.writeObject(value);
  }
}
