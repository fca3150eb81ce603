// Stand-in for Kawa 1.x's gnu.expr.Language, written for this project's callers.
package gnu.expr;

/**
 * A programming language; the default one is kept for the code that runs next.
 */
public class Language {
  private static Language defaults;

  public static void setDefaults(Language language) {
    defaults = language;
  }
}
