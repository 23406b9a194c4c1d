// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: format to a string, with ~A only.
package gnu.kawa.functions;

public class Format {
  // With dest #f the result is returned; each ~A takes the display form of the next argument.
  public static Object format(Object dest, String format, Object... args) {
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < format.length(); i++) {
      // Only ~A is read here. Kawa's format also handles the other directives, which this stub
      // copies as plain text.
      if (format.startsWith("~A", i)) {
        out.append(args[next++]);
        i++;
      } else
        out.append(format.charAt(i));
    }
    return out.toString();
  }
}
