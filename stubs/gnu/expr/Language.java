// Stand-in for Kawa 1.x's gnu.expr.Language: the language that compiled code runs under.
package gnu.expr;

public abstract class Language {
  private static Language defaultLanguage;

  public static void setDefaultLanguage(Language language) {
    defaultLanguage = language;
  }
}
