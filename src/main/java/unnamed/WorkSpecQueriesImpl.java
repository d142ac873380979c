/*
 * An in-memory map keyed by id. Its synchronized methods let threads share it, and a record that
 * reuses an id replaces the earlier one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * WorkSpecQueries over the stored work of this process.
 */
public class WorkSpecQueriesImpl implements WorkSpecQueries {
    private final Map<String, WorkSpecRecord> workSpecs = new HashMap<>();

    public synchronized void insertWorkSpec(WorkSpecRecord workSpec) {
        this.workSpecs.put(workSpec.id, workSpec);
    }

    @Override
    public synchronized WorkSpecRecord getWorkSpec(String id) {
        return this.workSpecs.get(id);
    }
}
