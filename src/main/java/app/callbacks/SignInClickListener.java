/*
 * Handles the two buttons of the sign-in form. Kind 0 validates the fields and sends the login
 * request, and any other kind returns to the users list. The server URL is kept in portInput and
 * is replaced by the selected DNS entry whenever the DNS list has entries. The request body is
 * built from passwordInput and hostInput, and the reply goes to a CallbackHandler with code 23.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.callback.CallbackHandler;
import app.media.loader.FetchTask;
import app.model.DnsItem;
import app.message.MessageHelper;
import utils.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class SignInClickListener implements View.OnClickListener {

    // Selects which button this listener serves
    public final int kind;

    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity signInActivity = this.activity;
        switch (this.kind) {
            case 0:
                String obj;
                // Old errors are cleared first, so only problems found on this attempt stay
                // marked.
                signInActivity.passwordInput.setError(null);
                signInActivity.hostInput.setError(null);
                signInActivity.usernameInput.setError(null);
                if (signInActivity.dnsAdapter.items.isEmpty()) {
                    // No DNS list: portInput keeps the URL typed in the form.
                } else if (((DnsItem) signInActivity.dnsAdapter.items.get(signInActivity.dnsAdapter.selectedPosition)).url.isEmpty()) {
                    // A selected entry with an empty URL puts the fixed default address into
                    // portInput.
                    signInActivity.portInput.setText("https://dns.example");
                } else {
                    signInActivity.portInput.setText(((DnsItem) signInActivity.dnsAdapter.items.get(signInActivity.dnsAdapter.selectedPosition)).url);
                }
                String obj2 = signInActivity.usernameInput.getText().toString();
                obj = signInActivity.passwordInput.getText().toString();
                String obj3 = signInActivity.hostInput.getText().toString();
                signInActivity.portInput.getText().toString();
                // z records whether every check passed, and view2 holds the last field that
                // failed. Because checks run top to bottom, with several errors the focus goes to
                // the last one checked, which is the password field when it is empty.
                boolean z = true;
                View view2 = null;
                if (TextUtils.isEmpty(signInActivity.portInput.getText().toString())) {
                    signInActivity.portInput.setError(AppUtils.errorText(signInActivity.getString(R.string.empty)));
                    view2 = signInActivity.portInput;
                    z = false;
                }
                if (TextUtils.isEmpty(obj3)) {
                    signInActivity.hostInput.setError(AppUtils.errorText(signInActivity.getString(R.string.empty)));
                    view2 = signInActivity.hostInput;
                    z = false;
                }
                if (!TextUtils.isEmpty(obj3) && obj3.isEmpty()) {
                    signInActivity.hostInput.setError(AppUtils.errorText(signInActivity.getString(R.string.error_username)));
                    view2 = signInActivity.hostInput;
                    z = false;
                }
                // A host value ending in a space is rejected with the trim error.
                if (signInActivity.hostInput.getText().toString().endsWith(" ")) {
                    signInActivity.hostInput.setError(AppUtils.errorText(signInActivity.getString(R.string.error_trim)));
                    view2 = signInActivity.hostInput;
                    z = false;
                }
                if (TextUtils.isEmpty(obj)) {
                    signInActivity.passwordInput.setError(AppUtils.errorText(signInActivity.getString(R.string.empty)));
                    view2 = signInActivity.passwordInput;
                    z = false;
                } else if (TextUtils.isEmpty(obj2)) {
                    signInActivity.usernameInput.setText(signInActivity.passwordInput.getText().toString());
                }
                if (!z) {
                    if (view2 != null) {
                        view2.requestFocus();
                        return;
                    }
                    return;
                }
                // The request is sent only when a network is available; otherwise a short toast
                // reports the missing connection.
                if (AppUtils.isNetworkAvailable(signInActivity)) {
                    new FetchTask(new CallbackHandler(signInActivity, 23), signInActivity.portInput.getText().toString(), signInActivity.helper.buildCredentialsBody(signInActivity.passwordInput.getText().toString(), signInActivity.hostInput.getText().toString())).execute(new String[0]);
                    return;
                } else {
                    MessageHelper.showToast(signInActivity, signInActivity.getString(R.string.error_internet_not_connected), 0);
                    return;
                }
            default:
                int i = SignInActivity.DEFAULT_FLAG;
                signInActivity.getClass();
                Intent intent = new Intent(signInActivity, UsersListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If a users list screen already
                // exists in the task, the screens above it are closed. The sign-in screen then
                // finishes itself.
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                signInActivity.startActivity(intent);
                signInActivity.finish();
                return;
        }
    }
}
