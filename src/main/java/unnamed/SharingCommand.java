/*
 * Three commands; any switch over them must cover all three constants.
 */
package unnamed;

public enum SharingCommand {
  START,
  STOP,
  STOP_AND_RESET_REPLAY_CACHE
}
