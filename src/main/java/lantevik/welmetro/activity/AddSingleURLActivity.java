/*
 * Screen for saving one named stream URL, with Save and Cancel wired to AddSingleURLClickListener
 * codes 0 and 1. The two edit texts, the preferences, the ContentCache and the progress dialog are
 * public, so those listeners and setViewsEnabled can reach them. The ContentCache is opened in
 * onCreate and closed in onDestroy.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

import helpers.ActivityTaskHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.callbacks.AddSingleURLClickListener;
import app.callbacks.AddSingleUrlRunnable;

import lantevik.welmetro.R;

import app.service.AppPreferences;

import cache.ContentCache;

import utils.AppUtils;

import dialog.Progress;

public class AddSingleURLActivity extends LicenseActivity {

    public EditText nameEdit, urlEdit;
    public AppPreferences appPreferences;
    public ContentCache contentCache;
    public Progress progress;

    public static final int DEFAULT_FLAG = 0;

    /**
     * With true it posts AddSingleUrlRunnable code 1 to run 400 ms later; with false it at once
     * hides ll_bottom and shows rv_cat_categories.
     */
    public static void setViewsEnabled(AddSingleURLActivity activity, boolean isLoading) {
        if (isLoading) {
            new Handler().postDelayed(new AddSingleUrlRunnable(activity, 1), 400);
        } else {
            activity.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            activity.findViewById(R.id.rv_cat_categories).setVisibility(View.VISIBLE);
        }
    }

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
        appPreferences = new AppPreferences(this);
        contentCache = new ContentCache(this);
        nameEdit = findViewById(R.id.edt_name);
        urlEdit = findViewById(R.id.edt_url);
        findViewById(R.id.tv_cancel).setOnClickListener(new AddSingleURLClickListener(this, 1));
        findViewById(R.id.tv_save).setOnClickListener(new AddSingleURLClickListener(this, 0));
        if (AppUtils.isTvBox(this)) {
            // On a TV box Save does not take focus in touch mode, and the name field gets the
            // first focus.
            findViewById(R.id.tv_save).setFocusableInTouchMode(false);
            nameEdit.requestFocus();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_single_url;
    }

    @Override
    public final void onBackPressed() {
        ActivityTaskHelper.handleBack(this);
    }

    @Override
    public final void onDestroy() {
        // The close is wrapped so that a failure is only logged and super.onDestroy still runs.
        try {
            contentCache.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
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
}
