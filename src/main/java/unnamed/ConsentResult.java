/*
 * Lists every way a consent flow can end, from early exits such as an earlier request or a timeout
 * to the user's final answer.
 */
package unnamed;

/**
 * How one consent flow of ConsentManager ended. ConsentManager.finishConsentFlow maps the ordinals 0
 * to 8 to the logged result strings, so the order must stay as it is.
 */
public enum ConsentResult {
    ALREADY_REQUESTED,
    TIMEOUT,
    NOT_REQUIRED,
    REQUIRED,
    FAILED_TO_LOAD,
    FAILED_TO_SHOW,
    CONSENT_GRANTED,
    CONSENT_DENIED,
    ALREADY_OBTAINED
}
