// Stand-in for Kawa 1.x's gnu.mapping.WrongType, written for this project's callers.
package gnu.mapping;

/**
 * An argument of the wrong type: says which procedure, which argument and what value.
 */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedureName, int argumentNumber, Object value) {
    super("Argument #" + argumentNumber + " (" + value + ") to '" + procedureName + "' has the wrong type", cause);
  }
}
