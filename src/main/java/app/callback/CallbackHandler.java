/*
 * Acts as one adapter class for many unrelated callbacks: each call casts the owner field to the
 * type that call needs, and for createState, onStart and onStop it branches on the kind value
 * fixed at construction. The results it routes are sign-in results, playlist and movie-detail
 * loads, finished downloads that advance a static download queue, network speed samples, event
 * listener registration and messages posted from a WebView. Several constructors build the owner
 * object themselves, picking a wrapper by SDK level or guarding against a null argument. A caller
 * must pair kind with a matching owner type, because most methods cast owner without checking it;
 * a mismatch throws ClassCastException.
 */
package app.callback;

import task.PeerFactory;

import util.Checks;

import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Message;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.U_2;
import androidx.fragment.app.r_2;

import consent.ConsentModule;
import consent.ConsentState;
import consent.ContextSupplier;

import com.google.android.gms.internal.ads.Hc;
import com.google.android.gms.internal.ads.Lt;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.q0_2;

import progress.ProgressState;
import progress.SpeedUpdater;

import webkit.JsPeer;
import webkit.PeerHost;
import webkit.WebViewFeatures;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import result.CompletionListener;
import tasks.Task;

import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.R;
import android.view.View;
import app.image.ImageLoader;
import app.licensing.ApiTask;
import app.model.MovieStream;
import item.MediaDetails;
import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import handler.ResultHandler;

import listener.Callback;
import listeners.LoadListener2;

import app.item.UserItem;

import http.Response;
import http.ResponseBody;

import calls.HttpCall;
import io.ProgressSource;
import buffer.BufferFactory;
import stream.BufferedSource;
import worker.SpeedSample;
import app.dispatch.TaskRunnable;
import lantevik.welmetro.storage.AdLoader;
import app.events.EventForwarder;
import app.message.MessageHelper;
import api.ApiException;
import listeners.LoadPlaylistListener;
import json.JsonBuilder;
import json.JsonMapper;
import error.JsonWriteException;
import message.MessageData;
import utils.AppUtils;
import support.Dispatcher;
import content.LegacyContentInfo;
import text.TextViewHelper;

/**
 * A single instance serves one role only, given by the constructor that made it; every interface
 * method assumes owner fits that role.
 */
public final class CallbackHandler
        implements CompletionListener, LoadPlaylistListener, ContextSupplier, Callback,
                    ResultHandler, LoadListener2, WebMessageListenerBoundaryInterface, PeerHost {

    /**
     * Selects the branch in createState, onStart and onStop. Constructors set it to 0, 3, 5, 10 or
     * 11, or to a value the caller passes, such as 27 for WebView message ports. It is final, so
     * an instance never changes role.
     */
    public final int kind;
    /**
     * Holds the object the callbacks act on. Its type depends on the role: an activity, a download
     * runnable, a WebView boundary object or a wrapper built by a constructor. The public
     * no-argument and kind-only constructors leave it null until a caller assigns it.
     */
    public Object owner;
    // The DownloadListener of a download progress tracker's handler (DownloadProgressTracker, ProgressHandler).
    public Object state;

    /**
     * Kind 3 with a null owner; onStop does nothing for this kind, but any method that
     * dereferences owner would throw NullPointerException until owner is assigned.
     */
    public CallbackHandler() {
        this.kind = 3;
        this.owner = null;
    }

    private void noOp() {}

    /**
     * Builds the state object for the consent flow; which object it builds is picked by kind.
     */
    @Override
    public final Object createState() {
        switch (kind) {
            // Kind 12 reads the delegate of a ConsentModule owner, but the value returned does not
            // depend on it.
            case 12:
                Object delegate = ((ConsentModule) owner).delegate;
                return new Dispatcher(29);
            default:
                // Any other kind requires owner to be a ContextSupplier whose own createState
                // yields the Application. That supplier can be another CallbackHandler, so the
                // call may chain through several instances.
                Application app = (Application) ((ContextSupplier) owner).createState();
                ConsentState state = new ConsentState();
                SharedPreferences prefs = app.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0);
                // When the key is absent, the call falls back to an empty set, so a first run
                // needs no special case.
                Set set = prefs.getStringSet("written_values", Collections.emptySet());
                new HashSet(set);
                return state;
        }
    }

    /**
     * Shows a progress dialog and blocks input before a load starts. It is paired with onEnd or
     * onLoginSuccess of the same kind, which dismiss that dialog and unblock the input.
     */
    @Override
    public final void onStart() {
        // Kind 16 drives the add-playlist screen and kind 17 the movie details; every other kind
        // assumes owner is the sign-in screen.
        switch (kind) {
            case 16:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) owner;
                AddPlaylistActivity.setLoadingState(addPlaylistActivity, true);
                addPlaylistActivity.progress.show();
                break;
            case 17:
                ((DetailsMovieActivity) owner).loadingDialog.show();
                break;
            default:
                SignInActivity signInActivity = (SignInActivity) owner;
                SignInActivity.setInputEnabled(signInActivity, false);
                signInActivity.progressDialog.show();
                break;
        }
    }

    @Override
    public final String[] fetchSupportedFeatures() {
        // Passes the call straight to the owner, which must be the WebView provider factory.
        return ((WebViewProviderFactoryBoundaryInterface) owner).getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory's raw result is turned into the boundary interface through
        // MessageHelper.castTo before it is handed back.
        return (WebViewProviderBoundaryInterface) MessageHelper.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) owner).createWebView(webView));
    }

    public final void refreshView() {
        ((r_2) owner).E.M();
    }

    /**
     * Receives the sign-in result for the SignInActivity owner. The first argument is a status
     * string, and only "1" counts as success; the remaining values are passed unchanged to
     * setLoginData.
     */
    @Override
    public final void onLoginSuccess(String str, String str1, String str2, String str3, int i, String str4, String str5, String str6, String str7, String str8, String str9, String str10, boolean z, String str11, int i2, String str12, String str13, String str14, String str15, String str16, int i3, String str17, String str18) {
        SignInActivity signInActivity = (SignInActivity) owner;
        // The dialog from onStart is dismissed first, even when the screen is closing, so it never
        // outlives the activity.
        signInActivity.progressDialog.dismiss();
        if (!signInActivity.isFinishing()) {
            if (str.equals("1")) {
                try {
                    // Using Boolean.TRUE.equals means a null isXui is treated as false, and the
                    // account is saved with type "stream".
                    if (Boolean.TRUE.equals(signInActivity.isXui)) {
                        // The saved user record takes the typed username, password, host and port;
                        // the stored login type is "one_ui" although the record is tagged "xui".
                        signInActivity.dbHelper.addUser(new UserItem("", signInActivity.usernameInput.getText().toString(), signInActivity.passwordInput.getText().toString(), signInActivity.hostInput.getText().toString(), signInActivity.portInput.getText().toString(), "xui"));
                        signInActivity.preferencesHolder.setLoginData(str1, str2, str3, i, str4, str5, str6, str7, str8, str9, z, str11, i2, str12, str13, str14, str15, str16, i3, str17, str18);
                        signInActivity.preferencesHolder.setLoginType("one_ui");
                    } else {
                        signInActivity.dbHelper.addUser(new UserItem("", signInActivity.usernameInput.getText().toString(), signInActivity.passwordInput.getText().toString(), signInActivity.hostInput.getText().toString(), signInActivity.portInput.getText().toString(), "stream"));
                        signInActivity.preferencesHolder.setLoginData(str1, str2, str3, i, str4, str5, str6, str7, str8, str9, z, str11, i2, str12, str13, str14, str15, str16, i3, str17, str18);
                        signInActivity.preferencesHolder.setLoginType("stream");
                    }
                    // Derives the live stream format from str10: empty gives 0, any text
                    // containing "m3u8" gives 2, and anything else gives 1. For example, "ts,m3u8"
                    // gives 2 and "ts" gives 1.
                    if (!str10.isEmpty()) {
                        if (str10.contains("m3u8")) {
                            signInActivity.preferencesHolder.setLiveFormat(2);
                        } else {
                            signInActivity.preferencesHolder.setLiveFormat(1);
                        }
                    } else {
                        signInActivity.preferencesHolder.setLiveFormat(0);
                    }
                    signInActivity.preferencesHolder.setUserName(signInActivity.usernameInput.getText().toString());
                    // The three flags are written and applied one after another: first_open false,
                    // islogged true and autologin true. The next start can skip sign-in only when
                    // these are set.
                    SharedPreferences.Editor firstOpenEditor = (SharedPreferences.Editor) signInActivity.preferencesHolder.editor;
                    firstOpenEditor.putBoolean("first_open", false);
                    firstOpenEditor.apply();
                    SharedPreferences.Editor loggedEditor = (SharedPreferences.Editor) signInActivity.preferencesHolder.editor;
                    loggedEditor.putBoolean("islogged", true);
                    loggedEditor.apply();
                    SharedPreferences.Editor autoLoginEditor = (SharedPreferences.Editor) signInActivity.preferencesHolder.editor;
                    autoLoginEditor.putBoolean("autologin", true);
                    autoLoginEditor.apply();
                    Toast.makeText(signInActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.openMainScreen(signInActivity);
            } else {
                // On failure the inputs that onStart disabled are enabled again, so the user can
                // retry.
                SignInActivity.setInputEnabled(signInActivity, true);
                MessageHelper.showToast(signInActivity, signInActivity.getString(R.string.err_login_failed), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public final void onStop() {
        // Only kind 8 reacts; any other kind ignores the stop.
        switch (kind) {
            case 8:
                ((U_2) owner).a();
                break;
            default:
                break;
        }
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // Like createWebView, the factory result is converted through MessageHelper.castTo into
        // the statics interface.
        return (StaticsBoundaryInterface) MessageHelper.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) owner).getStatics());
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Returns a fixed feature list rather than asking the owner, unlike
        // fetchSupportedFeatures.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Maps a failed app set ID task to a retry or a clearer failure. Successful and canceled
     * tasks, and any failure that is not an ApiException, come back unchanged.
     */
    @Override
    public final Object recoverAppSetId(Task taskResult) {
        AdLoader adLoader = (AdLoader) owner;
        if (taskResult.isSuccessful() || taskResult.canceled) {
            return taskResult;
        }
        Exception exception = taskResult.getException();
        if (exception instanceof ApiException) {
            // Status 15 and 43000 become failed tasks with readable messages. Status 17 and 43001
            // to 43003 retry through the secondary AdLoader's getAppSetIdInfo. Any other code
            // returns the original task.
            switch (((ApiException) exception).status.code) {
                case 15:
                    Exception timeoutException = new Exception("The operation to get app set ID timed out. Please try again later.");
                    return Checks.forException(timeoutException);
                case 17:
                    return ((AdLoader) adLoader.secondary).getAppSetIdInfo();
                case 43000:
                    Exception internalException = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    return Checks.forException(internalException);
                case 43001:
                case 43002:
                case 43003:
                    return ((AdLoader) adLoader.secondary).getAppSetIdInfo();
                default:
                    return taskResult;
            }
        }
        return taskResult;
    }

    /**
     * Handles the HTTP response for the download at the head of DownloadService's static queues,
     * then either signals the end of the queue or starts the next download.
     */
    public final void onDownloadResponse(HttpCall downloadTask, Response response) {
        ResponseBody responseBody = response.body;
        ProgressState progressState = new ProgressState();
        // Progress is reported back to this handler; both byte counters start at zero for each
        // response.
        progressState.listener = this;
        progressState.bytesRead = 0L;
        progressState.lastReported = 0L;
        // A missing body throws before anything is saved or dequeued, so the head of the queue
        // stays in place.
        if (responseBody == null) {
            throw new IllegalArgumentException("responseBody == null");
        }
        try {
            // The body stream is wrapped so that reads update progressState; the content length is
            // passed with it. The wrapped stream is then buffered before it is written.
            ProgressSource progressSource = new ProgressSource(responseBody.source().inputStream(), progressState, responseBody.contentLength());
            BufferedSource bufferedSource = BufferFactory.buffer(BufferFactory.source(progressSource));
            ((DownloadService) ((TaskRunnable) owner).target).downloader.save(DownloadService.queueFolders.get(0) + "/" + DownloadService.queueFileNames.get(0), bufferedSource, DownloadService.queueItems.get(0));
        } catch (Exception e) {
            // Save errors are only logged, so the queue still advances past a failed item.
            Log.d("show_data", e.toString());
        }
        if (!DownloadService.downloadQueue.isEmpty()) {
            // All five static lists drop their head together, which keeps their indices aligned;
            // removing from only some of them would pair later files with the wrong names or
            // folders.
            DownloadService.queueItems.remove(0);
            DownloadService.queueFileNames.remove(0);
            DownloadService.queueIds.remove(0);
            DownloadService.queueFolders.remove(0);
            DownloadService.downloadQueue.remove(0);
            // A canceled task, or a queue left empty, ends the run. The service handler gets
            // message what 2 with obj "0", and isFinished is set.
            if (downloadTask.canceled || DownloadService.downloadQueue.isEmpty()) {
                Message obtainMessage = ((DownloadService) ((TaskRunnable) owner).target).handler.obtainMessage();
                obtainMessage.what = 2;
                obtainMessage.obj = "0";
                ((DownloadService) ((TaskRunnable) owner).target).handler.sendMessage(obtainMessage);
                ((DownloadService) ((TaskRunnable) owner).target).isFinished = Boolean.TRUE;
            } else {
                DownloadService downloadService = (DownloadService) ((TaskRunnable) owner).target;
                // Otherwise a fresh thread runs TaskRunnable kind 11 on the service to download
                // the new head item.
                downloadService.downloadThread = new Thread(new TaskRunnable(downloadService, 11));
                downloadService.downloadThread.start();
            }
        }
    }

    public final void onSpeedUpdate(SpeedSample speedSample) {
        // The reported speed is the mean of the last two samples, in bytes per second; for
        // example, 4,000,000 and 6,000,000 give 5,000,000, shown as 40.0 Mbps (times 8, divided by
        // 1,000,000).
        double doubleValue = (speedSample.previousSpeed.doubleValue() + speedSample.currentSpeed.doubleValue()) / 2.0d;
        NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) owner;
        // The stored speed is in Mbps, rounded by roundSpeed, while SpeedUpdater receives the mean
        // in bytes per second.
        NetworkSpeedActivity.currentSpeed = NetworkSpeedActivity.roundSpeed((float) (doubleValue * 8 / 1000000.0d));
        networkSpeedActivity.runOnUiThread(new SpeedUpdater(this, doubleValue, 1));
        // lastSpeed is updated right after the UI update is posted, so it matches the value just
        // reported.
        NetworkSpeedActivity.lastSpeed = NetworkSpeedActivity.currentSpeed;
    }

    /**
     * Registers a listener once: an equal listener already present in the owner's list only logs a
     * warning.
     */
    public final void addEventListener(EventForwarder listener) {
        k0_2 k02 = (k0_2) owner;
        ArrayList listeners;
        listeners = k02.e;
        j0_2 wrapper;
        // The duplicate check and the insertion are done under a lock on the list itself, so two
        // threads cannot both add the same listener.
        synchronized (listeners) {
            for (int i = 0; i < k02.e.size(); i++) {
                if (listener.equals(((Pair) k02.e.get(i)).first)) {
                    Log.w(k02.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new j0_2(listener);
            // The list holds pairs of the caller's listener and its wrapper; equality checks
            // compare only the first element.
            k02.e.add(new Pair(listener, wrapper));
        }
        // Direct registration happens outside the lock. When the owner's field i is null, or
        // registration throws any of the listed exceptions, control falls through to k02.f with a
        // q0_2 task.
        if (k02.i != null) {
            try {
                k02.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException exception) {
                Log.w(k02.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        k02.f(new q0_2(k02, wrapper, 2));
    }

    /**
     * Receives the result of loading a playlist for the AddPlaylistActivity owner: a status, a
     * message and the parsed items.
     */
    @Override
    public final void onEnd(String str, String str1, ArrayList arrayList) {
        AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) owner;
        addPlaylistActivity.progress.dismiss();
        if (!addPlaylistActivity.isFinishing()) {
            if (str.equals("1")) {
                // A successful load with no items is treated as a failure: loading stops and a
                // no-data toast is shown.
                if (arrayList.isEmpty()) {
                    AddPlaylistActivity.setLoadingState(addPlaylistActivity, false);
                    MessageHelper.showToast(addPlaylistActivity, addPlaylistActivity.getString(R.string.err_no_data_found), Toast.LENGTH_SHORT);
                    return;
                } else {
                    AdLoader adLoader = addPlaylistActivity.playlistStore;
                    JsonBuilder jsonBuilder = new JsonBuilder();
                    jsonBuilder.configure();
                    JsonMapper jsonMapper = jsonBuilder.create();
                    Class<?> cls = arrayList.getClass();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // The list is written using its runtime class; for example, an ArrayList
                        // of two items becomes one JSON array string saved under "json_playlist".
                        jsonMapper.toJson(arrayList, cls, jsonMapper.newWriter(stringWriter));
                    } catch (IOException e) {
                        // The IOException is rethrown wrapped, as the method declares no checked
                        // exceptions.
                        throw new JsonWriteException(1, e);
                    }
                    String writer = stringWriter.toString();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) adLoader.secondary;
                    editor.putString("json_playlist", writer);
                    editor.apply();
                    // The user record is saved only when isFileSource is exactly FALSE; a null
                    // value skips it, like TRUE. The playlist name fills the first three text
                    // fields and the URL the fourth.
                    if (Boolean.FALSE.equals(addPlaylistActivity.isFileSource)) {
                        addPlaylistActivity.contentCache.addUser(new UserItem("", addPlaylistActivity.nameEdit.getText().toString(), addPlaylistActivity.nameEdit.getText().toString(), addPlaylistActivity.nameEdit.getText().toString(), addPlaylistActivity.urlEdit.getText().toString(), "playlist"));
                    }
                    Toast.makeText(addPlaylistActivity, "Add successfully.", Toast.LENGTH_SHORT).show();
                    Toast.makeText(addPlaylistActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
                    addPlaylistActivity.appPreferences.setLoginType("playlist");
                    addPlaylistActivity.appPreferences.setUserName(addPlaylistActivity.nameEdit.getText().toString());
                    // The playlist screen opens with the given intent flags, and this screen
                    // finishes so Back does not return to the form.
                    Intent intent = new Intent(addPlaylistActivity, PlaylistActivity.class);
                    intent.setFlags(67108864);
                    addPlaylistActivity.startActivity(intent);
                    addPlaylistActivity.finish();
                    return;
                }
            }
            // Reached for any status other than "1"; the server's message str1 is shown as is.
            AddPlaylistActivity.setLoadingState(addPlaylistActivity, false);
            MessageHelper.showToast(addPlaylistActivity, str1, Toast.LENGTH_SHORT);
        }
    }

    // Kind 17: the movie info (get_vod_info) of the details screen; status "1" on success.
    public final void onEnd(String status, MediaDetails info, MovieStream stream) {
        // Runs for kind 17 after the load that onStart announced with the same dialog.
        DetailsMovieActivity activity = (DetailsMovieActivity) owner;
        activity.loadingDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // Any status other than "1" only shows a connection error; the stored info and stream are
        // left unchanged.
        if (!status.equals("1")) {
            MessageHelper.showToast(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT);
            return;
        }
        activity.movieInfo = info;
        activity.movieStream = stream;
        activity.titleText.setText(info.name);
        activity.genreText.setText(info.genre);
        activity.directorText.setText(info.director);
        activity.castText.setText(info.cast);
        activity.plotText.setText(info.plot);
        activity.yearText.setText(info.releaseDate);
        activity.ratingText.setText(info.rating);
        // A null result from isFavorite counts as not favorite and shows the off icon.
        activity.favButton.setImageResource(Boolean.TRUE.equals(activity.contentCache.isFavorite("fav_movie", activity.streamId))
                ? R.drawable.ic_favorites_on : R.drawable.ic_favorites_off);
        // The cover is loaded only when an icon URL exists, so a missing icon keeps the current
        // image.
        if (activity.streamIcon != null && !activity.streamIcon.isEmpty()) {
            ImageLoader.get().load(activity.streamIcon).into(activity.coverImage, null);
        }
        // The trailer button is shown only when youtubeTrailer is not empty; a null value would
        // throw here.
        activity.findViewById(R.id.iv_play_trailer).setVisibility(info.youtubeTrailer.isEmpty() ? View.GONE : View.VISIBLE);
        activity.buttonsContainer.setVisibility(View.VISIBLE);
        // The cast comes from TMDB, only where a key is set.
        String key = ((SharedPreferences) activity.appPreferences.sharedPreferences).getString("tmdb_key", "");
        // Both the tmdb id and the key must be non-empty; the default "" applies when no key was
        // ever stored.
        if (!info.tmdbId.isEmpty() && !key.isEmpty()) {
            new ApiTask(activity, info.tmdbId, new ArrayList<>()).execute();
        }
    }

    /**
     * Handles a message posted from JavaScript to the WebView: it reads the payload and then acts
     * on a session command in it.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) MessageHelper.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // Each transferred port is wrapped in a new kind 27 handler that owns the port boundary
        // object.
        CallbackHandler[] portHandlers = new CallbackHandler[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portInvocationHandler = ports[i];
            CallbackHandler portHandler = new CallbackHandler(27);
            portHandler.owner = (WebMessagePortBoundaryInterface) MessageHelper.castTo(WebMessagePortBoundaryInterface.class, portInvocationHandler);
            portHandlers[i] = portHandler;
        }
        MessageData messageData = null;
        // With payload support, type 0 gives a string and type 1 an array buffer; any other type
        // leaves messageData null, and the message is ignored. Without payload support the legacy
        // string data is used.
        if (WebViewFeatures.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) MessageHelper.castTo(WebMessagePayloadBoundaryInterface.class, WebViewFeatures.payloadOf(webMessageBoundaryInterface));
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                String asString = webMessagePayloadBoundaryInterface.getAsString();
                messageData = new MessageData(asString);
            } else if (type == 1) {
                byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                messageData = new MessageData();
                Objects.requireNonNull(asArrayBuffer);
                messageData.data = null;
                messageData.type = 1;
            }
        } else {
            String str = webMessageBoundaryInterface.getData();
            messageData = new MessageData(str);
        }
        if (messageData != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) MessageHelper.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            JsPeer jsPeer = (JsPeer) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerFactory(jsReplyProxyBoundaryInterface, 1));
            mk mkVar = (mk) owner;
            int i2 = messageData.type;
            // Only string payloads go on: an array buffer payload has type 1, so it ends in
            // IllegalStateException.
            if (i2 != 0) {
                throw new IllegalStateException("Wrong data accessor type detected. " + (i2 != 0 ? i2 != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got " + "String");
            }
            String str2 = (String) messageData.data;
            try {
                // The text must be a JSON object with "method" and "data.adSessionId"; a missing
                // key raises JSONException, which is logged below.
                JSONObject jSONObject = new JSONObject(str2);
                String string = jSONObject.getString("method");
                String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
                Hc hc = (Hc) mkVar.C;
                // "startSession" hands the id to Hc.J. "finishSession" calls a() on the stored
                // entry and removes it, only if the id is present. Any other method is ignored.
                if (string.equals("startSession")) {
                    Hc.J(hc, string2);
                    return;
                }
                if (string.equals("finishSession")) {
                    Lt lt = (Lt) ((HashMap) hc.D).get(string2);
                    if (lt != null) {
                        lt.a();
                        ((HashMap) hc.D).remove(string2);
                    }
                }
            } catch (JSONException e) {
                com.google.android.gms.internal.ads.B_2.q("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    @Override
    public final void onPageChanged(int i) {
        ((MultipleScreenActivity) owner).selectScreen(i);
    }

    /**
     * Sets only the kind, so owner stays null until the caller assigns it, as onPostMessage does
     * for ports.
     */
    public CallbackHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5: reads the session token from q2. A null token throws IllegalArgumentException before
     * owner is set.
     */
    public CallbackHandler(Context context, android.support.v4.media.session.q_2 q2) {
        this.kind = 5;
        MediaSessionCompat$Token sessionToken = q2.a.c;
        if (sessionToken == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        }
        Collections.synchronizedSet(new HashSet());
        // On SDK 29 and above owner is a g built from context and token; below that it is an f_2.
        if (Build.VERSION.SDK_INT >= 29) {
            this.owner = new android.support.v4.media.session.g(context, sessionToken);
        } else {
            this.owner = new android.support.v4.media.session.f_2(context, sessionToken);
        }
    }

    public CallbackHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 0;
        // Kind 0: on SDK 25 and above the three values are wrapped in ContentInfoWrapper,
        // otherwise in LegacyContentInfo with extra argument 20.
        this.owner = Build.VERSION.SDK_INT >= 25 ? new ContentInfoWrapper(uri, clipDescription, uri2) : new LegacyContentInfo(uri, clipDescription, uri2, 20);
    }

    public CallbackHandler(EditText editText) {
        this.kind = 10;
        // Kind 10: a null editText fails here with the given message instead of failing later
        // inside wj.
        Checks.checkNotNull(editText, "editText cannot be null");
        this.owner = new wj(editText);
    }

    public CallbackHandler(TextView textView) {
        this.kind = 11;
        // Kind 11: the same null check, then the view is wrapped in TextViewHelper.
        Checks.checkNotNull(textView, "textView cannot be null");
        this.owner = new TextViewHelper(textView);
    }

    /**
     * General form: the caller chooses both values and must keep them consistent, because methods
     * cast owner according to kind.
     */
    public CallbackHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
