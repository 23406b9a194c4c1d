// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: (object:name) as a procedure that
// calls that public method of the object.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      final Object object = args[0];
      final String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] methodArgs) throws Throwable {
          return Invoke.call(object.getClass(), object, name, methodArgs);
        }
      };
    }
  };
}
