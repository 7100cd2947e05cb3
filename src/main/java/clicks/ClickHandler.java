package clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lantevik.welmetro.activity.SelectPlayerActivity;

// Click dispatcher of the simple screens, by code: 18 and 19 open the login choice (add a
// device or a user); every other code is the back / home button and closes the screen.
public final class ClickHandler implements View.OnClickListener {

    public final Activity activity;
    public final int code;

    public ClickHandler(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 18:
            case 19:
                activity.startActivity(new Intent(activity, SelectPlayerActivity.class));
                return;
            default:
                activity.finish();
        }
    }
}
