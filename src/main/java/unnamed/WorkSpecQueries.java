package unnamed;

/**
 * The queries of WorkManager's database on stored work.
 */
public interface WorkSpecQueries {
    /**
     * The work with id; null when none is stored.
     */
    WorkSpecRecord getWorkSpec(String id);
}
