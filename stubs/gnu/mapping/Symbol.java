// Stand-in for Kawa 1.x's gnu.mapping.Symbol, written for this project's callers.
package gnu.mapping;

/**
 * A name. Its text is its display representation.
 */
public class Symbol {
  private final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
