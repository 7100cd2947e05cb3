/*
 * Handles every button on the add-playlist screen, with the constructor's mode choosing the
 * action. Modes 0 and 1 switch between the file-source panel and the URL-source panel and record
 * the choice in activity.isFileSource. Mode 2 validates the form and submits it, mode 3 returns to
 * the users list, and any other mode starts audio file picking. The flag set by modes 0 and 1
 * decides which fields mode 2 checks and whether it needs a network connection. File picking first
 * checks the storage or media permission for the running Android version. When that permission is
 * missing it only requests it and opens no picker, so the user must tap again after granting it.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.message.MessageHelper;
import app.permission.PermissionCompat;
import utils.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class AddPlaylistClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each button gets its own listener instance and onClick runs a
     * single branch.
     */
    public final int mode;
    public final AddPlaylistActivity activity;

    public AddPlaylistClickListener(AddPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.isFileSource = true;
                activity.findViewById(R.id.add_via_api).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.add_via_url).setVisibility(View.GONE);
                break;
            case 1:
                activity.isFileSource = false;
                activity.findViewById(R.id.add_via_api).setVisibility(View.GONE);
                activity.findViewById(R.id.add_via_url).setVisibility(View.VISIBLE);
                break;
            case 2:
                // Clears earlier errors before checking again, so a field fixed since the last tap
                // loses its old message.
                activity.nameEdit.setError(null);
                String playlist_name = activity.nameEdit.getText().toString();

                // cancel gathers every failure, so all empty fields show their errors in one tap.
                // focusView ends on the last empty EditText checked; with both name and URL empty,
                // the URL field takes focus.
                boolean cancel = false;
                View focusView = null;

                // Check for a valid Name.
                if (TextUtils.isEmpty(playlist_name)) {
                    activity.nameEdit.setError(AppUtils.errorText(activity.getString(R.string.err_field_empty)));
                    focusView = activity.nameEdit;
                    cancel = true;
                }
                // Boolean.TRUE.equals treats anything but true, including null, as the URL source.
                // The file source needs a chosen file URI instead of a URL; its failure shows a
                // toast and leaves focusView as it was.
                if(Boolean.TRUE.equals(activity.isFileSource)){
                    if(TextUtils.isEmpty(activity.selectedFileUri)){
                        MessageHelper.showToast(activity, activity.getString(R.string.err_select_file), 0);
                        cancel = true;
                    }
                }else {
                    activity.urlEdit.setError(null);
                    String playlist_url = activity.urlEdit.getText().toString();

                    // Check for a valid URL.
                    if (TextUtils.isEmpty(playlist_url)) {
                        activity.urlEdit.setError(AppUtils.errorText(activity.getString(R.string.err_field_empty)));
                        focusView = activity.urlEdit;
                        cancel = true;
                    }
                }
                if (cancel) {
                    // There was an error;
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                } else {
                    // Add the playlist
                    if(Boolean.TRUE.equals(activity.isFileSource)){
                        activity.submitPlaylist();
                    }else {
                        // Only the URL path needs the network; a local file is submitted offline.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            activity.submitPlaylist();
                        } else {
                            MessageHelper.showToast(activity, activity.getString(R.string.err_internet_not_connected), 0);
                        }
                    }
                }
                break;
            case 3: {
                Intent intent = new Intent(activity, UsersListActivity.class);
                // CLEAR_TOP reuses a UsersListActivity already in the task by clearing the
                // activities above it, and finish() closes this screen either way.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default:
                Boolean isFilePermissionGranted;
                // Chooses the permission by API level: READ_MEDIA_AUDIO from TIRAMISU up,
                // READ_EXTERNAL_STORAGE from Q below that, and WRITE_EXTERNAL_STORAGE on older
                // versions. Every branch uses request code 102, so one permission-result handler
                // can cover all three.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED){
                        isFilePermissionGranted = Boolean.TRUE;
                    } else {
                        activity.requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, 102);
                        isFilePermissionGranted = Boolean.FALSE;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (PermissionCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED){
                        isFilePermissionGranted = Boolean.TRUE;
                    } else {
                        activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 102);
                        isFilePermissionGranted = Boolean.FALSE;
                    }
                } else {
                    if (PermissionCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED){
                        isFilePermissionGranted = Boolean.TRUE;
                    } else {
                        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                        isFilePermissionGranted = Boolean.FALSE;
                    }
                }
                // Every branch above assigns this value, so it is never null when unboxed here.
                if (isFilePermissionGranted){
                    // Resets the browse button look and clears the shown path before a new pick.
                    activity.browseButton.setBackgroundResource(R.drawable.bg_btn_yellow);
                    activity.filePathText.setText("");
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, AppUtils.audioMimeTypes);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.select_playlist_file)), 1);
                    } catch (ActivityNotFoundException e) {
                        MessageHelper.showToast(activity, "Please install a File Manager or a File Explorer app.", 0);
                    }
                }
                break;
        }
    }

}
