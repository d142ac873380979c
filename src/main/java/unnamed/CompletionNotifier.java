/*
 * A layout dependency node typed 2 for horizontal runs and 3 otherwise. It resolves once with a
 * value and then notifies each of its dependents.
 */
package unnamed;

import java.util.Iterator;

public class CompletionNotifier extends GraphNode {
    public int state;

    public CompletionNotifier(lr3 widgetRun) {
        super(widgetRun);
        if (widgetRun instanceof HorizontalRun) {
            this.type = 2;
        } else {
            this.type = 3;
        }

    }

    @Override // unnamed.GraphNode
    public final void finish(int value) {
        // Later calls return early, so the first value wins and dependents are updated only once.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            NodeDependency dependency = (NodeDependency) it.next();
            dependency.update(dependency);
        }
    }
}
