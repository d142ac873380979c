/*
 * An immutable pair whose id is the key WorkSpecQueriesImpl stores and looks records up by.
 */
package unnamed;

/**
 * The stored description of one piece of work: its id and the worker class that does it.
 */
public class WorkSpecRecord {
    public final String id;
    public final String workerClassName;

    public WorkSpecRecord(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
