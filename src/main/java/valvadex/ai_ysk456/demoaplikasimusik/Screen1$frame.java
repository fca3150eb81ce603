/*
 * Routes calls on Screen1's ModuleMethod objects to their code: each applyN is picked by the
 * number of arguments, switches on method.selector, and calls either an instance method of the
 * screen in $main or a static Screen1 lambda. Methods without a result give Values.empty, boolean
 * results come back boxed, and any selector not listed for that argument count falls through to
 * ModuleBody's own applyN. $main is shared by all four methods and must be set before any instance
 * case runs.
 */
package valvadex.ai_ysk456.demoaplikasimusik;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the ModuleMethods that Screen1's constructor makes: each selector names one of $main's
 * methods, or one of Screen1's lambdas. Methods without a result give Values.empty.
 */
public class Screen1$frame extends ModuleBody
{
  /**
   * The screen whose instance methods every non-lambda case calls; while it is null, those cases
   * throw NullPointerException.
   */
  public Screen1 $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 15:
        return Screen1.lambda2();
      case 16:
        $main.$define();
        return Values.empty;
      case 17:
        return Screen1.lambda3();
      case 18:
        return $main.Screen1$Initialize();
      case 20:
        return Screen1.lambda4();
      case 21:
        return Screen1.lambda5();
      case 22:
        return Screen1.lambda6();
      case 23:
        return Screen1.lambda7();
      case 24:
        return $main.Player1$Completed();
      case 28:
        return Screen1.lambda8();
      case 29:
        return Screen1.lambda9();
      case 30:
        return $main.Clock1$Timer();
      // Selectors not handled with zero arguments go to ModuleBody, which decides how an unmatched
      // call fails.
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 1:
        $main.androidLogForm(arg1);
        return Values.empty;
      case 3:
        // The cast makes a non-Symbol argument throw ClassCastException before the lookup runs.
        return $main.lookupInFormEnvironment((Symbol) arg1);
      case 5:
        // The boolean is boxed into the shared Boolean constants, since applyN must return an
        // Object.
        return $main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
      case 10:
        $main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 11:
        $main.sendError(arg1);
        return Values.empty;
      case 12:
        $main.processException(arg1);
        return Values.empty;
      case 25:
        return $main.Player1$PlayerError(arg1);
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 2:
        $main.addToFormEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      // Selector 3 also appears in apply1; the argument count picks which lookupInFormEnvironment
      // overload runs.
      case 3:
        return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
      case 6:
        $main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      case 7:
        $main.addToEvents(arg1, arg2);
        return Values.empty;
      case 9:
        $main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 14:
        return $main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 8:
        $main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 13:
        // Each argument is cast first, so a wrong type throws ClassCastException before any
        // handler is reached.
        return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE
            : Boolean.FALSE;
      case 19:
        return $main.Screen1$ErrorOccurred(arg1, arg2, arg3, arg4);
      case 26:
        return $main.Web1$GotFile(arg1, arg2, arg3, arg4);
      case 27:
        return $main.Web1$GotText(arg1, arg2, arg3, arg4);
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }
}
