/*
 * Runs one pass of Room table invalidation under the database close lock. It reads the ids flagged
 * invalidated = 1 in room_table_modification_log and runs the tracker's cleanup statement. It then
 * passes the id set to every observer in the tracker's observer map. run does this only when the
 * tracker is initialized, a refresh is pending and no transaction is open. queryInvalidatedIds
 * does the reading and cleanup.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public final class InvalidationTask implements Runnable {
   public final TableInvalidationTracker tracker;

   public InvalidationTask(TableInvalidationTracker tracker) {
      this.tracker = tracker;
   }

   /**
    * Returns an empty set when no row is flagged. The cleanup statement runs only when at least
    * one id was found, so an idle pass writes nothing.
    */
   public final HashSet queryInvalidatedIds() {
      HashSet invalidatedIds = new HashSet();
      Cursor cursor = this.tracker.database.query(new RawSqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));

      try {
         while(cursor.moveToNext()) {
            // The id is read from column 0 of a SELECT *, so this depends on the table's first
            // column.
            invalidatedIds.add(cursor.getInt(0));
         }
      } finally {
         cursor.close();
      }

      if (!invalidatedIds.isEmpty()) {
         this.tracker.cleanupStatement.executeUpdateDelete();
      }

      return invalidatedIds;
   }

   @Override
   public final void run() {
      Lock closeLock = this.tracker.database.getCloseLock();
      HashSet invalidatedIds = null;
      try {
         closeLock.lock();
         if (!this.tracker.ensureInitialized()) {
            return;
         }

         // compareAndSet consumes the pending flag atomically, so concurrent runs after one
         // refresh request do the work at most once.
         if (!this.tracker.pendingRefresh.compareAndSet(true, false)) {
            return;
         }

         if (this.tracker.database.inTransaction()) {
            return;
         }

         BaseRoomDatabase database = this.tracker.database;
         // With write-ahead logging enabled, the read and the cleanup run inside one write
         // transaction and commit together.
         if (database.mWriteAheadLoggingEnabled) {
            SqliteDatabaseWrapper writableDatabase = (SqliteDatabaseWrapper)database.getOpenHelper().getWritableDatabase();
            writableDatabase.beginTransaction();

            try {
               invalidatedIds = this.queryInvalidatedIds();
               writableDatabase.setTransactionSuccessful();
            } finally {
               writableDatabase.endTransaction();
            }
         } else {
            invalidatedIds = this.queryInvalidatedIds();
         }
      } catch (IllegalStateException | SQLiteException e) {
         Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
      } finally {
         closeLock.unlock();
      }

      // Observers are notified after the close lock is released, while holding the observer map's
      // monitor during iteration.
      if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
         ObserverMap observerMap = this.tracker.observerMap;
         synchronized (observerMap) {
            Iterator iterator = this.tracker.observerMap.iterator();

            while(true) {
               ObserverMapIterator entries = (ObserverMapIterator)iterator;
               if (!entries.hasNext()) {
                  return;
               }

               ((ObserverWrapper)((Map.Entry)entries.next()).getValue()).notifyByTableIds(invalidatedIds);
            }
         }
      }
   }
}
