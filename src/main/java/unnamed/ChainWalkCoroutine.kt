package unnamed

/**
 * A ChildNode yields its one child. An IncompleteState yields the child of every ChildNode in its
 * list.
 */
suspend fun chainWalkCoroutine(owner: ChainOwner, scope: ChainScope) {
    val start = owner.current()
    when (start) {
        is ChildNode -> {
            scope.yield(start.child)
        }
        is IncompleteState -> {
            // With no list there are no children, so nothing is yielded.
            val list = start.getList() ?: return
            // Walk the circular node list until it comes back to its head
            var current = list.next() as LinkedNode
            // The head itself is never yielded. Nodes that are not ChildNode are skipped.
            while (current != list) {
                if (current is ChildNode) {
                    scope.yield(current.child)
                }
                current = current.nextNode()
            }
        }
    }
}
