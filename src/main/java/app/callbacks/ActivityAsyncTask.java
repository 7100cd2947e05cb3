/*
 * Runs one of several background loads on an AsyncTask and shows the result on the screen that
 * started it, with the branch picked by mode. The target is cast to a different activity type in
 * each numbered mode, and any other mode value treats it as a WebAdLoader. The three callbacks run
 * in order on each execution: onPreExecute shows a progress dialog on the main thread,
 * doInBackground fills lists that belong to the activity, and onPostExecute reads those same lists
 * to bind adapters. The activity fields are therefore the shared state, and they must not be
 * replaced between the background step and the post step.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.SimpleListAdapter;
import app.adapter.MediaGridAdapter;
import app.adapter.MultiAdapter;
import cache.ContentCache;
import app.catchup.CatchUpCallbacks;
import app.catchup.CatchUpLiveCallbacks;
import app.common.AdRequestParams;
import app.interfaces.UpgradeDialogListener;
import model.SectionItem;
import app.item.SingleStreamItem;
import model.LocalVideoItem;
import app.model.MediaItem2;
import app.list.ListAdapter;
import app.listeners.ActionHandler;
import app.log.AdLogger;
import app.message.MessageHelper;
import app.storage.CacheUtils;
import app.tasks.SectionLoadTask;
import utils.AppUtils;
import app.web.WebAdLoader;

import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.t4_2;
import com.google.android.gms.internal.ads.u4_2;
import com.google.android.material.datepicker.f_2;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;
import lantevik.welmetro.activity.setting.SettingActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

public final class ActivityAsyncTask extends AsyncTask<Object, Object, Object> {

    /**
     * Selects the branch in all three callbacks. 0 to 9 pair with specific activities, and every
     * other value runs the ad-URL path for a WebAdLoader.
     */
    public final int mode;
    /**
     * Must be the type that mode expects. A mismatched pair throws ClassCastException at the first
     * cast, which for modes 3 and 9 happens only in doInBackground.
     */
    public final Object target;

    public ActivityAsyncTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before any background work, so the loading dialogs are visible
        // while it runs. Modes 3 and 9 and the default path show nothing here, and they also
        // dismiss nothing later.
        switch (mode) {
            case 0:
                AddSingleURLActivity addActivity = (AddSingleURLActivity) target;
                AddSingleURLActivity.setViewsEnabled(addActivity, true);
                addActivity.progress.show();
                super.onPreExecute();
                break;
            case 1:
                CategoriesActivity categoryLoader = (CategoriesActivity) target;
                categoryLoader.progress.show();
                super.onPreExecute();
                break;
            case 2:
                DownloadActivity downloadActivity = (DownloadActivity) target;
                // The list is cleared before the scan re-adds matches, so running the task again
                // does not duplicate downloads. Both the list and the empty view are hidden while
                // loading.
                downloadActivity.downloadList.clear();
                downloadActivity.emptyView.setVisibility(View.GONE);
                downloadActivity.recyclerView.setVisibility(View.GONE);
                downloadActivity.progressDialog.show();
                super.onPreExecute();
                break;
            case 3:
                super.onPreExecute();
                break;
            case 4:
                CatchUpActivity catchUpActivity = (CatchUpActivity) target;
                catchUpActivity.loadingDialog.show();
                super.onPreExecute();
                break;
            case 5:
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) target;
                catchUpEpgActivity.progressDialog.show();
                super.onPreExecute();
                break;
            case 6:
                CatchUpLiveActivity liveActivity = (CatchUpLiveActivity) target;
                liveActivity.loadingDialog.show();
                super.onPreExecute();
                break;
            case 7:
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.dialog.show();
                super.onPreExecute();
                break;
            case 8:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) target;
                // The list stays hidden until onPostExecute sets an adapter and setEmpty runs.
                localStorageActivity.recyclerView.setVisibility(View.GONE);
                localStorageActivity.progressDialog.show();
                super.onPreExecute();
                break;
            case 9:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // Runs off the main thread. Every numbered branch catches its own exceptions and prints
        // them, so a failure midway can leave a list partly filled. onPostExecute then shows
        // whatever was added.
        switch (mode) {
            case 0:
                AddSingleURLActivity addActivity = (AddSingleURLActivity) target;
                // Mode 0 returns the string "1" when the stream is stored and "0" on any
                // exception. onPostExecute compares against "1".
                String result;
                try {
                    SingleStreamItem object = new SingleStreamItem("", addActivity.nameEdit.getText().toString(), addActivity.urlEdit.getText().toString());
                    addActivity.contentCache.addSingleStream(object);
                    result = "1";
                } catch (Exception e) {
                    result = "0";
                    e.printStackTrace();
                }
                return result;
            case 1:
                CategoriesActivity categoryLoader = (CategoriesActivity) target;
                try {
                    // Categories are appended to the existing list. They are reversed only when
                    // the stored is_categories_order flag is true, and a missing flag defaults to
                    // false, so the returned order is kept.
                    categoryLoader.categoryList.addAll(categoryLoader.jsHelper.getLiveCategories());
                    // The isEmpty check skips the reverse and the preference read when nothing was
                    // loaded.
                    if (!categoryLoader.categoryList.isEmpty() && ((SharedPreferences) categoryLoader.jsHelper.primary).getBoolean("is_categories_order", false)) {
                        Collections.reverse(categoryLoader.categoryList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 2:
                DownloadActivity downloadActivity = (DownloadActivity) target;
                try {
                    ArrayList<MediaItem2> itemArrayList = downloadActivity.contentCache.getDownloads();
                    // Downloads are matched to files in the app's external "temp" directory. If
                    // getExternalFilesDir returns null, the outer catch takes the exception and
                    // the list stays empty.
                    String path = downloadActivity.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp";
                    File file = new File(path);
                    File[] files = file.listFiles();
                    // listFiles returns null when the directory does not exist, in which case
                    // nothing is added.
                    if (files != null) {
                        for (File file2 : files) {
                            for (int i = 0; i < itemArrayList.size(); i++) {
                                // The file name only has to contain tempName. For example, a file
                                // named "abc123.part" matches an item whose tempName is "abc123".
                                // The inner break ties each file to the first matching item, and
                                // items with no file on disk are never added.
                                if (new File(file2.getAbsolutePath()).getName().contains(itemArrayList.get(i).tempName)) {
                                    MediaItem2 item = itemArrayList.get(i);
                                    item.filePath = file2.getAbsolutePath();
                                    downloadActivity.downloadList.add(item);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 3:
                UsersListActivity usersListActivity = (UsersListActivity) target;
                try {
                    // A new ContentCache is built from the activity as context on each run.
                    ContentCache cacheManager = new ContentCache(usersListActivity);
                    usersListActivity.userList.addAll(cacheManager.getUsers());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 4:
                CatchUpActivity catchUpActivity = (CatchUpActivity) target;
                try {
                    // Uses the same load-then-optionally-reverse rule as mode 1, but with the
                    // archived categories.
                    catchUpActivity.categoryList.addAll(catchUpActivity.jsHelper.getArchivedLiveCategories());
                    if (!catchUpActivity.categoryList.isEmpty() && ((SharedPreferences) catchUpActivity.jsHelper.primary).getBoolean("is_categories_order", false)) {
                        Collections.reverse(catchUpActivity.categoryList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 5:
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) target;
                try {
                    // Builds one date entry per distinct day from the EPG start times. Each start
                    // time is parsed with the full timestamp pattern and then formatted twice:
                    // once as a "MMM dd" label and once as a "yyyy-MM-dd" key, and the key is
                    // stored with the label.
                    DateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    DateFormat newDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    DateFormat saveFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // Duplicates are detected by the label. For example, three programmes that
                    // start on the same day add only one SectionItem, in the order the first of
                    // them appears in epgList.
                    HashSet<String> duplicateFilter = new HashSet<>();

                    for (int i = 0; i < catchUpEpgActivity.epgList.size(); i++) {
                        // The inner try means one unparsable start time skips only that entry, and
                        // the loop continues.
                        try {
                            Date date = oldDateFormat.parse(catchUpEpgActivity.epgList.get(i).startTime);
                            if (date != null) {
                                String formattedDate = newDateFormat.format(date);
                                String saveDate = saveFormat.format(date);
                                if (!duplicateFilter.contains(formattedDate)) {
                                    duplicateFilter.add(formattedDate);
                                    catchUpEpgActivity.dateList.add(new SectionItem(formattedDate, saveDate));
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 6:
                CatchUpLiveActivity liveActivity = (CatchUpLiveActivity) target;
                try {
                    // Streams are loaded for the activity's categoryId, and the same
                    // is_categories_order flag decides whether they are reversed.
                    liveActivity.streamList.addAll(liveActivity.jsHelper.getLiveArchiveStreamsByCategory(liveActivity.categoryId));
                    if (!liveActivity.streamList.isEmpty() && ((SharedPreferences) liveActivity.jsHelper.primary).getBoolean("is_categories_order", false)) {
                        Collections.reverse(liveActivity.streamList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 7:
                SettingActivity settingActivity = (SettingActivity) target;
                File extCache;
                try {
                    // Clears the internal cache directory first, then the external one. Each
                    // delete step has its own catch, so a failure on one step does not stop the
                    // rest.
                    File cache = settingActivity.getCacheDir();
                    if (cache != null) {
                        try {
                            if (cache.isDirectory()) {
                                CacheUtils.deleteContents(cache);
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            cache.delete();
                        } catch (Exception ignored) {
                        }
                    }
                    // getExternalCacheDir returns null when shared storage is unavailable. In that
                    // case the task returns early, but the internal cache has already been
                    // cleared.
                    extCache = settingActivity.getExternalCacheDir();
                    if (extCache == null) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                try {
                    if (extCache.isDirectory()) {
                        CacheUtils.deleteContents(extCache);
                    }
                } catch (Exception ignored) {
                }
                try {
                    extCache.delete();
                } catch (Exception ignored) {
                }
                return null;
            case 8:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) target;
                try {
                    // Queries MediaStore for videos whose MIME type is either mp4 or x-msvideo.
                    // Each row's TITLE and DATA (file path) become a LocalVideoItem.
                    Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA};
                    String selection = MediaStore.Video.Media.MIME_TYPE + "=? OR " + MediaStore.Video.Media.MIME_TYPE + "=?";
                    String[] selectionArgs = {"video/mp4", "video/x-msvideo"};

                    // A null sort order leaves the row order to the provider. A null cursor adds
                    // nothing.
                    Cursor cursor = localStorageActivity.getContentResolver().query(collection, projection, selection, selectionArgs, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // getColumnIndexOrThrow throws if the column is missing, and the outer
                            // catch ends the scan at that point.
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            LocalVideoItem item = new LocalVideoItem();
                            item.title = name;
                            item.url = path;
                            localStorageActivity.videoList.add(item);
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 9:
                try {
                    SingleStreamActivity activity = ((SingleStreamActivity) target);
                    // Appends the stored single streams to the activity's list. Mode 0 is where
                    // they are saved.
                    activity.streamList.addAll(activity.contentCache.getSingleStreams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            default:
                // Waits at most 1000 ms for the ad data. On timeout, interruption or failure the
                // error is only logged, and adData keeps the value it already held.
                WebAdLoader loader = (WebAdLoader) target;
                try {
                    loader.adData = (t4_2) loader.adDataFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    AdLogger.logError("", e);
                }
                // build the URI for the ad request
                Uri.Builder uriBuilder = new Uri.Builder();
                // The path segment is appended already encoded. The query parameters below are
                // encoded by appendQueryParameter.
                uriBuilder.scheme("https://").appendEncodedPath((String) r7_2.d.t());
                AdRequestParams params = loader.requestParams;
                uriBuilder.appendQueryParameter("query", (String) params.query);
                uriBuilder.appendQueryParameter("pubId", (String) params.publisherId);
                uriBuilder.appendQueryParameter("mappver", (String) params.appVersion);
                // The cast throws if extras is not a TreeMap. Iterating a TreeMap visits keys in
                // ascending order, so the extra parameters always appear in the same order after
                // the fixed three.
                TreeMap<String, String> paramMap = (TreeMap<String, String>) params.extras;
                for (String key : paramMap.keySet()) {
                    uriBuilder.appendQueryParameter(key, paramMap.get(key));
                }
                Uri uri = uriBuilder.build();
                // Append the ad data to the URL if available
                t4_2 adData = loader.adData;
                // When the ad data is present, the URI returned by t4_2.d replaces the built one.
                // On u4_2 the error is logged and the plain URI is kept.
                if (adData != null) {
                    try {
                        uri = t4_2.d(uri, adData.b.e(loader.context));
                    } catch (u4_2 e) {
                        AdLogger.logError("Unable to process ad data", e);
                    }
                }
                // return the base URL followed by "#" and the encoded query
                return f_2.o(loader.getBaseUrl(), "#", uri.getEncodedQuery());
        }
    }

    @Override
    public void onPostExecute(Object o) {
        // Runs on the main thread. Each branch dismisses its dialog before the isFinishing check,
        // so the dialog does not outlive a closing activity. Views are bound only while the
        // activity is still alive.
        switch (mode) {
            case 0:
                AddSingleURLActivity addActivity = (AddSingleURLActivity) target;
                // Mode 0 never returns null from doInBackground, so calling equals on s is safe
                // from a null receiver.
                String s = (String) o;
                addActivity.progress.dismiss();
                // stop further execution if the host activity's UI is not available
                if (addActivity.isFinishing()) {
                    return;
                }
                if (s.equals("1")) {
                    // The login type is saved before the delayed hand-off. After 500 ms,
                    // AddSingleUrlRunnable in mode 0 opens SingleStreamActivity and finishes this
                    // screen.
                    addActivity.appPreferences.setLoginType("single_stream");
                    new Handler().postDelayed(new AddSingleUrlRunnable(addActivity, 0), 500L);
                } else {
                    AddSingleURLActivity.setViewsEnabled(addActivity, false);
                    MessageHelper.showToast(addActivity, addActivity.getString(R.string.err_enter_valid_stream_url), 0);
                }
                super.onPostExecute(s);
                break;
            case 1:
                super.onPostExecute(o);
                CategoriesActivity categoryLoader = (CategoriesActivity) target;
                categoryLoader.progress.dismiss();
                // stop further execution if the host activity's UI is not available
                if (categoryLoader.isFinishing()) {
                    return;
                }
                // With data, the adapter gets CategoriesEpgClickHandler for clicks. The search
                // field is revealed, its IME action goes to ImeActionHandler mode 0, and typing is
                // routed to filterWatcher. setEmpty runs in both branches, after the adapter is
                // set when there is data.
                if (!categoryLoader.categoryList.isEmpty()) {
                    categoryLoader.categoriesAdapter = new CategoryAdapter(true, categoryLoader.categoryList,new CategoriesEpgClickHandler(categoryLoader));
                    categoryLoader.recyclerView.setAdapter(categoryLoader.categoriesAdapter);
                    EditText edSearch = categoryLoader.findViewById(R.id.et_cat_search);
                    edSearch.setVisibility(View.VISIBLE);
                    edSearch.setOnEditorActionListener(new ImeActionHandler(categoryLoader, 0));
                    edSearch.addTextChangedListener(categoryLoader.filterWatcher);
                    categoryLoader.setEmpty();
                } else {
                    categoryLoader.setEmpty();
                }
                break;
            case 2:
                DownloadActivity downloadActivity = (DownloadActivity) target;
                downloadActivity.progressDialog.dismiss();

                // stop further execution if the host activity's UI is not available
                if (downloadActivity.isFinishing()) {
                    return;
                }
                if (!downloadActivity.downloadList.isEmpty()) {
                    // CallbackHandler mode 19 receives item actions. On a TV box the grid takes
                    // focus so remote navigation starts inside it.
                    MediaGridAdapter adapter = new MediaGridAdapter(downloadActivity, downloadActivity.downloadList, new app.callback.CallbackHandler(downloadActivity, 19));
                    downloadActivity.recyclerView.setAdapter(adapter);
                    if (AppUtils.isTvBox(downloadActivity)) {
                        downloadActivity.recyclerView.requestFocus();
                    }
                    downloadActivity.setEmpty();
                } else {
                    downloadActivity.setEmpty();
                }
                break;
            case 3:
                super.onPostExecute(o);
                UsersListActivity usersListActivity = (UsersListActivity) target;
                // stop further execution if the host activity's UI is not available
                if (usersListActivity.isFinishing()) {
                    return;
                }
                // This is the only branch that also guards against a null list.
                if (usersListActivity.userList != null && !usersListActivity.userList.isEmpty()) {
                    // Rows get an UpgradeDialogListener in mode 18. Mode 5 below uses mode 19 of
                    // the same listener.
                    ListAdapter adapter = new ListAdapter(usersListActivity, usersListActivity.userList, new UpgradeDialogListener(usersListActivity, 18));
                    usersListActivity.usersList.setAdapter(adapter);
                    if (AppUtils.isTvBox(usersListActivity)) {
                        usersListActivity.usersList.requestFocus();
                    }
                    usersListActivity.setEmpty();
                } else {
                    usersListActivity.setEmpty();
                }
                break;
            case 4:
                super.onPostExecute(o);
                CatchUpActivity catchUpActivity = (CatchUpActivity) target;
                catchUpActivity.loadingDialog.dismiss();
                // stop further execution if the host activity's UI is not available
                if (catchUpActivity.isFinishing()) {
                    return;
                }
                if (!catchUpActivity.categoryList.isEmpty()) {
                    // Mirrors mode 1, but passes false to CategoryAdapter, uses CatchUpCallbacks
                    // for clicks, and uses ImeActionHandler mode 9 with the activity's
                    // actionListener.
                    catchUpActivity.listAdapter = new CategoryAdapter(false, catchUpActivity.categoryList, new CatchUpCallbacks(catchUpActivity));
                    catchUpActivity.recyclerView.setAdapter(catchUpActivity.listAdapter);
                    EditText edSearch = catchUpActivity.findViewById(R.id.et_cat_search);
                    edSearch.setVisibility(View.VISIBLE);
                    edSearch.setOnEditorActionListener(new ImeActionHandler(catchUpActivity, 9));
                    edSearch.addTextChangedListener(catchUpActivity.actionListener);
                    catchUpActivity.setEmpty();
                } else {
                    catchUpActivity.setEmpty();
                }
                break;
            case 5:
                // CatchUp IPTV Epg data set
                super.onPostExecute(o);
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) target;
                catchUpEpgActivity.progressDialog.dismiss();
                // stop further execution if the host activity's UI is not available
                if (catchUpEpgActivity.isFinishing()) {
                    return;
                }
                if (!catchUpEpgActivity.dateList.isEmpty()) {
                    // The dates are shown in a horizontal list with a fixed size and no nested
                    // scrolling.
                    RecyclerView rvDate = catchUpEpgActivity.findViewById(R.id.rv_epg_date);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(catchUpEpgActivity, RecyclerView.HORIZONTAL, false);
                    rvDate.setHasFixedSize(true);
                    rvDate.setLayoutManager(mLayoutManager);
                    rvDate.setNestedScrollingEnabled(false);
                    MultiAdapter multiAdapter = new MultiAdapter(catchUpEpgActivity, catchUpEpgActivity.dateList, new UpgradeDialogListener(catchUpEpgActivity, 19));
                    rvDate.setAdapter(multiAdapter);
                    // The SectionItem that f_2.j picks from dateList is handed to a
                    // SectionLoadTask in mode 2. That second task is started only when at least
                    // one date exists, so the empty branch never starts it.
                    SectionItem list = (SectionItem) f_2.j(1, catchUpEpgActivity.dateList);
                    SectionLoadTask catchUpEpgDataModelSetT = new SectionLoadTask(catchUpEpgActivity, 2, list);
                    catchUpEpgDataModelSetT.execute();
                    if (AppUtils.isTvBox(catchUpEpgActivity)) {
                        rvDate.requestFocus();
                    }
                } else {
                    catchUpEpgActivity.setEmpty();
                }
                break;
            case 6:
                super.onPostExecute(o);
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) target;
                catchUpLiveActivity.loadingDialog.dismiss();
                // stop further execution if the host activity's UI is not available
                if (catchUpLiveActivity.isFinishing()) {
                    return;
                }
                if (!catchUpLiveActivity.streamList.isEmpty()) {
                    // This ListAdapter constructor takes no context, unlike the one used in modes
                    // 3 and 9. ImeActionHandler mode 10 handles the search field's action.
                    catchUpLiveActivity.loader = new ListAdapter(catchUpLiveActivity.streamList, new CatchUpLiveCallbacks(catchUpLiveActivity));
                    catchUpLiveActivity.recyclerView.setAdapter(catchUpLiveActivity.loader);
                    EditText edSearch = catchUpLiveActivity.findViewById(R.id.et_cat_search);
                    edSearch.setVisibility(View.VISIBLE);
                    edSearch.setOnEditorActionListener(new ImeActionHandler(catchUpLiveActivity, 10));
                    edSearch.addTextChangedListener(catchUpLiveActivity.actionListener);
                    catchUpLiveActivity.setEmpty();
                } else {
                    catchUpLiveActivity.setEmpty();
                }
                break;
            case 7:
                // There is no isFinishing check here. The cache size text is set to "0 MB" rather
                // than measured, and the settings items are rebuilt. The adapter is notified only
                // if it has been created.
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.dialog.dismiss();
                settingActivity.cacheSizeText = "0 MB";
                settingActivity.buildItems();
                if (settingActivity.adapter != null) {
                    settingActivity.adapter.notifyDataSetChanged();
                }
                super.onPostExecute(o);
                break;
            case 8:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) target;
                localStorageActivity.progressDialog.dismiss();
                // stop further execution if the host activity's UI is not available
                if (localStorageActivity.isFinishing()) {
                    return;
                }
                if (!localStorageActivity.videoList.isEmpty()) {
                    // ActionHandler mode 4 handles taps on local video rows.
                    SimpleListAdapter adapter = new SimpleListAdapter(localStorageActivity.videoList, new ActionHandler(localStorageActivity, 4));
                    localStorageActivity.recyclerView.setAdapter(adapter);
                    localStorageActivity.setEmpty();
                } else {
                    localStorageActivity.setEmpty();
                }
                break;
            case 9:
                super.onPostExecute(o);
                SingleStreamActivity activity = (SingleStreamActivity) target;
                // Only an isFinishing check is needed here, because onPreExecute showed no dialog
                // for mode 9.
                if (activity.isFinishing()) {
                    return;
                }
                if (!activity.streamList.isEmpty()) {
                    // ActionHandler mode 7 handles taps on single-stream rows.
                    ListAdapter adapter = new ListAdapter(activity, activity.streamList, new ActionHandler(activity, 7));
                    activity.recyclerView.setAdapter(adapter);
                    if (AppUtils.isTvBox(activity)) {
                        activity.recyclerView.requestFocus();
                    }
                    activity.setEmpty();
                } else {
                    activity.setEmpty();
                }
                break;
            default:
                WebView webView = ((WebAdLoader) target).webView;
                // load the result only if it is not null and the WebView is available
                if (webView != null && o != null) {
                    webView.loadUrl((String) o);
                }
        }
    }
}
