/*
 * Single-method callback that receives each PageLoadEvent passed to onEvent.
 */
package unnamed;

public interface PageLoadListener {
    void onEvent(PageLoadEvent event);
}
