/*
 * Shows the sign-in screen in one of two modes. XUI mode is the default, and stream mode is chosen
 * when the intent extra "from" equals "stream". The mode picks which preference flag and cache
 * table supply saved DNS entries for a horizontal list. When no entries are loaded, the manual
 * host and port form is shown instead. setInputEnabled switches between the form and a signing-in
 * indicator. Both back paths go through ActivityTaskHelper.
 */
package lantevik.welmetro.activity;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SignInClickListener;
import app.callbacks.ClickActionHandler;

import app.service.AppPreferences;

import app.adapter.MultiAdapter;

import java.util.ArrayList;

import cache.ContentCache;

import dialog.Progress;

import helpers.ActivityTaskHelper;

import lantevik.welmetro.R;

import app.interfaces.UpgradeDialogListener;

import utils.AppUtils;

public class SignInActivity extends LicenseActivity {

    public static final int DEFAULT_FLAG = 0;

    public LinearLayout formLayout;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText hostInput;
    public EditText portInput;
    public MultiAdapter dnsAdapter;
    public ContentCache dbHelper;
    public ApiRequest helper;
    public Progress progressDialog;
    public AppPreferences preferencesHolder;
    /**
     * Starts false, so the toggle's first icon is the visibility-off drawable.
     */
    public Boolean passwordVisible = Boolean.FALSE;
    /**
     * True means XUI mode. Only the "stream" value of the "from" extra clears it, and a missing
     * extra keeps it.
     */
    public Boolean isXui = Boolean.TRUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupScreen(this);
        AppUtils.setupLayout(this);
        AppUtils.setupNavigation(this);

        View root = findViewById(R.id.home_main_view);
        root.setBackgroundResource(AppUtils.getBackgroundRes(this));

        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        if (from != null && from.equals("stream")) {
            isXui = false;
        }

        progressDialog = new Progress(this);
        helper = new ApiRequest(this, 17);
        preferencesHolder = new AppPreferences(this);
        dbHelper = new ContentCache(this);

        formLayout = findViewById(R.id.linear_form);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        hostInput = findViewById(R.id.et_host);
        portInput = findViewById(R.id.et_port);

        // Hidden at first. The final visibility is set after the DNS entries are loaded.
        formLayout.setVisibility(View.GONE);

        ImageView showPassBtn = findViewById(R.id.img_show_pass);
        showPassBtn.setImageResource(Boolean.TRUE.equals(passwordVisible) ? R.drawable.baseline_visibility_24 : R.drawable.baseline_visibility_off_24);
        // The handler receives the icon view itself, so it has the view whose image shows the
        // password state.
        showPassBtn.setOnClickListener(new ClickActionHandler(this, 1, showPassBtn));

        findViewById(R.id.btn_sign_in).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.btn_add_dns).setOnClickListener(new SignInClickListener(this, 1));

        RecyclerView dnsList = findViewById(R.id.list_dns);
        dnsList.setHasFixedSize(true);
        dnsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dnsList.setNestedScrollingEnabled(false);

        // Stays empty if the preference flag is off or the cache load fails, and that emptiness is
        // what reveals the manual form.
        ArrayList dnsArrayList = new ArrayList<>();

        // Any exception during the cache load is only printed, leaving dnsArrayList empty.
        try {
            if (Boolean.TRUE.equals(isXui)) {
                // The flag defaults to false. When it is missing, the DNS row is hidden and
                // nothing is loaded.
                if (Boolean.TRUE.equals(((SharedPreferences) preferencesHolder.preferences).getBoolean("is_xui_dns", false))) {
                    // The cached entries are copied into a new list before being merged.
                    ArrayList list = new ArrayList<>(dbHelper.loadCache("tbl_dns_xui"));
                    if (!list.isEmpty()) dnsArrayList.addAll(list);
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            } else {
                if (Boolean.TRUE.equals(((SharedPreferences) preferencesHolder.preferences).getBoolean("is_stream_dns", false))) {
                    ArrayList list = new ArrayList<>(dbHelper.loadCache("tbl_dns_stream"));
                    if (!list.isEmpty()) dnsArrayList.addAll(list);
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dnsAdapter = new MultiAdapter(this, dnsArrayList, new UpgradeDialogListener(this, 16));
        dnsList.setAdapter(dnsAdapter);
        // The first entry is preselected, and notifyDataSetChanged redraws the list with that
        // selection.
        dnsAdapter.selectedPosition = 0;
        dnsAdapter.notifyDataSetChanged();
        // Without DNS entries the server URL is typed into the form.
        formLayout.setVisibility(dnsArrayList.isEmpty() ? View.VISIBLE : View.GONE);

        // On a TV box the remote starts on the username field.
        if (AppUtils.isTvBox(this)) {
            usernameInput.requestFocus();
        }
    }

    /**
     * Static, and applies to the given activity. true shows the form and hides the signing-in
     * view, and on a TV box focuses the sign-in button. false does the reverse with no focus
     * change.
     */
    public static void setInputEnabled(SignInActivity activity, boolean visible) {
        if (visible) {
            activity.findViewById(R.id.relative_form).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.ll_signing_in).setVisibility(View.GONE);
            if (AppUtils.isTvBox(activity)) {
                activity.findViewById(R.id.btn_sign_in).requestFocus();
            }
        } else {
            activity.findViewById(R.id.relative_form).setVisibility(View.GONE);
            activity.findViewById(R.id.ll_signing_in).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in;
    }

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
}
