/*
 * Routes calls on the form's ModuleMethod objects to the Screen1 instance held in $main. For a
 * given argument count Kawa first calls the matching matchN method, which checks argument types,
 * stores the arguments and the method in the CallContext and returns 0, or returns a negative code
 * for the first bad argument. It then calls applyN, which switches on the same selector number,
 * casts the arguments and forwards to the Screen1 method behind that selector. Selectors are fixed
 * when Screen1's constructor builds each ModuleMethod, so every number here must stay in step with
 * that constructor. Selectors not listed fall through to the ModuleBody defaults.
 */
package valvadex.ai_sutepage2.wakuwaku;

import com.google.devtools.simple.runtime.components.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody
{
  /**
   * The form that instance-level selectors forward to; Screen1's constructor sets it right after
   * creating the frame and before building any ModuleMethod.
   */
  Screen1 $main;

  /**
   * One-argument calls. Selectors 1, 10 and 11 accept any object, while 3 and 5 require a Symbol,
   * so the matching cast in apply1 cannot fail after a successful match. pc is set to 1 here, as
   * match2, match4 and match0 set it to 2, 4 and 0.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Selector 3 also appears in match2 because lookup-in-form-environment has two Java
      // overloads; this one-argument form uses false as the default.
      case 3:
        if (!(object instanceof Symbol))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 5:
        if (!(object instanceof Symbol))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 10:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 11:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
    return super.match1(moduleMethod, object, callContext);
  }

  /**
   * Two-argument calls. Only the first argument is ever type-checked, and only for selectors 2, 3
   * and 6, which cast it to Symbol; the second argument is passed through as a value or default.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object object1, Object object2, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 7:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 6:
        if (!(object1 instanceof Symbol))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 9:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 2:
        if (!(object1 instanceof Symbol))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 3:
        if (!(object1 instanceof Symbol))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 13:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
    }
    return super.match2(moduleMethod, object1, object2, callContext);
  }

  /**
   * Four-argument calls: selector 8 (add-to-components) accepts anything, while selector 12
   * (dispatchEvent) checks all four positions in order and stops at the first mismatch.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object object1, Object object2, Object object3, Object object4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 8:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.value4 = object4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 12:
        // Rejection codes count up with the failing position: -786431 through -786428 for
        // arguments 1 to 4. These checks line up with the casts in apply4.
        if (!(object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        if (!(object2 instanceof String))
          return -786430;
        callContext.value2 = object2;
        if (!(object3 instanceof String))
          return -786429;
        callContext.value3 = object3;
        if (!(object4 instanceof Object[]))
          return -786428;
        callContext.value4 = object4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
    }
    return super.match4(moduleMethod, object1, object2, object3, object4, callContext);
  }

  /**
   * The seventeen zero-argument selectors, 14 through 30, need no type checks; only the method and
   * pc are recorded.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }
    return super.match0(moduleMethod, callContext);
  }

  /**
   * Forwards one-argument calls. A failed Symbol cast becomes a WrongType naming the Scheme
   * procedure and argument 1; a prior successful match1 rules that out because it performs the
   * same instanceof test.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 5:
        {
          Symbol symbol;
          try {
            symbol = (Symbol)object;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, object);
          }
          // The Java boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE instance, so
          // identity tests such as != Boolean.FALSE in Screen1 see a false result as false.
          result = this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
          break;
        }
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol)object;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, object);
          }
          result = this.$main.lookupInFormEnvironment(symbol);
          break;
        }
      case 1:
        result = this.$main.androidLogForm(object);
        break;
      case 10:
        this.$main.addToFormDoAfterCreation(object);
        // Procedures that return void in Java yield Values.empty, the no-value result, so callers
        // still receive an object.
        result = Values.empty;
        break;
      case 11:
        result = this.$main.processException(object);
        break;
      default:
        result = super.apply1(moduleMethod, object);
        break;
    }
    return result;
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object object1, Object object2) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 6:
        {
          Symbol symbol;
          try {
            symbol = (Symbol)object1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, object1);
          }
          this.$main.addToGlobalVarEnvironment(symbol, object2);
          result = Values.empty;
          break;
        }
      case 2:
        {
          Symbol symbol;
          try {
            symbol = (Symbol)object1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, object1);
          }
          this.$main.addToFormEnvironment(symbol, object2);
          result = Values.empty;
          break;
        }
      case 13:
        result = this.$main.lookupHandler(object1, object2);
        break;
      // Two-argument lookup: the second argument comes back when the symbol is unbound or the form
      // environment does not exist yet.
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol)object1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, object1);
          }
          result = this.$main.lookupInFormEnvironment(symbol, object2);
          break;
        }
      case 9:
        this.$main.addToGlobalVars(object1, object2);
        result = Values.empty;
        break;
      case 7:
        this.$main.addToEvents(object1, object2);
        result = Values.empty;
        break;
      default:
        result = super.apply2(moduleMethod, object1, object2);
        break;
    }
    return result;
  }

  /**
   * Forwards four-argument calls; selector 12 casts each argument in the same order match4 checks
   * them and reports the failing position, 1 to 4, in the WrongType.
   */
  @Override
  public Object apply4(ModuleMethod moduleMethod, Object object1, Object object2, Object object3, Object object4) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 12:
        {
          Component component;
          try {
            component = (Component)object1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, object1);
          }
          String componentName;
          try {
            componentName = (String)object2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, object2);
          }
          String eventName;
          try {
            eventName = (String)object3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, object3);
          }
          Object[] args;
          try {
            args = (Object[])object4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, object4);
          }
          result = this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
          break;
        }
      case 8:
        // Selector 8 queues a component descriptor without checking any argument; the types matter
        // only later, when Screen1.$define walks the queue.
        this.$main.addToComponents(object1, object2, object3, object4);
        result = Values.empty;
        break;
      default:
        result = super.apply4(moduleMethod, object1, object2, object3, object4);
        break;
    }
    return result;
  }

  /**
   * Zero-argument calls. Selectors 15, 17 and 24 call instance methods through $main; the rest
   * call static Screen1 methods and do not touch $main.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 15:
        this.$main.$define();
        result = Values.empty;
        break;
      // Selectors 19, 22, 26 and 29 back the container promises queued in run; they return the
      // static Screen1 field, which is null until $define assigns it.
      case 19:
        result = Screen1.getFormForHorizontalArrangement();
        break;
      case 26:
        result = Screen1.getFormForPlayer();
        break;
      case 22:
        result = Screen1.getFormForButton();
        break;
      case 29:
        result = Screen1.getFormForActivityStarter();
        break;
      case 14:
        result = Screen1.getNullValue();
        break;
      case 17:
        result = this.$main.Screen1$Initialize();
        break;
      case 20:
        result = Screen1.setHorizontalArrangementHeight();
        break;
      case 18:
        result = Screen1.setReplHorizontalArrangementHeight();
        break;
      case 21:
        result = Screen1.setReplButtonProperties();
        break;
      case 25:
        result = Screen1.setReplPlayerSource();
        break;
      case 27:
        result = Screen1.setPlayerSource();
        break;
      case 24:
        result = this.$main.Button1$Click();
        break;
      case 28:
        result = Screen1.setReplActivityStarterProperties();
        break;
      case 30:
        result = Screen1.setActivityStarterProperties();
        break;
      case 23:
        result = Screen1.setButtonProperties();
        break;
      case 16:
        result = Screen1.setScreenProperties();
        break;
      default:
        result = super.apply0(moduleMethod);
        break;
    }
    return result;
  }
}
