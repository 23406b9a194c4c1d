// Stand-in for Kawa 1.x's kawa.standard.Scheme: the language, with apply and applyToArgs.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.Arrays;

public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  // (apply proc list): proc applied to the list's elements.
  public static final Procedure apply = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // No arguments may come before the list, unlike Kawa's apply.
      return ((Procedure) args[0]).applyN(((LList) args[1]).toArray());
    }
  };

  // (proc arg...): proc applied to the other arguments.
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };

  public static Scheme getInstance() {
    return instance;
  }
}
