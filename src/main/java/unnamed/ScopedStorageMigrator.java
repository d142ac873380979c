/*
 * Runs a one-time migration on the IO dispatcher, guarded by a stored Boolean flag.
 */
package unnamed;

public class ScopedStorageMigrator {

    public Object performMigration(DispatchingCallback callback, Continuation2 continuation2) {
        Prefs prefs = new Prefs();
        // The flag is written before the migration starts, so a run that fails or is cancelled
        // partway is never retried.
        if (prefs.getBoolean("IS_SCOPED_STORAGE_MIGRATION_SINGLE_FRAMES_PERFORMED_KEY", false)){
            return UnitObject.INSTANCE;
        }
        prefs = new Prefs();
        prefs.putBoolean("IS_SCOPED_STORAGE_MIGRATION_SINGLE_FRAMES_PERFORMED_KEY", true);
        MainDispatcher mainDispatcher = DispatcherRegistry.main;
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        Object result = CoroutineUtils2.withContext(dispatcher, new MigrationBlock(this,
                callback, null), continuation2);
        // When withContext suspends, the suspension marker is passed up so the caller resumes
        // later; otherwise Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED){
            return result;
        }
        return UnitObject.INSTANCE;
    }
}
