// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package R1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

// A pooled query with bound arguments: hands on to Room's.
public class k_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private k_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static k_2 a(int argCount, String sql) {
        return new k_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void r(int index) { query.bindNull(index); }

    public void n(int index, String value) { query.bindString(index, value); }

    public void c() { query.release(); }

    @Override
    public String getSql() { return query.getSql(); }

    @Override
    public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }

    @Override
    public int getArgCount() { return query.getArgCount(); }
}
