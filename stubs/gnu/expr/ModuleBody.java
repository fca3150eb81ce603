// Stand-in for Kawa 1.x's gnu.expr.ModuleBody, written for this project's callers.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;

/**
 * A module: its body runs through run(), and it carries out the calls of its ModuleMethods, told
 * apart by selector. A selector that the module does not know fails.
 */
public abstract class ModuleBody implements Runnable {
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure = null;
    try {
      run(context);
    } catch (Throwable thrown) {
      failure = thrown;
    }
    runCleanup(context, failure, consumer);
  }

  public void run(CallContext context) throws Throwable {
  }

  /** Gives the context its consumer back, then rethrows the failure, if any, as it is. */
  public static void runCleanup(CallContext context, Throwable failure, Consumer consumer) {
    context.consumer = consumer;
    if (failure != null)
      ModuleBody.<RuntimeException>rethrow(failure);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable failure) throws T {
    throw (T) failure;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw unknown(method);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw unknown(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw unknown(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknown(method);
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw unknown(method);
  }

  private RuntimeException unknown(ModuleMethod method) {
    return new IllegalStateException(getClass().getName() + " has no method with selector " + method.selector);
  }
}
