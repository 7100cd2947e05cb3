// Stand-in for an R8-merged class: library roles (emoji text helper, media-session activity source)
// plus kind 21, the saved-users login callback, which logs the chosen account in again.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.item.UserItem;
import app.message.MessageHelper;
import app.service.AppPreferences;
import lantevik.welmetro.activity.UsersListActivity;
import listeners.LoadListener2;
import utils.AppUtils;

public class wj implements LoadListener2 {
    /**
     * kind decides which role an instance plays; only 21 has behaviour in the callbacks shown.
     */
    public final int kind;
    public final Object owner;
    /**
     * item holds the UserItem whose login is in progress; the single-argument constructor leaves
     * it null with kind 0.
     */
    public final Object item;

    public wj(Object owner) {
        this.kind = 0;
        this.owner = owner;
        this.item = null;
    }

    /**
     * The boolean argument is not stored.
     */
    public wj(UsersListActivity activity, UserItem user, int kind, boolean flag) {
        this.kind = kind;
        this.owner = activity;
        this.item = user;
    }

    @Override
    public void onStart() {
        // Only kind 21 shows the activity's dialog while the login runs.
        if (kind == 21) {
            ((UsersListActivity) owner).dialog.show();
        }
    }

    @Override
    public void onLoginSuccess(String status, String message, String expDate, String isTrial, int activeCons,
                               String createdAt, String maxConnections, String username, String password,
                               String port, String httpsPort, String serverProtocol, boolean enabled,
                               String rtmpPort, int timestampNow, String timeNow, String auth, String roles,
                               String url, String apiKey, int limit, String country, String timezone) {
        if (kind != 21) {
            return;
        }
        UsersListActivity activity = (UsersListActivity) owner;
        UserItem user = (UserItem) item;
        // The dialog is dismissed before the finishing check, so it never outlives a failed or
        // abandoned login.
        activity.dialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // Any status other than "1" only shows a toast and leaves the stored login untouched.
        if (!status.equals("1")) {
            MessageHelper.showToast(activity, activity.getString(2131886214), Toast.LENGTH_SHORT);
            return;
        }
        // Every login field is saved before the type, format and name, and before the flags below.
        AppPreferences prefs = activity.prefsHelper;
        prefs.setLoginData(message, expDate, isTrial, activeCons, createdAt, maxConnections, username, password, port,
                httpsPort, enabled, rtmpPort, timestampNow, timeNow, auth, roles, url, apiKey, limit, country, timezone);
        // A "xui" account opens the xtream home, a "stream" account the stream home.
        prefs.setLoginType(user.userType.equals("xui") ? "one_ui" : "stream");
        // The live format is 0 when no protocol is reported, 2 when the protocol mentions m3u8,
        // and 1 otherwise; "m3u8,ts" gives 2 and "ts" gives 1.
        if (serverProtocol == null || serverProtocol.isEmpty()) {
            prefs.setLiveFormat(0);
        } else {
            prefs.setLiveFormat(serverProtocol.contains("m3u8") ? 2 : 1);
        }
        // The display name comes from the chosen UserItem, not from the server reply.
        prefs.setUserName(user.name);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
        // The three flags are written together by one apply call, which saves them asynchronously.
        editor.putBoolean("first_open", false);
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
        // The home opens only after everything above is stored.
        AppUtils.openMainScreen(activity);
    }
}
