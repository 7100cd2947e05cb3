/*
 * Holds two untyped slots, primary and secondary, whose meaning is fixed by the constructor that
 * set kind, and exposes many unrelated roles over them. The largest role reads catalog JSON cached
 * in the "welmetro_json" preferences and builds item and category lists from it; onEnd writes the
 * playlist part of that cache after a playlist login. Other roles search a byte window for a
 * timestamped pack, merge child window insets, load extractors and transport backends by
 * reflection, keep work tokens in a locked map, dispatch script calls by name, and bridge app set
 * ID and ad callbacks. Each method casts the slots to the types its own kind stored, so calling it
 * on an instance of another kind throws ClassCastException.
 */
package lantevik.welmetro.storage;

import lantevik.welmetro.R;

import adconfig.AdConfig;

import adlog.AdLog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.l_2;

import appset.AppSetIdProvider;

import availability.ApiAvailability;

import cache.ClassKey;

import checks.Checks;

import collections.CollectionUtils;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.Fb;
import com.google.android.gms.internal.ads.Gq;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.Im;
import com.google.android.gms.internal.ads.Kk;
import com.google.android.gms.internal.ads.Ko;
import com.google.android.gms.internal.ads.Ls;
import com.google.android.gms.internal.ads.M2_2;
import com.google.android.gms.internal.ads.Qf;
import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.T9_2;
import com.google.android.gms.internal.ads.a7_2;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.rE;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.wC;
import com.google.android.gms.internal.ads.wv;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.za;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.t_2;

import tasks.CompletionSource;

import continuation.AppSetContinuation;

import extension.ExtensionLoader;

import extractor.DiscardingTrackOutput;
import extractor.Extractor;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import future.ListenableFuture;

import handler.ResultHandler;

import app.message.MessageHelper;

import insets.InsetsCompat;
import insets.OnApplyInsetsListener;
import insets.ViewInsets;

import app.model.CategoryItem;
import app.item.ItemModel;
import app.item.MediaItem;
import model.RatedMediaItem;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import json.JsonMapper;
import json.JsonBuilder;

import error.JsonWriteException;

import listeners.LoadPlaylistListener;

import logging.MediaLog;

import maps.ArrayMap;

import mediasource.MediaPeriod;
import mediasource.MediaPeriodTask;

import mediation.MediationCallback;

import model.GenerationalId;
import model.ScriptScope;

import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import sample.SampleQueue;

import scheduler.PeriodicTask;

import tasks.Task;
import task.TaskExecutors;

import utils.AppUtils;

import work.WorkToken;

import wrappers.HolderCallback;
import wrappers.SourceHolder;

// يجمع هذا الكلاس عدة أدوار مختلفة، ويحدد الحقل kind الدور الذي تعمل به النسخة.
public final class AdLoader implements AppSetIdProvider, ExtractorOutput, OnApplyInsetsListener, com.google.android.gms.internal.ads.r_2, MediationCallback, Ie, ux, LoadPlaylistListener {
    /**
     * Process-wide kind-0 instance, created lazily under the AdLoader class lock by the kind-1
     * constructor and then reused by every later kind-1 instance.
     */
    public static AdLoader instance;
    /**
     * Chosen once by the constructor and read by getAppSetIdInfo and n to pick a branch; the other
     * methods do not read it and rely on the caller having built the matching kind.
     */
    public final int kind;
    /**
     * First slot: a SharedPreferences for kind 22, a Context for kinds 2 and 7, a HashMap for kind
     * 15, a lock object for kind 19, a Rect for kind 8, and so on per constructor.
     */
    public Object primary;
    /**
     * Second slot: the paired value for primary, such as the preferences editor for kind 22, a
     * lazily filled map for kinds 7 and 15, or an executor for kind 0.
     */
    public Object secondary;
    // Kind 22: the same preferences and editor under the names the catalog callers use.
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Builds the three map-backed roles: kind 15 gets the name-to-factory HashMap used by
     * registerAllFactories and evaluate, kind 19 gets a lock object plus the LinkedHashMap of work
     * tokens, and any other kind gets an AtomicReference plus the ArrayMap used by putCachedList.
     */
    public AdLoader(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.primary = new HashMap();
                return;
            case 19:
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                return;
            default:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                return;
        }
    }

    /**
     * Sets only kind; both slots stay null, so only methods that do not read the slots can be used
     * on this instance.
     */
    public AdLoader(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Uses the (second, kind, first) constructor, so T9_2(17) lands in secondary and T9_2(16) in
     * primary.
     */
    public static AdLoader create() {
        return new AdLoader(new T9_2(17), 20, new T9_2(16));
    }


    /**
     * Requires secondary to be the UsersListActivity; the dialog shown here is dismissed at the
     * start of onEnd.
     */
    @Override
    public void onStart() {
        ((UsersListActivity) this.secondary).dialog.show();
    }

    @Override
    public void onEnd(String status, String message, ArrayList playlistInfoModels) {
        UsersListActivity activity = (UsersListActivity) this.secondary;
        // The dialog is dismissed before the isFinishing check so it is not left showing when the
        // activity is already closing.
        activity.dialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (status.equals("1")) {
            // A successful response with no entries is reported as no data and writes nothing, so
            // any earlier cached playlist stays in place.
            if (playlistInfoModels.isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
                return;
            }

            // حفظ البيانات في SharedPreferences تحت اسم welmetro_json => json_playlist
            SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE).edit();

            JsonBuilder gsonBuilder = new JsonBuilder();
            gsonBuilder.configure();
            JsonMapper gson = gsonBuilder.create();

            // The runtime class of the list is passed as the type, so the mapper serialises it as
            // a plain ArrayList of whatever element objects it holds.
            Class<?> jsonStringClass = playlistInfoModels.getClass();
            StringWriter stringWriter = new StringWriter();

            try {
                gson.toJson(playlistInfoModels, jsonStringClass, gson.newWriter(stringWriter));
            } catch (IOException e) {
                // A write failure into the in-memory StringWriter surfaces as an unchecked
                // JsonWriteException and aborts the login before anything is stored.
                throw new JsonWriteException(1, e);
            }
            // Stored under the same file and key that getPlaylistStreams, getPlaylistVideos and
            // getPlaylistGroups read through a kind-22 instance.
            editor.putString("json_playlist", stringWriter.toString());

            // apply writes asynchronously, so the cache is updated in memory before the next
            // activity starts but may reach disk later.
            editor.apply();

            Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();

            activity.prefsHelper.setLoginType("playlist");
            // primary must hold the playlist URL as a String for this role; it is saved so the
            // login can be remembered.
            activity.prefsHelper.setPlaylistUrl((String) this.primary);

            Intent intent = new Intent(activity, PlaylistActivity.class);
            // CLEAR_TOP removes any existing PlaylistActivity instance above in the back stack,
            // and finish removes the login screen itself.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            MessageHelper.showToast(activity, message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Requires primary to be the kind-22 preferences. A missing "json_live" value yields an empty
     * list; a missing key in any entry throws JSONException, which the catch turns into returning
     * the items collected before that entry.
     */
    public ArrayList getLiveStreams() {
        ArrayList arrayList = new ArrayList();
        try {
            String json_live = ((SharedPreferences) this.primary).getString("json_live", null);
            if (json_live == null) return arrayList;
            JSONArray jsonArray_live = new JSONArray(json_live);
            for (int i = 0; i < jsonArray_live.length(); i++) {
                JSONObject jsonObject = jsonArray_live.getJSONObject(i);
                // Names passed to AppUtils.isBlocked are dropped before the item is even built,
                // and only the two live stream types are kept.
                if (!AppUtils.isBlocked(jsonObject.getString("name"))) {
                    ItemModel itemModel = new ItemModel(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), "");
                    if (jsonObject.getString("stream_type").equals("live") || jsonObject.getString("stream_type").equals("created_live"))
                        arrayList.add(itemModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Entries are kept by category and stream type only; names are not passed through
     * AppUtils.isBlocked here.
     */
    public ArrayList getLiveStreamsByCategory(String catId) {
        ArrayList arrayList = new ArrayList();
        try {
            String json_live = ((SharedPreferences) this.primary).getString("json_live", null);
            if (json_live == null) return arrayList;
            JSONArray jsonArray_live = new JSONArray(json_live);
            for (int i = 0; i < jsonArray_live.length(); i++) {
                JSONObject jsonObject = jsonArray_live.getJSONObject(i);
                ItemModel itemModel = new ItemModel(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), "");
                // Matches category_id exactly as a string, so catId "5" does not match a stored
                // "05".
                if ((jsonObject.getString("category_id").equals(catId) && jsonObject.getString("stream_type").equals("live")) || (jsonObject.getString("category_id").equals(catId) && jsonObject.getString("stream_type").equals("created_live")))
                    arrayList.add(itemModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public ArrayList getLiveArchiveStreamsByCategory(String catId) {
        ArrayList arrayList = new ArrayList();
        try {
            String json_live = ((SharedPreferences) this.primary).getString("json_live", null);
            if (json_live == null) return arrayList;
            JSONArray jsonArray_live = new JSONArray(json_live);
            for (int i = 0; i < jsonArray_live.length(); i++) {
                JSONObject jsonObject = jsonArray_live.getJSONObject(i);
                ItemModel itemModel = new ItemModel(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), "");
                // tv_archive is read with getInt, so an entry without it ends the loop through the
                // catch; only entries whose value is exactly 1 are kept.
                if (jsonObject.getInt("tv_archive") == 1 && ((jsonObject.getString("category_id").equals(catId) && jsonObject.getString("stream_type").equals("live")) || (jsonObject.getString("category_id").equals(catId) && jsonObject.getString("stream_type").equals("created_live"))))
                    arrayList.add(itemModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public ArrayList getRadioStreams() {
        ArrayList arrayList = new ArrayList();
        try {
            String json_live = ((SharedPreferences) this.primary).getString("json_live", null);
            if (json_live == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_live = new JSONArray(json_live);
                for (int i = 0; i < jsonArray_live.length(); i++) {
                    JSONObject jsonObject = jsonArray_live.getJSONObject(i);
                    ItemModel itemModel = new ItemModel(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), "");
                    // Radio entries live in the same "json_live" array and are told apart only by
                    // stream_type "radio_streams".
                    if (jsonObject.getString("stream_type").equals("radio_streams")) arrayList.add(itemModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Each movie carries its rating string and an empty fifth field; blocked names are skipped.
     */
    public ArrayList getMovies() {
        ArrayList arrayList = new ArrayList();
        try {
            String json_movie = ((SharedPreferences) this.primary).getString("json_movie", null);
            if (json_movie == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_movie = new JSONArray(json_movie);
                for (int i = 0; i < jsonArray_movie.length(); i++) {
                    JSONObject jsonObject = jsonArray_movie.getJSONObject(i);
                    if (!AppUtils.isBlocked(jsonObject.getString("name"))) {
                        MediaItem mediaItem = new MediaItem(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), jsonObject.getString("rating"), "");
                        arrayList.add(mediaItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Series use series_id and cover in place of stream_id and stream_icon, and are built as
     * RatedMediaItem.
     */
    public ArrayList getSeries() {
        ArrayList arrayList = new ArrayList();
        try {
            String json_series = ((SharedPreferences) this.primary).getString("json_series", null);
            if (json_series == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_series = new JSONArray(json_series);
                for (int i = 0; i < jsonArray_series.length(); i++) {
                    JSONObject jsonObject = jsonArray_series.getJSONObject(i);
                    if (!AppUtils.isBlocked(jsonObject.getString("name"))) {
                        RatedMediaItem ratedMediaItem = new RatedMediaItem(jsonObject.getString("name"), jsonObject.getString("series_id"), jsonObject.getString("cover"), jsonObject.getString("rating"));
                        arrayList.add(ratedMediaItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Reads the list written by onEnd; each entry must have url, name, logo and group keys.
     */
    public ArrayList getPlaylistStreams() {
        ArrayList arrayList = new ArrayList();
        try {
            String json_playlist = ((SharedPreferences) this.primary).getString("json_playlist", null);
            if (json_playlist == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_playlist = new JSONArray(json_playlist);
                for (int i = 0; i < jsonArray_playlist.length(); i++) {
                    JSONObject jsonObject = jsonArray_playlist.getJSONObject(i);
                    String url = jsonObject.getString("url");
                    // Because && binds tighter than ||, an entry is kept when its URL has none of
                    // the six file extensions or has any of the four stream markers; for example
                    // "x/movie.mp4" is dropped, while "x/a.mp4/index.m3u8" and "x/live/1" are
                    // kept.
                    if (!url.contains(".mp4") && !url.contains(".mkv") && !url.contains(".avi") && !url.contains(".webm") && !url.contains(".mov") && !url.contains(".flv") || url.contains(".ts") || url.contains("/ts") || url.contains(".m3u8") || url.contains("/m3u8")) {
                        ItemModel itemModel = new ItemModel(jsonObject.getString("name"), url, jsonObject.getString("logo"), jsonObject.getString("group"));
                        arrayList.add(itemModel);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public ArrayList getPlaylistVideos() {
        ArrayList arrayList = new ArrayList();
        try {
            String json_playlist = ((SharedPreferences) this.primary).getString("json_playlist", null);
            if (json_playlist == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_playlist = new JSONArray(json_playlist);
                for (int i = 0; i < jsonArray_playlist.length(); i++) {
                    JSONObject jsonObject = jsonArray_playlist.getJSONObject(i);
                    String url = jsonObject.getString("url");
                    // Keeps any URL containing one of the six extensions, even one that also has a
                    // stream marker, so an entry like "x/a.mp4/index.m3u8" appears both here and
                    // in getPlaylistStreams.
                    if (url.contains(".mp4") || url.contains(".mkv") || url.contains(".avi") || url.contains(".webm") || url.contains(".mov") || url.contains(".flv")) {
                        MediaItem item = new MediaItem(jsonObject.getString("name"), url, jsonObject.getString("logo"), "", jsonObject.getString("group"));
                        arrayList.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Unlike getSeries, names are not checked with AppUtils.isBlocked here.
     */
    public ArrayList getSeriesByCategory(String catId) {
        ArrayList arrayList = new ArrayList();
        try {
            String json_series = ((SharedPreferences) this.primary).getString("json_series", null);
            if (json_series == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_series = new JSONArray(json_series);
                for (int i = 0; i < jsonArray_series.length(); i++) {
                    JSONObject jsonObject = jsonArray_series.getJSONObject(i);
                    RatedMediaItem ratedMediaItem = new RatedMediaItem(jsonObject.getString("name"), jsonObject.getString("series_id"), jsonObject.getString("cover"), jsonObject.getString("rating"));
                    if (jsonObject.getString("category_id").equals(catId)) arrayList.add(ratedMediaItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * The item is built before the category test, so any entry missing a needed key ends the loop
     * even if it is in another category.
     */
    public ArrayList getMoviesByCategory(String catId) {
        ArrayList arrayList = new ArrayList();
        try {
            String json_movie = ((SharedPreferences) this.primary).getString("json_movie", null);
            if (json_movie == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_movie = new JSONArray(json_movie);
                for (int i = 0; i < jsonArray_movie.length(); i++) {
                    JSONObject jsonObject = jsonArray_movie.getJSONObject(i);
                    MediaItem mediaItem = new MediaItem(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), jsonObject.getString("rating"), "");
                    if (jsonObject.getString("category_id").equals(catId)) arrayList.add(mediaItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * A null searchText throws inside the try and so also returns an empty list, as do empty or
     * one-character text.
     */
    public ArrayList searchLiveStreams(String searchText) {
        ArrayList arrayList = new ArrayList();
        try {
            if (searchText.isEmpty() || searchText.equals(" ") || searchText.length() == 1)
                return arrayList;
            String json_live = ((SharedPreferences) this.primary).getString("json_live", null);
            if (json_live == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_live = new JSONArray(json_live);
                for (int i = 0; i < jsonArray_live.length(); i++) {
                    JSONObject jsonObject = jsonArray_live.getJSONObject(i);
                    ItemModel itemModel = new ItemModel(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), "");
                    // Only stream_type "live" matches here; "created_live" and radio entries are
                    // excluded from search results.
                    if ((jsonObject.getString("name").toLowerCase().contains(searchText.toLowerCase()) || jsonObject.getString("name").toUpperCase().contains(searchText.toUpperCase())) && jsonObject.getString("stream_type").equals("live"))
                        arrayList.add(itemModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public ArrayList searchMovies(String searchText) {
        ArrayList arrayList = new ArrayList();
        try {
            // Same guard as searchLiveStreams: fewer than two characters never searches.
            if (searchText.isEmpty() || searchText.equals(" ") || searchText.length() == 1)
                return arrayList;
            String json_movie = ((SharedPreferences) this.primary).getString("json_movie", null);
            if (json_movie == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_movie = new JSONArray(json_movie);
                for (int i = 0; i < jsonArray_movie.length(); i++) {
                    JSONObject jsonObject = jsonArray_movie.getJSONObject(i);
                    // The name test runs before the item is built, so only matching entries need
                    // rating and the other keys present.
                    if (jsonObject.getString("name").toLowerCase().contains(searchText.toLowerCase()) || jsonObject.getString("name").toUpperCase().contains(searchText.toUpperCase())) {
                        MediaItem mediaItem = new MediaItem(jsonObject.getString("name"), jsonObject.getString("stream_id"), jsonObject.getString("stream_icon"), jsonObject.getString("rating"), "");
                        arrayList.add(mediaItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Series search returns RatedMediaItem entries and, like the other searches, does not filter
     * blocked names.
     */
    public ArrayList searchSeries(String searchText) {
        ArrayList arrayList = new ArrayList();
        try {
            if (searchText.isEmpty() || searchText.equals(" ") || searchText.length() == 1)
                return arrayList;
            String json_series = ((SharedPreferences) this.primary).getString("json_series", null);
            if (json_series == null) {
                return arrayList;
            } else {
                JSONArray jsonArray_series = new JSONArray(json_series);
                for (int i = 0; i < jsonArray_series.length(); i++) {
                    JSONObject jsonObject = jsonArray_series.getJSONObject(i);
                    if (jsonObject.getString("name").toLowerCase().contains(searchText.toLowerCase()) || jsonObject.getString("name").toUpperCase().contains(searchText.toUpperCase())) {
                        RatedMediaItem ratedMediaItem = new RatedMediaItem(jsonObject.getString("name"), jsonObject.getString("series_id"), jsonObject.getString("cover"), jsonObject.getString("rating"));
                        arrayList.add(ratedMediaItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns one category per distinct category_id among archived live entries, in first-seen
     * order; both the live list and the live category list must be cached.
     */
    public ArrayList getArchivedLiveCategories() {
        ArrayList arrayList = new ArrayList();
        try {
            String json_live = ((SharedPreferences) this.primary).getString("json_live", null);
            String json_live_cat = ((SharedPreferences) this.primary).getString("json_live_cat", null);
            if (json_live == null || json_live_cat == null) return arrayList;
            JSONArray jsonArray_Live = new JSONArray(json_live);
            Set categoryIds = new HashSet();
            for (int i = 0; i < jsonArray_Live.length(); i++) {
                JSONObject jsonObject = jsonArray_Live.getJSONObject(i);
                if (jsonObject.getInt("tv_archive") == 1) {
                    // The HashSet keeps each category from being added twice even when many
                    // archived channels share it.
                    if (!categoryIds.contains(jsonObject.getString("category_id"))) {
                        categoryIds.add(jsonObject.getString("category_id"));
                        // Each call reparses "json_live_cat", and a category id with no matching
                        // entry adds null to the result.
                        arrayList.add(this.getLiveCategory(jsonObject.getString("category_id")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Linear search returning the first category whose id equals catId, or null when none matches,
     * catId is null or the category list is not cached.
     */
    public CategoryItem getLiveCategory(String catId) {
        try {
            String json_live_cat = ((SharedPreferences) this.primary).getString("json_live_cat", null);
            if (json_live_cat == null || catId == null) return null;
            JSONArray jsonArray_Live = new JSONArray(json_live_cat);
            for (int i = 0; i < jsonArray_Live.length(); i++) {
                JSONObject jsonObject = jsonArray_Live.getJSONObject(i);
                if (jsonObject.getString("category_id").equals(catId)) {
                    CategoryItem categoryItem = new CategoryItem(jsonObject.getString("category_id"), jsonObject.getString("category_name"));
                    return categoryItem;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Categories are returned in stored order with no blocked-name filtering.
     */
    public ArrayList getLiveCategories() {
        ArrayList categoryArrayList = new ArrayList();
        try {
            String json_live_cat = ((SharedPreferences) this.primary).getString("json_live_cat", null);
            if (json_live_cat == null) {
                return categoryArrayList;
            } else {
                JSONArray jsonArray_Live = new JSONArray(json_live_cat);
                for (int i = 0; i < jsonArray_Live.length(); i++) {
                    JSONObject jsonObject = jsonArray_Live.getJSONObject(i);
                    CategoryItem categoryItem = new CategoryItem(jsonObject.getString("category_id"), jsonObject.getString("category_name"));
                    categoryArrayList.add(categoryItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryArrayList;
    }

    public ArrayList getMovieCategories() {
        ArrayList categoryArrayList = new ArrayList();
        try {
            String json_movie_cat = ((SharedPreferences) this.primary).getString("json_movie_cat", null);
            if (json_movie_cat == null) {
                return categoryArrayList;
            } else {
                JSONArray jsonArray = new JSONArray(json_movie_cat);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CategoryItem categoryItem = new CategoryItem(jsonObject.getString("category_id"), jsonObject.getString("category_name"));
                    categoryArrayList.add(categoryItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryArrayList;
    }

    public ArrayList getSeriesCategories() {
        ArrayList categoryArrayList = new ArrayList();
        try {
            String json_series_cat = ((SharedPreferences) this.primary).getString("json_series_cat", null);
            if (json_series_cat == null) {
                return categoryArrayList;
            } else {
                JSONArray jsonArray = new JSONArray(json_series_cat);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CategoryItem categoryItem = new CategoryItem(jsonObject.getString("category_id"), jsonObject.getString("category_name"));
                    categoryArrayList.add(categoryItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryArrayList;
    }

    /**
     * Builds one CategoryItem per playlist entry, not per distinct group, so a group with ten
     * entries appears ten times; type 4 selects stream entries and any other value selects video
     * entries.
     */
    public ArrayList getPlaylistGroups(int playlistTypeId) {
        ArrayList categoryArrayList = new ArrayList();
        try {
            String json_playlist = ((SharedPreferences) this.primary).getString("json_playlist", null);
            if (json_playlist == null) {
                return categoryArrayList;
            } else {
                JSONArray jsonArray = new JSONArray(json_playlist);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Falls back to "group-title" and then to an empty name, so entries without a
                    // group do not end the loop here, unlike in the two playlist item getters.
                    String group = jsonObject.has("group") ? jsonObject.getString("group") : (jsonObject.has("group-title") ? jsonObject.getString("group-title") : "");
                    String url = jsonObject.getString("url");
                    CategoryItem categoryItem;
                    if (playlistTypeId == 4) {
                        // The skip test is the exact negation of the keep test in
                        // getPlaylistStreams, so type 4 yields groups for the same entries that
                        // method returns.
                        if ((url.contains(".mp4") || url.contains(".mkv") || url.contains(".avi") || url.contains(".webm") || url.contains(".mov") || url.contains(".flv")) && !url.contains(".ts") && !url.contains("/ts") && !url.contains(".m3u8") && !url.contains("/m3u8")) {
                            continue;
                        }
                        categoryItem = new CategoryItem("", group);
                        categoryArrayList.add(categoryItem);
                    } else {
                        // Same test as getPlaylistVideos, so these groups line up with the video
                        // list.
                        if (url.contains(".mp4") || url.contains(".mkv") || url.contains(".avi") || url.contains(".webm") || url.contains(".mov") || url.contains(".flv")) {
                            categoryItem = new CategoryItem("", group);
                            categoryArrayList.add(categoryItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryArrayList;
    }

    /**
     * Returns false when the flag was never stored.
     */
    public Boolean getLiveOrder() {
        return ((SharedPreferences) this.primary).getBoolean("live_order", false);
    }

    public Boolean getSeriesOrder() {
        return ((SharedPreferences) this.primary).getBoolean("series_order", false);
    }

    /**
     * After this every method that casts a slot throws NullPointerException until new values are
     * set.
     */
    public void clearFields() {
        this.primary = null;
        this.secondary = null;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return (TrackOutput) this.primary;
    }

    @Override
    public void endTracks() {
        MediaPeriod mediaPeriod = (MediaPeriod) this.secondary;
        mediaPeriod.handler.post(new MediaPeriodTask(mediaPeriod, 0));
    }

    @Override
    public Task getAppSetIdInfo() {
        switch (this.kind) {
            case 0:
                CompletionSource taskSource = new CompletionSource();
                Gx gx = new Gx(this, 15, taskSource);
                ((ExecutorService) this.secondary).execute(gx);
                return taskSource.task;
            default:
                Task task = ((AppSetIdClient) this.primary).getAppSetIdInfo();
                AppSetContinuation continuation = new AppSetContinuation(this, 4);
                return task.continueWith(TaskExecutors.IMMEDIATE, continuation);
        }
    }

    @Override
    public void n(String message, int code, String detail, boolean flag) {
        switch (this.kind) {
            case 12:
                kk handler = (kk) this.primary;
                HashMap params = new HashMap();
                // Kind 12 expects secondary to be a Map holding the "id" string that is echoed
                // back with the loaded message.
                params.put("messageType", "validatorHtmlLoaded");
                params.put("id", (String) ((Map) this.secondary).get("id"));
                handler.b.b(params);
                return;
            default:
                te view = (te) this.secondary;
                view.q1();
                view.N().L();
                return;
        }
    }

    /**
     * Kind 11 wires a graph of providers: the same firstProvider and secondProvider instances are
     * passed into mainProvider and into both composed slot providers, so all three share them.
     */
    public AdLoader(hf source, Context context, String adUnit) {
        this.kind = 11;
        rE contextFactory = rE.a(context);
        pE baseProvider = source.k0;
        es esProvider = new es(contextFactory, baseProvider, source.l0);
        pE firstProvider = pE.b(new ir(baseProvider, 5));
        pE secondProvider = pE.b(wC.K);
        pE mainProvider = pE.b(new Qf(contextFactory, source.c, source.z, esProvider, firstProvider, secondProvider, 10));
        this.primary = pE.b(new xr(mainProvider, firstProvider, secondProvider, 1));
        rE adUnitFactory = rE.b(adUnit);
        this.secondary = pE.b(new Kk(adUnitFactory, mainProvider, contextFactory, firstProvider, secondProvider, source.j, source.B, source.x, 5));
    }

    @Override
    public void onFailure(Ko adError) {
        qa listener = (qa) this.primary;
        try {
            String canonicalName = ((za) this.secondary).B.getClass().getCanonicalName();
            int code = adError.C;
            String errorMessage = (String) adError.D;
            AdLog.debug(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + ((String) adError.E));
            listener.z0(adError.b());
            listener.r1(code, errorMessage);
            listener.B(code);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public void f() {
        byte[] bytes = Qq.f;
        int length = bytes.length;
        fp buffer = (fp) this.secondary;
        buffer.g(0, bytes);
    }

    // يبحث ضمن نافذة حتى 20000 بايت عن رأس الحزمة الأقرب إلى الطابع الزمني المطلوب.
    @Override
    public com.google.android.gms.internal.ads.q_2 g(com.google.android.gms.internal.ads.t_2 input, long targetTime) {
        // E is the reader's current position and D its end, so the window starts at the current
        // position; with E at 1000000 and D at 1010000 the window is 10000 bytes.
        long position = input.E;
        int length = (int) Math.min(20000L, input.D - position);
        fp buffer = (fp) this.secondary;
        buffer.f(length);
        input.R(buffer.a, 0, length, false);
        // lastPackStart and lastTime describe the most recent pack whose time was below the
        // target; lastPackEnd is the buffer position after the last fully scanned pack.
        int lastPackEnd = -1;
        int lastPackStart = -1;
        long lastTime = -9223372036854775807L;
        // At least four bytes are needed to read a start code, so a trailing partial code ends the
        // scan.
        while (buffer.n() >= 4) {
            byte[] data = buffer.a;
            // Any value other than the pack start code 442 slides the window by one byte so codes
            // at any alignment are found.
            if (c0_2.g(buffer.b, data) != 442) {
                buffer.j(1);
                continue;
            }
            buffer.j(4);
            long scr = M2_2.d(buffer);
            // Packs whose read returns the unset sentinel still get skipped below but do not
            // update the last known time.
            if (scr != -9223372036854775807L) {
                long time = ((Gq) this.primary).b(scr);
                // The first pack already past the target gives type -1 with its time when nothing
                // earlier was seen; otherwise type 0 points back to the previous pack's offset.
                if (time > targetTime) {
                    return lastTime == -9223372036854775807L ? new com.google.android.gms.internal.ads.q_2(-1, time, position)
                            : new com.google.android.gms.internal.ads.q_2(0, -9223372036854775807L, position + lastPackStart);
                }
                // A pack that starts at or before the target but within 100000 time units of it is
                // close enough, so its offset is returned at once; for target 500000 a pack at
                // 450000 is accepted.
                if (100000L + time > targetTime) {
                    long offset = position + buffer.b;
                    return new com.google.android.gms.internal.ads.q_2(0, -9223372036854775807L, offset);
                }
                lastPackStart = buffer.b;
                lastTime = time;
            }
            // The limit is saved so a truncated pack can jump the position to it, which ends the
            // outer loop.
            int limit = buffer.c;
            keepPosition: {
                restore: {
                    // The block skips 9 more bytes, then the stuffing length held in the low three
                    // bits of the next byte, then an optional 443 header with its two-byte length.
                    if (buffer.n() >= 10) {
                        buffer.j(9);
                        int stuffing = buffer.v() & 7;
                        if (buffer.n() >= stuffing) {
                            buffer.j(stuffing);
                            if (buffer.n() >= 4) {
                                byte[] header = buffer.a;
                                if (c0_2.g(buffer.b, header) == 443) {
                                    buffer.j(4);
                                    int headerLength = buffer.z();
                                    if (buffer.n() < headerLength) {
                                        break restore;
                                    }
                                    buffer.j(headerLength);
                                }
                                // Walks the packets that follow the pack header; a new pack code
                                // 442, code 441 or any value whose top bytes are not 0x000001
                                // stops the walk without restoring.
                                while (true) {
                                    if (buffer.n() < 4) {
                                        break keepPosition;
                                    }
                                    byte[] packet = buffer.a;
                                    int startCode = c0_2.g(buffer.b, packet);
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break keepPosition;
                                    }
                                    buffer.j(4);
                                    // A start code with no room for its length counts as
                                    // truncated, so control falls through to the restore step.
                                    if (buffer.n() < 2) {
                                        break;
                                    }
                                    int packetLength = buffer.z();
                                    // Clamped to the limit so a length running past the window
                                    // cannot move the position beyond the data read.
                                    buffer.i(Math.min(buffer.c, buffer.b + packetLength));
                                }
                            }
                        }
                    }
                }
                // Reached only when a header or length was cut off by the window end; moving to
                // the limit makes the outer while stop.
                buffer.i(limit);
            }
            lastPackEnd = buffer.b;
        }
        // When the window ends without passing the target, type -2 returns the last pack time with
        // the offset after the last scanned pack; with no timed pack at all the default q_2.d is
        // returned.
        return lastTime != -9223372036854775807L ? new com.google.android.gms.internal.ads.q_2(-2, lastTime, position + lastPackEnd)
                : com.google.android.gms.internal.ads.q_2.d;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        InsetsCompat applied = ViewInsets.onApplyWindowInsets(view, insets);
        // Consumed insets are returned untouched, so children are not dispatched at all.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        int left = applied.getLeft();
        // The Rect is created once by the kind-8 constructor and overwritten on each call, so it
        // only holds a result during this method.
        Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        ViewGroup viewGroup = (l_2) this.secondary;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            InsetsCompat childInsets = ViewInsets.dispatchApplyWindowInsets(viewGroup.getChildAt(index), applied);
            // Example: applied left 48 with children returning 48 and 0 gives rect.left 0, so the
            // pager reports that the whole left inset was used by some child.
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        return applied.replace(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Returns a new extractor built with constructorParams, or null when the extension class is
     * unavailable.
     */
    public Extractor createExtractor(Object... constructorParams) {
        Constructor constructor = null;
        // The AtomicBoolean is both the lock and the absent flag, so concurrent first calls do not
        // both try the class lookup.
        synchronized ((AtomicBoolean) this.secondary) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtensionLoader) this.primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    // يتذكر غياب الامتداد حتى لا تتكرر محاولة تحميله
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    // Only ClassNotFoundException marks the extension absent; any other lookup
                    // failure propagates and the next call tries again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }

        }
        // Also reached when the flag is already set, and when getConstructor returns null without
        // throwing, in which case the flag stays false.
        if (constructor == null) {
            return null;
        }
        try {
            return (Extractor) constructor.newInstance(constructorParams);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public ListenableFuture a_7() {
        Ls ls = (Ls) this.primary;
        Fb fb = (Fb) this.secondary;
        a7_2 timeoutFlag = d7_2.Da;
        // The timeout is read from the shared AdConfig flag on every call, so later callers may
        // get a different bound for the same underlying future.
        long timeout = (Long) AdConfig.INSTANCE.flags.get(timeoutFlag);
        in loader = (in) ls.E;
        ListenableFuture future;
        synchronized (loader) {
            // C marks that the load has started; later calls only wrap the same loader.B future
            // again without storing fb or adding a listener.
            if (loader.C) {
                future = wv.d0(loader.B, timeout, TimeUnit.MILLISECONDS, loader.H);
            } else {
                // C, J and the d() call are set together inside the lock, so only the first
                // caller's fb is stored.
                loader.C = true;
                loader.J = fb;
                loader.d();
                future = wv.d0(loader.B, timeout, TimeUnit.MILLISECONDS, loader.H);
                // The listener is attached once, to the first timed future, and runs on ld.f.
                future.addListener(new Im(loader, 3), ld.f);
            }
        }
        return future;
    }

    /**
     * Kind 6 starts with the absent flag false so the first createExtractor call performs the
     * class lookup.
     */
    public AdLoader(ExtensionLoader extensionLoader) {
        this.kind = 6;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 8 pairs the pager with a reusable Rect for onApplyWindowInsets.
     */
    public AdLoader(l_2 viewPager) {
        this.kind = 8;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Kind 9 pairs the timestamp adjuster used by g with an empty fp buffer that g resizes on each
     * call.
     */
    public AdLoader(Gq timestampAdjuster) {
        this.kind = 9;
        this.primary = timestampAdjuster;
        this.secondary = new fp();
    }

    /**
     * Builds the Context-based roles; any kind other than 1, 2, 7 and 22 takes the default branch,
     * which is how the shared kind-0 instance is made.
     */
    public AdLoader(Context ctx, int x) {
        this.kind = x;
        switch (x) {
            case 1:
                ApiAvailability availability = ApiAvailability.DEFAULT;
                // Kind 1 keeps its own client in primary and the shared kind-0 instance in
                // secondary.
                this.primary = new AppSetIdClient(ctx, availability);
                AdLoader shared;
                synchronized (AdLoader.class) {
                    if (instance == null) {
                        // The application context is used so the singleton does not hold on to an
                        // activity passed in by the first caller.
                        instance = new AdLoader(ctx.getApplicationContext(), 0);
                    }
                    shared = instance;
                }
                this.secondary = shared;
                break;
            case 2:
                this.primary = ctx;
                this.secondary = "image_manager_disk_cache";
                break;
            case 7:
                // Kind 7 starts with no backend map; getBackendFactory fills secondary on its
                // first call.
                this.secondary = null;
                this.primary = ctx;
                break;
            case 22:
                SharedPreferences sharedPrefs = ctx.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE);
                this.primary = sharedPrefs;
                // The editor is created once here, so every caller of this instance shares it and
                // its pending edits.
                this.secondary = sharedPrefs.edit();
                this.preferences = sharedPrefs;
                this.editor = (SharedPreferences.Editor) this.secondary;
                break;
            default:
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                this.secondary = Executors.newSingleThreadExecutor();
                this.primary = ctx;
                // The periodic task starts immediately and then repeats every 86400 seconds, one
                // day, on its own scheduler thread.
                service.scheduleAtFixedRate(new PeriodicTask(this, 3), 0L, 86400L, TimeUnit.SECONDS);
                break;
        }
    }

    /**
     * The second argument is stored before the first, so (a, k, b) yields secondary a and primary
     * b.
     */
    public AdLoader(Object second, int kind, Object first) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Unlike the three-argument form, the arguments keep their order: first goes to primary and
     * second to secondary.
     */
    public AdLoader(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * primary holds track types and secondary the SampleQueue at the same index; for types {1, 2}
     * a request for 2 returns the second queue.
     */
    public TrackOutput getTrackOutput(int i) {
        for (int i2 = 0; i2 < ((int[]) this.primary).length; i2++) {
            if (i == ((int[]) this.primary)[i2]) {
                return ((SampleQueue[]) this.secondary)[i2];
            }
        }
        MediaLog.warn("BaseMediaChunkOutput", "Unmatched track of type: " + i);
        // An unknown type gets a new DiscardingTrackOutput on each call after the warning.
        return new DiscardingTrackOutput();
    }

    /**
     * Registers the factory under the string form of each command in its list; a name already
     * present is replaced by this factory.
     */
    public void registerAllFactories(t_2 factory) {
        for (F_2 command : (ArrayList<F_2>) factory.a) {
            ((HashMap) this.primary).put(command.toString(), factory);
        }
    }

    public WorkToken removeWorkSpecById(GenerationalId workSpecId) {
        WorkToken remove;
        Checks.checkNotNull(workSpecId, "id");
        // All work-token methods lock on the same primary object, so reads and edits of the
        // LinkedHashMap do not interleave.
        synchronized (this.primary) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
            // Returns the removed token, or null when the id had none.
            remove = (WorkToken) linkedHashMap.remove(workSpecId);
        }
        return remove;
    }

    /**
     * Builds the read-only snapshot on first call and keeps it, so factories registered afterwards
     * never appear in the returned map.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    public void putCachedList(Class cls, Class cls2, Class cls3, List list) {
        // The ArrayMap itself is the lock; a later put with the same three classes replaces the
        // earlier list.
        synchronized (((ArrayMap) this.secondary)) {
            ((ArrayMap) this.secondary).put(new ClassKey(cls, cls2, cls3), list);
        }
    }

    public boolean containsWorkSpecId(GenerationalId key) {
        synchronized (this.primary) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
            return linkedHashMap.containsKey(key);
        }
    }

    /**
     * The lookup and insert happen under one lock, so concurrent callers for the same id get the
     * same token.
     */
    public WorkToken getOrCreateEntry(GenerationalId key) {
        WorkToken token;
        synchronized (this.primary) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
            Object orPut = linkedHashMap.get(key);

            if (orPut == null) {
                orPut = new WorkToken(key);
                linkedHashMap.put(key, orPut);
            }

            token = (WorkToken) orPut;
        }
        return token;
    }

    /**
     * Only values of the call type are dispatched; every other value is returned unchanged.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluate(ScriptScope scope, com.google.android.gms.internal.measurement.o_2 value) {
        t_2 factory;
        V_2.g(scope);
        if (value instanceof com.google.android.gms.internal.measurement.r_2) {
            com.google.android.gms.internal.measurement.r_2 call = (com.google.android.gms.internal.measurement.r_2) value;
            ArrayList args = call.C;
            String name = call.B;
            // Looks up the live primary map rather than the snapshot, so new registrations take
            // effect at once; unknown names go to the fallback factory in secondary.
            if (((HashMap) this.primary).containsKey(name)) {
                factory = (t_2) ((HashMap) this.primary).get(name);
            } else {
                factory = (t_2) this.secondary;
            }
            return factory.b(name, scope, args);
        }

        return value;
    }

    /**
     * Removes and returns every token whose id carries workSpecId, in insertion order; two ids
     * sharing workSpecId A both come back.
     */
    public List removeAllByWorkSpecId(String workSpecId) {
        Checks.checkNotNull(workSpecId, "workSpecId");
        synchronized (this.primary) {
            LinkedHashMap filterKey = (LinkedHashMap) this.secondary;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // Matches are copied first and removed afterwards, because removing while iterating
            // entrySet would throw ConcurrentModificationException.
            for (Map.Entry next : (Set<Map.Entry>) filterKey.entrySet()) {
                if (Checks.areEqual(((GenerationalId) next.getKey()).workSpecId, workSpecId)) {
                    linkedHashMap.put(next.getKey(), next.getValue());
                }
            }

            for (GenerationalId id : (Set<GenerationalId>) linkedHashMap.keySet()) {
                ((LinkedHashMap) this.secondary).remove(id);
            }

            return CollectionUtils.toList((Iterable) linkedHashMap.values());
        }
    }

    /**
     * Kind 23 wraps the source in a holder and registers a HolderCallback on it before the holder
     * is stored.
     */
    public AdLoader(CompletionSource tcs, ResultHandler liveRateItem) {
        this.kind = 23;
        SourceHolder holder = new SourceHolder();
        holder.source = tcs;
        tcs.addCallback(new HolderCallback(holder, 2));
        this.primary = holder;
        this.secondary = liveRateItem;
    }

    public static final SharedPreferences getAppSetPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static final void storeAppSetIdLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences appSetPreferences = getAppSetPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        // commit is used instead of apply so the write result is known here; a false result is
        // logged and turned into AppSetIdException.
        if (!appSetPreferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String packageName = String.valueOf(context.getPackageName());
            // String.valueOf never yields null, so the only fallback is an empty package name,
            // which logs the message without a name.
            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID last used time for App ".concat(packageName) : new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * On the first call reads the discovery service metadata and caches a backend-name to
     * class-name map in secondary; every later call only looks up that map.
     */
    public CctBackendFactory getBackendFactory(String backendName) {
        BaseBundle metaData;

        if (this.secondary == null) {
            Context context = (Context) this.primary;
            Map<String, String> hashMap = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    // Each lookup failure becomes null metadata, which leads to an empty map below
                    // rather than an exception.
                    metaData = null;
                } else {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    } else {
                        metaData = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // The empty map is cached too, so a failed lookup is not repeated on later calls.
                hashMap = Collections.emptyMap();
            } else {
                HashMap hashMap2 = new HashMap();
                for (String str2 : metaData.keySet()) {
                    Object obj = metaData.get(str2);
                    // Keys need the "backend:" prefix and a String value; other metadata entries
                    // are ignored.
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        // Each trimmed, non-empty name in the comma list maps to the key minus its
                        // eight-character prefix; key "backend:p.F" with value "a, b" gives a to
                        // p.F and b to p.F.
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String trim = str3.trim();
                            if (!trim.isEmpty()) {
                                hashMap2.put(trim, str2.substring(8));
                            }
                        }
                    }
                }
                hashMap = hashMap2;
            }
            this.secondary = hashMap;
        }

        String name = (String) ((Map) this.secondary).get(backendName);
        // A backend name with no entry returns null without any reflection.
        if (name == null) {
            return null;
        }

        try {
            // The class is loaded by name, checked against CctBackendFactory and built with its
            // no-argument constructor, so a new factory is created on every call.
            return (CctBackendFactory)
                    Class.forName(name).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e2) {
            // Each reflection failure is logged with the class name and yields null instead of an
            // exception.
            Log.w("BackendRegistry", "Class " + name + " is not found.", e2);
            return null;
        } catch (IllegalAccessException | InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + name + ".", e3);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e4) {
            Log.w("BackendRegistry", "Could not instantiate " + name, e4);
            return null;
        }
    }
}
