/*
 * Iterator over linked nodes that also listens for node removals, so a walk in progress moves past
 * removed nodes. head marks the last node to visit. Subclasses choose the direction through
 * getNextNodeOf for stepping and getNextNode for replacing a removed head.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeIterator extends NodeMapBase.Listener implements Iterator {
	public Node head;
	public Node next;

	public abstract Node getNextNodeOf(Node node);

	public abstract Node getNextNode(Node node);

	@Override
	public final boolean hasNext() {
		return next != null;
	}


	@Override
	public final Object next() {
		Node simpleMap = next;
		Node node = head;
		// Iteration ends after head is returned or when there is no head.
		next = simpleMap == node || node == null ? null : getNextNodeOf(simpleMap);
		return simpleMap;
	}

	@Override
	public final void remove(Node node) {
		Node node2 = head;

		// Removing the only remaining node, which is both end marker and next, empties the
		// iterator.
		if (node2 == node && node == next) {
			next = head = null;
			node2 = null;
		}
		if (node2 == node) {
			// A removed end marker is replaced by its neighbour.
			node2 = getNextNode(node2);
			head = node2;
		}

		if (next == node) {
			// A removed pending node is skipped unless it was the end marker.
			next = (next == node2 || node2 == null) ? null : getNextNodeOf(next);
		}
	}
}
