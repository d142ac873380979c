/*
 * Subclasses implement Invoke. run is final and only calls Invoke, so any Runnable consumer
 * executes exactly that work, once per run.
 */
package actions;

/**
 * A unit of work that an execution context runs later on its own thread. Invoke holds the work;
 * run lets the context post the action to a Handler.
 */
public abstract class Action implements Runnable {

    public abstract void Invoke();

    @Override
    public final void run() {
        Invoke();
    }
}
