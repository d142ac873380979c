package unnamed;

/**
 * Receives the profile installer's diagnostics: coded results through onResult and the
 * diagnostic signal through onFinished.
 */
public interface DiagnosticsListener extends ResultCallback2 {
}
