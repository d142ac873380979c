/*
 * Cursor factory that reports each query to a sink. It then builds the same SQLiteCursor the
 * database would build by default, so callers see no change in cursor behaviour.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final CursorSink sink;

    public CursorFactoryAdapter(CursorSink sink) {
        this.sink = sink;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // The query is recorded before the cursor is built, so the sink receives it even if cursor
        // construction throws.
        this.sink.record(new QueryWrapper(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
