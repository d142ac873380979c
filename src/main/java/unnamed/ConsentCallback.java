package unnamed;

/**
 * What a ConsentManager reports to: the screen part that waits for the consent flow.
 * ConsentManager hands every result to a ConsentFlowController.
 */
public interface ConsentCallback {
}
