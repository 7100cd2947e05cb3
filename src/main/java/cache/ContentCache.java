/*
 * Opens one writable database in the constructor and keeps it for the object's life, so every call
 * runs on that handle. Tables fall into groups by schema: stream lists keyed by stream_id, series
 * lists keyed by series_id, resume tables keyed by stream_id plus title, and separate tables for
 * users, DNS entries, single streams and downloads. Favourite and recent inserts first delete any
 * earlier row for the same id, then insert, so the row gets the highest id, and then trim to a
 * limit. Readers sort by id, so newest first means most recently added.
 */
package cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.item.ItemModel;
import app.item.MediaItem;
import app.item.SingleStreamItem;
import app.item.UserItem;
import app.model.DnsItem;
import app.model.MediaItem2;
import model.RatedMediaItem;

// The app's SQLite database: favourites, recents, resume positions, saved users, DNS lists,
// single streams and downloads.
public class ContentCache extends SQLiteOpenHelper {

    /**
     * Grouped so that onCreate can create each family of identical tables in one loop.
     */
    private static final String[] STREAM_TABLES = {"fav_live", "recent_live", "fav_movie", "recent_movie"};
    private static final String[] SERIES_TABLES = {"fav_series", "recent_series"};
    private static final String[] SEEK_TABLES = {"movie_seek", "epi_seek"};
    /**
     * clearAll walks this list and skips users, DNS and single streams, so a table added here is
     * also wiped on logout unless it is excluded there.
     */
    private static final String[] ALL_TABLES = {"fav_live", "recent_live", "fav_movie", "recent_movie",
            "fav_series", "recent_series", "movie_seek", "epi_seek", "tbl_users", "tbl_dns_xui",
            "tbl_dns_stream", "tbl_single_stream", "tbl_download"};

    // Both names are used by the callers for the same writable database.
    public final SQLiteDatabase db;
    /**
     * The same object as db, not a second connection.
     */
    public final SQLiteDatabase database;

    public ContentCache(Context context) {
        // At version 1, onUpgrade only reruns onCreate. Its IF NOT EXISTS statements leave
        // existing tables and data untouched, so a higher version can add new tables but never
        // changes existing columns.
        super(context, "welmetro.db", null, 1);
        // Opening in the constructor creates or upgrades the file right away, on the calling
        // thread; each new ContentCache is its own helper with its own handle.
        db = getWritableDatabase();
        database = db;
    }

    /**
     * Every statement uses IF NOT EXISTS, which is what lets onUpgrade call this again on an
     * existing database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : STREAM_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "stream_id TEXT, name TEXT, stream_icon TEXT, rating TEXT, category TEXT)");
        }
        for (String table : SERIES_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "series_id TEXT, name TEXT, cover TEXT, rating TEXT, category TEXT)");
        }
        for (String table : SEEK_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "stream_id TEXT, title TEXT, seek INTEGER)");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_users (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "any_name TEXT, user_name TEXT, user_password TEXT, dns_base TEXT, user_type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_dns_xui (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, base TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_dns_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, base TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_single_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_download (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "stream_id TEXT, name TEXT, image TEXT, url TEXT, container TEXT, temp_name TEXT, file_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Table names ending in series use series_id and every other table uses stream_id; for
     * example, fav_series gives series_id and recent_movie gives stream_id.
     */
    private static String idColumn(String table) {
        return table.endsWith("series") ? "series_id" : "stream_id";
    }

    // True when the stream (or series) is in the favourite or recent table.
    public Boolean isFavorite(String table, String id) {
        // Counts any matching row and works for any table from the stream or series loops of
        // onCreate.
        try (Cursor cursor = db.query(table, new String[]{"id"}, idColumn(table) + "=?", new String[]{id}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    // Adds a live channel to fav_live or recent_live; a recent list keeps at most limit rows.
    public void put(String table, ItemModel item, int limit) {
        // Deleting first keeps one row per channel and moves a re-added channel to the newest id;
        // rating is not written here, so it stays null for live rows.
        db.delete(table, "stream_id=?", new String[]{item.streamId});
        ContentValues values = new ContentValues();
        values.put("stream_id", item.streamId);
        values.put("name", item.name);
        values.put("stream_icon", item.imageUrl);
        values.put("category", item.group);
        db.insert(table, null, values);
        // A limit of 0 or less keeps every row.
        trim(table, limit);
    }

    // Adds a movie to fav_movie or recent_movie (series go through addItem); limit 0 keeps every row.
    public void addToList(String table, MediaItem item, int limit) {
        db.delete(table, "stream_id=?", new String[]{item.id});
        ContentValues values = new ContentValues();
        values.put("stream_id", item.id);
        values.put("name", item.name);
        values.put("stream_icon", item.imageUrl);
        values.put("rating", item.rating);
        values.put("category", item.group);
        db.insert(table, null, values);
        trim(table, limit);
    }

    // Adds a series from its details screen to fav_series; limit 0 keeps every row.
    public void addItem(String table, RatedMediaItem item, int limit) {
        // Series rows get no category value; getSeriesList does not read one either.
        db.delete(table, "series_id=?", new String[]{item.id});
        ContentValues values = new ContentValues();
        values.put("series_id", item.id);
        values.put("name", item.name);
        values.put("cover", item.cover);
        values.put("rating", item.rating);
        db.insert(table, null, values);
        trim(table, limit);
    }

    /**
     * Keeps the limit rows with the highest ids and deletes the rest. For example, with limit 20
     * and 21 rows, the row with the lowest id goes. AUTOINCREMENT keeps ids rising, so the lowest
     * id is the oldest insert.
     */
    private void trim(String table, int limit) {
        if (limit <= 0) {
            return;
        }
        db.execSQL("DELETE FROM " + table + " WHERE id NOT IN (SELECT id FROM " + table
                + " ORDER BY id DESC LIMIT ?)", new Object[]{limit});
    }

    // Resume position in ms of a movie (movie_seek) or an episode (epi_seek); 0 when none.
    public long getSeek(String table, String id, String title) {
        try (Cursor cursor = db.query(table, new String[]{"seek"}, "stream_id=? AND title=?",
                new String[]{id, title}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    // Drops the resume position of a movie or episode that played to its end.
    public void clearSeek(String table, String id, String title) {
        db.delete(table, "stream_id=? AND title=?", new String[]{id, title});
    }

    /**
     * Reports only that a resume row exists for this id and title, so a stored seek of 0 also
     * counts, unlike in getSeek.
     */
    public Boolean isCached(String table, String id, String title) {
        try (Cursor cursor = db.query(table, new String[]{"id"}, "stream_id=? AND title=?",
                new String[]{id, title}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    public void addUser(UserItem user) {
        // Deleting any row with the same user name, password and base first means saving the same
        // login again moves it to the top of getUsers instead of duplicating it; any_name plays no
        // part in the match.
        db.delete("tbl_users", "user_name=? AND user_password=? AND dns_base=?",
                new String[]{user.username, user.password, user.url});
        ContentValues values = new ContentValues();
        values.put("any_name", user.name);
        values.put("user_name", user.username);
        values.put("user_password", user.password);
        values.put("dns_base", user.url);
        values.put("user_type", user.userType);
        db.insert("tbl_users", null, values);
    }

    public ArrayList<UserItem> getUsers() {
        ArrayList<UserItem> users = new ArrayList<>();
        try (Cursor cursor = db.query("tbl_users", new String[]{"id", "any_name", "user_name", "user_password",
                "dns_base", "user_type"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // Passes id, any_name, user_name, user_password, dns_base and user_type to
                // UserItem by position, so the column list and this order must change together.
                users.add(new UserItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return users;
    }

    // The DNS list of the panel (tbl_dns_xui or tbl_dns_stream).
    public ArrayList<DnsItem> loadCache(String table) {
        ArrayList<DnsItem> list = new ArrayList<>();
        // Ordered by ascending id, so entries come back in insertion order.
        try (Cursor cursor = db.query(table, new String[]{"title", "base"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new DnsItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    /**
     * Unlike addUser there is no duplicate check, so the same title and url can be saved twice.
     */
    public void addSingleStream(SingleStreamItem item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title);
        values.put("url", item.url);
        db.insert("tbl_single_stream", null, values);
    }

    public ArrayList<SingleStreamItem> getSingleStreams() {
        ArrayList<SingleStreamItem> list = new ArrayList<>();
        try (Cursor cursor = db.query("tbl_single_stream", new String[]{"id", "title", "url"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new SingleStreamItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    // Removes a saved user (tbl_users) or single stream (tbl_single_stream) by its row id.
    public void removeById(String table, String id) {
        db.delete(table, "id=?", new String[]{id});
    }

    // Removes the record of a downloaded movie.
    public void removeDownload(String streamId) {
        // Removes every row for that stream whatever its container, while y and checkDownload
        // match stream and container together.
        db.delete("tbl_download", "stream_id=?", new String[]{streamId});
    }

    public ArrayList<MediaItem2> getDownloads() {
        ArrayList<MediaItem2> list = new ArrayList<>();
        try (Cursor cursor = db.query("tbl_download", new String[]{"name", "stream_id", "image", "url", "container",
                "temp_name", "file_path"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // tempName and filePath are not constructor arguments, so they are set after
                // construction from columns 5 and 6.
                MediaItem2 item = new MediaItem2(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4));
                item.tempName = cursor.getString(5);
                item.filePath = cursor.getString(6);
                list.add(item);
            }
        }
        return list;
    }

    // True when the movie with this id and container is already downloaded.
    public Boolean y(String streamId, String container) {
        try (Cursor cursor = db.query("tbl_download", new String[]{"id"}, "stream_id=? AND container=?",
                new String[]{streamId, container}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * Delegates to y with the same arguments.
     */
    public Boolean checkDownload(String streamId, String container) {
        return y(streamId, container);
    }

    // Favourite or recent movies, newest first unless reversed.
    public ArrayList<MediaItem> getMovieList(String table, boolean reversed) {
        ArrayList<MediaItem> list = new ArrayList<>();
        // The category column becomes MediaItem's last argument; reversed gives oldest first.
        try (Cursor cursor = db.query(table, new String[]{"name", "stream_id", "stream_icon", "rating", "category"},
                null, null, null, null, reversed ? "id ASC" : "id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new MediaItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        return list;
    }

    // Favourite or recent series, as the series cards read them, newest first unless reversed.
    public ArrayList<RatedMediaItem> getSeriesList(String table, Boolean reversed) {
        ArrayList<RatedMediaItem> list = new ArrayList<>();
        // A null reversed counts as false, because only Boolean.TRUE selects ascending order.
        try (Cursor cursor = db.query(table, new String[]{"name", "series_id", "cover", "rating"},
                null, null, null, null, Boolean.TRUE.equals(reversed) ? "id ASC" : "id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new RatedMediaItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }

    // Logout: favourites, recents, resume positions and downloads of the account go.
    public void clearAll() {
        for (String table : ALL_TABLES) {
            // Saved users, every tbl_dns table and single streams are kept, and all other tables
            // lose every row. Only rows are deleted; the tables stay, and downloaded files on disk
            // are not touched here.
            if (!table.equals("tbl_users") && !table.startsWith("tbl_dns") && !table.equals("tbl_single_stream")) {
                db.delete(table, null, null);
            }
        }
    }

}
