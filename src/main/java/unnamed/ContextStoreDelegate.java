/*
 * Property delegate that creates a single store handle on the first read from a Context and
 * returns that same handle on every later read. Creation uses double-checked locking: the volatile
 * field gives a lock-free fast path, and the private lock lets only one thread build the store.
 * The store is built from the application context, the migration list from the factory, the
 * corruption policy (a rethrowing handler when none is given) and the coroutine scope.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ContextStoreDelegate implements PropertyValueGetter {
    public final Object lock;
    public final String fileName;
    public final FileCorruptionPolicy serializer;
    public final d51 migrationsFactory;
    public final m40 scope;
    /**
     * Volatile so a thread reading it outside the lock sees a fully built handle.
     */
    public volatile StoreHandle instance;

    public ContextStoreDelegate(String fileName, FileCorruptionPolicy serializer, d51 migrationsFactory, m40 scope) {
        // Null file name, factory or scope throws NullPointerException here; serializer alone may
        // be null.
        fileName.getClass();
        migrationsFactory.getClass();
        scope.getClass();
        this.fileName = fileName;
        this.serializer = serializer;
        this.migrationsFactory = migrationsFactory;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object getValue(Object thisRef, PropertyRef property) {
        Context thisRef2 = (Context) thisRef;
        thisRef2.getClass();
        property.getClass();
        StoreHandle value = this.instance;
        if (value != null) {
            return value;
        }
        synchronized (this.lock) {
            // Checked again under the lock because another thread may have built the store between
            // the fast-path read and acquiring the lock.
            if (this.instance == null) {
                // The application context, not the caller's, goes to the migration factory and the
                // file producer, so the store does not hold on to an Activity.
                Context applicationContext = thisRef2.getApplicationContext();
                CorruptionPolicy serializer = this.serializer;
                d51 factory = this.migrationsFactory;
                applicationContext.getClass();
                // The migrations factory runs only here, so once per delegate.
                List migrations = (List) factory.invoke(applicationContext);
                m40 scope = this.scope;
                FileProducer produceFile = new FileProducer(applicationContext, this);
                migrations.getClass();
                PreferencesStorage storage = new PreferencesStorage(PreferencesCodec.INSTANCE, null, new PreferencesFileFactory(produceFile, 0), 2, null);

                // With no policy given, corruption is handled by a handler that rethrows.
                if (serializer == null) {
                    serializer = new RethrowingCorruptionHandler();
                }
                MigrationInitializer.Companion.getClass();
                // the store handle wraps another handle around the store itself
                this.instance = new StoreHandle(new StoreHandle(new CoroutineScopeHolder(storage, StateFlows.listOf(new ListProcessingCoroutine(migrations, null)), serializer, scope)));
            }
            this.instance.getClass();
            return this.instance;
        }
    }
}
