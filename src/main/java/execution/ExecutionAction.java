package execution;

import actions.Action;

/**
 * An action that the ad code schedules on an IAdExecutionContext (load, expiry, timeouts).
 */
public abstract class ExecutionAction extends Action {
}
