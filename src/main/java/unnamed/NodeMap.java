/*
 * NodeMapBase that keeps a HashMap index from key to Node, so findNode is a hash lookup.
 * removeNode removes the key from both the base and the index.
 */
package unnamed;

import java.util.HashMap;

public class NodeMap extends NodeMapBase {
	public final HashMap nodes = new HashMap();

	@Override
	public final Node findNode(Object key) {
		return (Node) nodes.get(key);
	}

	@Override
	public final Object removeNode(Object key) {
		Object object = super.removeNode(key);
		nodes.remove(key);
		return object;
	}
}
