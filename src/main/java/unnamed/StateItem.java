package unnamed;

/**
 * A record of state handed along with a request, such as the StateRecord of an app-open show.
 */
public interface StateItem {
}
