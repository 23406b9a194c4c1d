// Stand-in for Kawa 1.x's gnu.mapping.ThreadLocation: one dynamic location per name, shared by
// every caller that asks for that name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location {
  private static final ConcurrentHashMap<Symbol, ThreadLocation> locations = new ConcurrentHashMap<Symbol, ThreadLocation>();

  private ThreadLocation(Symbol name) {
    super(name);
  }

  public static ThreadLocation getInstance(Symbol name, Object property) {
    // The property is ignored and all threads share one value, unlike Kawa's per-thread bindings.
    return locations.computeIfAbsent(name, ThreadLocation::new);
  }
}
