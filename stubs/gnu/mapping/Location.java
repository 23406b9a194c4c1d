// Stand-in for Kawa 1.x's gnu.mapping.Location: a named cell, unbound until set.
package gnu.mapping;

public class Location {
  private static final Object UNBOUND = new Object();
  private final Symbol name;
  private volatile Object value = UNBOUND;

  protected Location(Symbol name) {
    this.name = name;
  }

  public static Location make(Symbol name) {
    return new Location(name);
  }

  public Object get() {
    Object result = value;
    if (result == UNBOUND)
      throw new UnboundLocationException(name);
    return result;
  }

  public void set(Object newValue) {
    value = newValue;
  }
}
