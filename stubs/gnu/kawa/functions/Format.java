// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, written for this project's callers.
package gnu.kawa.functions;

/**
 * Formats text the Scheme way; each ~A takes the next argument's display text.
 */
public class Format {
  public static String formatToString(int arg0, Object format, Object... args) {
    String text = format.toString();
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.startsWith("~A", i)) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(text.charAt(i));
      }
    }
    return out.toString();
  }
}
