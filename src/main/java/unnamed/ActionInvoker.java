/*
 * Runs one of several fixed actions on an ActionHost, picked by the integer code given at
 * construction, and returns the UnitObject singleton in every case. Code 0 releases the host's
 * resource, code 2 calls update(true), and code 1 or any other code invokes the host's callback.
 */
package unnamed;

public final class ActionInvoker implements LazyAction {
    public final int action;
    public final ActionHost owner;

    public ActionInvoker(ActionHost owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        UnitObject unitValue = UnitObject.INSTANCE;
        ActionHost owner = this.owner;
        switch (action) {
            case 0:
                Helpers.release(owner.resource);
                return unitValue;
            case 1:
                {
                    owner.callback.invoke();
                    return unitValue;
                }
            case 2:
                owner.update(true);
                return unitValue;
            default:
                {
                    owner.callback.invoke();
                    return unitValue;
                }
        }
    }
}
