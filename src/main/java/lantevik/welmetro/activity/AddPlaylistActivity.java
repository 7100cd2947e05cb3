/*
 * Lets the user add an M3U playlist, either from a picked file or from a typed URL, and hands the
 * source to PlaylistTask. The radio buttons and the Save, Cancel and Browse buttons all use
 * AddPlaylistClickListener with different codes. The public fields isFileSource and
 * selectedFileUri carry the chosen mode and file between those listeners and this class. A file
 * returned with request code 1 is kept only if its name contains ".m3u"; otherwise the choice is
 * cleared. setLoadingState swaps the form for a loading panel while work runs.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

import app.callback.CallbackHandler;

import lantevik.welmetro.storage.AdLoader;

import helpers.ActivityTaskHelper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import lantevik.welmetro.R;

import app.service.AppPreferences;

import app.media.loader.PlaylistTask;

import cache.ContentCache;

import app.callbacks.AddPlaylistClickListener;
import app.callbacks.AddPlaylistToastTask;

import utils.AppUtils;

import dialog.Progress;

public class AddPlaylistActivity extends LicenseActivity {

    public EditText nameEdit, urlEdit;
    public TextView browseButton, filePathText;
    public ContentCache contentCache;
    public AppPreferences appPreferences;
    public AdLoader playlistStore;
    public Progress progress;
    /**
     * True means the source is selectedFileUri, false means the URL field; onCreate sets it to
     * true to match the radio button it checks.
     */
    public Boolean isFileSource = true;
    /**
     * Holds the picked file's URI as a string, or "" when no valid file is picked; in file mode
     * submitPlaylist passes it on unchanged.
     */
    public String selectedFileUri = "";

    public static final int DEFAULT_VALUE = 0;

    /**
     * Static, so other classes can toggle the screen: true shows main_root and hides main_content,
     * false does the reverse. On a TV box Cancel takes focus so the remote can abort while
     * loading.
     */
    public static void setLoadingState(AddPlaylistActivity activity, boolean isLoading) {
        if (isLoading) {
            activity.findViewById(R.id.main_root).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.main_content).setVisibility(View.GONE);
            if (AppUtils.isTvBox(activity)) {
                activity.findViewById(R.id.tv_cancel).requestFocus();
            }
        } else {
            activity.findViewById(R.id.main_root).setVisibility(View.GONE);
            activity.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.initFullScreen(this);
        AppUtils.initWindow(this);
        AppUtils.initSystemUi(this);
        AppUtils.initStatusBar(this);
        findViewById(R.id.ll_main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));
        progress = new Progress(this);
        playlistStore = new AdLoader(this, 22);
        contentCache = new ContentCache(this);
        appPreferences = new AppPreferences(this);
        nameEdit = findViewById(R.id.edt_name);
        urlEdit = findViewById(R.id.edt_url);
        browseButton = findViewById(R.id.btn_browse);
        filePathText = findViewById(R.id.tv_txt);
        RadioGroup radioGroup = findViewById(R.id.rg_tv_top);
        // Checking the M3U button here and setting isFileSource to true keep the view and the
        // field in agreement from the start.
        radioGroup.check(R.id.rb_m3u);
        isFileSource = true;
        findViewById(R.id.rb_m3u).setOnClickListener(new AddPlaylistClickListener(this, 0));
        findViewById(R.id.rb_m3u_url).setOnClickListener(new AddPlaylistClickListener(this, 1));
        findViewById(R.id.tv_cancel).setOnClickListener(new AddPlaylistClickListener(this, 3));
        findViewById(R.id.tv_save_playlist).setOnClickListener(new AddPlaylistClickListener(this, 2));
        browseButton.setOnClickListener(new AddPlaylistClickListener(this, 4));
        if (AppUtils.isTvBox(this)) {
            nameEdit.requestFocus();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_playlist;
    }

    /**
     * Clears the file choice, restores the yellow Browse background and queues the toast task with
     * code 1; a zero delay still runs it only after the current call returns.
     */
    public final void resetFileSelection() {
        selectedFileUri = "";
        filePathText.setText(selectedFileUri);
        browseButton.setBackgroundResource(R.drawable.bg_btn_yellow);
        new Handler().postDelayed(new AddPlaylistToastTask(this, 1), 0);
    }

    public final void submitPlaylist() {
        String sourceUrl;
        // In file mode, if no file was picked, the empty selectedFileUri is passed as it is; in
        // URL mode leading and trailing spaces are trimmed off.
        if (isFileSource) {
            sourceUrl = selectedFileUri;
        } else {
            sourceUrl = urlEdit.getText().toString().trim();
        }
        // PlaylistTask gets both the mode and the source string; the result comes back through
        // CallbackHandler with code 16.
        new PlaylistTask(this, isFileSource, sourceUrl, new CallbackHandler(this, 16))
                .execute();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with another request code, a cancelled picker, or a result without data leaves
        // the current selection untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    Uri fileUri = data.getData();
                    String fileName = AppUtils.getFileName(this, fileUri);
                    // This is a substring test, so "list.m3u8" and "a.m3u.txt" pass as well as
                    // "list.m3u"; a null name, or one without ".m3u", resets the selection.
                    if (fileName != null && fileName.contains(".m3u")) {
                        selectedFileUri = String.valueOf(fileUri);
                        filePathText.setText(AppUtils.getFileName(this, fileUri));
                        browseButton.setBackgroundResource(R.drawable.ic_folder_to_open);
                        new Handler().postDelayed(new AddPlaylistToastTask(this, 0), 0);
                    } else {
                        resetFileSelection();
                    }
                } catch (Exception e) {
                    // Any failure while reading the name or updating the views also resets, so no
                    // half-set selection is left behind.
                    resetFileSelection();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The system back callback and the BACK key both go through ActivityTaskHelper.handleBack.
     */
    @Override
    public final void onBackPressed() {
        ActivityTaskHelper.handleBack(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ActivityTaskHelper.handleBack(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102) {
            // An empty grantResults, which Android returns when a request is interrupted, counts
            // as a denial and shows the permission toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.permission_msg), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
