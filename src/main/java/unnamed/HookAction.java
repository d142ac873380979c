/*
 * Carries only an int kind and declares no methods of its own; instances differ only by that kind.
 */
package unnamed;

/**
 * A listener that ListenerRegistry registers for itself through InitHooks; kind tells which one.
 * ListenerRegistry registers kind 9, the quick-launch notification's listener.
 */
public final class HookAction implements RegistryListener {
    public final int kind;

    public HookAction(int kind) {
        this.kind = kind;
    }
}
