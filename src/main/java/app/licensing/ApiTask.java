/*
 * Runs one of four background jobs in a single AsyncTask subclass: a license check, a cast list
 * fetch, a slider poster fetch, or a device/session list fetch. The constructor used picks the job
 * by setting type. The three AsyncTask overrides switch on type and call the matching pre,
 * background and post methods, so each job runs in AsyncTask order: UI setup, worker-thread
 * network call, UI update. The args, target and result fields are shared by all jobs but hold
 * different runtime types for each one. Each background method returns "1" or "0", and the post
 * step reads that string, sometimes together with result.
 */
package app.licensing;

import runnables.MessageRunnable;

import animation.ListItemAnimator;

import app.adapter.SessionAdapter;
import app.adapter.SimpleListAdapter;

import app.callback.CallbackHandler;

import http.RequestParams;

import app.ui.callbacks.MovieDataCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bridge.ListCallback;

import config.AppConstants;

import calls.HttpCall;

import form.FormBuilder;

import app.message.MessageHelper;

import http.ClientBuilder;
import http.HttpClient;
import http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import json.JsonBuilder;
import json.JsonMapper;
import json.JsonNode;

import app.interfaces.UpgradeDialogListener;

import model.CastMember;
import app.item.SessionItem;
import model.PosterItem;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.ui.MovieUIActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import request.RequestBuilder;

import utils.AppUtils;

public final class ApiTask extends AsyncTask {

    /**
     * Job selector set only by the constructors: 0 is the license check, 1 the cast list, 2 the
     * slider, and 3 (or any other value) the devices; every dispatching switch falls to the
     * devices job by default.
     */
    public final int type;
    /**
     * Job input: the Context for the license check, the cast list to be filled for the cast job,
     * and RequestParams for the slider and device jobs.
     */
    public final Object args;
    /**
     * Receiver of the post step: a LicenseListener later cast to LauncherActivity, a
     * DetailsMovieActivity, a MovieDataCallback, or a CallbackHandler whose owner is a
     * SignInDeviceActivity.
     */
    public final Object target;
    /**
     * Job output or extra input: the license "success" code, the movie id passed to the cast
     * lookup, or the poster or session list filled on the worker thread.
     */
    public Serializable result;

    /**
     * Starts result at "0" so the post step reports failure unless the server reply, or the
     * stored-code check, sets a different value.
     */
    public ApiTask(Context context, LicenseListener apiInterface) {
        super();
        this.type = 0;
        this.result = "0";
        this.target = apiInterface;
        this.args = context;
    }

    /**
     * Stores the movie id in result rather than args; arrayList is the list the background step
     * appends cast members to.
     */
    public ApiTask(DetailsMovieActivity activity, String str, ArrayList<CastMember> arrayList) {
        super();
        this.type = 1;
        this.target = activity;
        this.result = str;
        this.args = arrayList;
    }

    /**
     * Creates a fresh poster list for each task, so a new run never mixes its posters with those
     * of an earlier one.
     */
    public ApiTask(MovieDataCallback callback, RequestParams requestParams) {
        super();
        this.type = 2;
        this.result = new ArrayList<PosterItem>();
        this.target = callback;
        this.args = requestParams;
    }

    /**
     * Creates a fresh session list for each task; the post step appends it to the activity's own
     * list.
     */
    public ApiTask(CallbackHandler handler, RequestParams requestParams) {
        super();
        this.type = 3;
        this.result = new ArrayList<SessionItem>();
        this.target = handler;
        this.args = requestParams;
    }

    /**
     * Casts the listener straight to LauncherActivity to show its progress bar, so the license job
     * needs that activity as its listener.
     */
    protected void onPreExecuteLicense() {
        ((LauncherActivity) ((LicenseListener) this.target)).progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    /**
     * Runs on the worker thread. If the unverified flag is set, it posts the stored key to the
     * license server. Otherwise it posts only when the two stored codes are missing or differ. In
     * a reply, every "API_NAME" entry overwrites result with its "success" value. When that value
     * is "1", the returned product and application ids must equal the stored ones before the flags
     * and ids are saved. The return value only says whether the flow finished. Example: success
     * "1" with a different PRODUCT_ID sets result to "0", returns "1", and the post step shows the
     * error message.
     */
    protected String doInBackgroundLicense() {
        Context context = (Context) args;
        try {
            SharedPreferences preferences_data = context.getSharedPreferences(context.getString(2131886208), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences_data.edit();
            // Not verified yet: ask the license server
            if (Boolean.TRUE.equals(preferences_data.getBoolean("EDYMDWUL6M6PV6HTRLPPBQTUQ", true))) {
                JsonBuilder jsonBuilder = new JsonBuilder();
                jsonBuilder.prepare();
                JsonMapper jsonMapper = jsonBuilder.create();
                JsonNode json = (JsonNode) new JsonMapper().toTree(jsonMapper);
                json.put("api_request", "android_app");
                json.put("key_request", preferences_data.getString(context.getString(2131886191), ""));
                ClientBuilder api = new ClientBuilder();
                // Connect, read and write limits of 5, 10 and 30 seconds bound how long the splash
                // waits; a timeout throws and the outer catch returns "0".
                api.connectTimeout(5L, TimeUnit.SECONDS);
                api.readTimeout(10L, TimeUnit.SECONDS);
                api.writeTimeout(30L, TimeUnit.SECONDS);
                api.callback = null;
                var client = new HttpClient(api);
                var builder = new RequestBuilder();
                builder.url("https://api.vendor.example/android/v1/api.php");
                var body = new FormBuilder(4);
                body.setType(RequestParams.FORM_TYPE);
                // The request JSON is sent Base64-encoded in the "data" form field
                byte[] jSonEncode = Base64.encode(json.toString().getBytes(), 0);
                body.add("data", new String(jSonEncode));
                builder.method("POST", body.build());
                var call = new HttpCall(client, builder.build());
                String ServerResponse = "";
                // A synchronous call on this worker thread; any network error throws and ends the
                // method with "0".
                var response = call.execute();
                var responseBody = response.body;
                if (responseBody != null) {
                    ServerResponse = responseBody.string();
                }
                // A null body leaves ServerResponse empty, so a missing body and an empty body
                // both fail here with "0".
                if (!ServerResponse.isEmpty()) {
                    JSONObject jsonObject = new JSONObject(ServerResponse);
                    JSONArray jsonArray2 = jsonObject.getJSONArray("API_NAME");
                    // Each entry overwrites result, so the last entry's "success" value decides
                    // the outcome.
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jObj = jsonArray2.getJSONObject(i);
                        result = jObj.getString("success");
                        // org.json getString throws when the key is absent, so a reply without
                        // "MSG", "API_KEY" or "API_TYPE" makes the whole method return "0".
                        jObj.getString("MSG");
                        if (((String) result).equals("1")) {
                            String API_PRODUCT_ID = jObj.getString("PRODUCT_ID");
                            String API_APPLICATION_ID = jObj.getString("APPLICATION_ID");
                            String API_ID = jObj.getString("API_ID");
                            jObj.getString("API_KEY");
                            jObj.getString("API_TYPE");
                            // True only for the exact string "Extended License"; any other license
                            // type stores false.
                            boolean EXTENDED_LE = jObj.getString("LICENSE_TYPE").equals("Extended License");
                            String P_SHA_KEY = preferences_data.getString(context.getString(2131886194), "00000000");
                            String C_SHA_KEY = preferences_data.getString(context.getString(2131886192), "com.vendor");
                            // A mismatch sets result to "0" but does not return early, so the
                            // method still returns "1" and only result marks the failure.
                            if (!P_SHA_KEY.equals(API_PRODUCT_ID)) {
                                result = "0";
                                context.getString(2131886383);
                            } else if (!C_SHA_KEY.equals(API_APPLICATION_ID)) {
                                result = "0";
                                context.getString(2131886382);
                            } else {
                                // Clears the unverified flag, so later runs take the stored-code
                                // branch instead of always calling the server.
                                editor.putBoolean("EDYMDWUL6M6PV6HTRLPPBQTUQ", false);

                                editor.putBoolean("YMTB43YPZ1OIUCVS06RY", true);
                                editor.putBoolean("EG3J9WGZ3GWP96XT07MT", true);

                                editor.putBoolean("8CX5RSIA755BWSKOJYA0", true);

                                editor.putBoolean("IJV8XQQFR8NVH6UBNREQ", true);
                                editor.putBoolean("BIMCQPWABGZFKE03H16A", true);
                                editor.putBoolean("38V10MG0G9QBA0I9HC3M", true);

                                editor.putBoolean("04XG1MDGSVU14EW3JZW8", true);

                                editor.putBoolean(context.getString(2131886315), EXTENDED_LE);
                                editor.putString(context.getString(2131886520), API_PRODUCT_ID);
                                editor.putString(context.getString(2131886518), API_APPLICATION_ID);
                                editor.putString(context.getString(2131886517), API_ID);
                                // apply updates the in-memory preferences at once and writes to
                                // disk later, so later reads in this process already see the new
                                // values.
                                editor.apply();
                            }
                        }
                    }
                } else {
                    return "0";
                }
            } else {
                // Verified before: ask again only when the stored codes are missing or differ
                boolean isDefault = true;
                try {
                    String Pref_P_code = preferences_data.getString(context.getString(2131886191), "");
                    String Pref_C_code = preferences_data.getString(context.getString(2131886517), "");
                    if (Pref_P_code.isEmpty() || Pref_C_code.isEmpty()) {
                        isDefault = true;
                    } else {
                        // Only two equal, non-empty stored codes skip the server. Example: "abc"
                        // and "abc" give false, and "abc" with "abd" give true.
                        isDefault = !Pref_P_code.equals(Pref_C_code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Builds the same request and handles the reply in the same way as the first-run
                // branch.
                if (Boolean.TRUE.equals(isDefault)) {
                    JsonBuilder jsonBuilder = new JsonBuilder();
                    jsonBuilder.prepare();
                    JsonMapper jsonMapper = jsonBuilder.create();
                    JsonNode json = (JsonNode) new JsonMapper().toTree(jsonMapper);
                    json.put("api_request", "android_app");
                    json.put("key_request", preferences_data.getString(context.getString(2131886191), ""));
                    ClientBuilder api = new ClientBuilder();
                    api.connectTimeout(5L, TimeUnit.SECONDS);
                    api.readTimeout(10L, TimeUnit.SECONDS);
                    api.writeTimeout(30L, TimeUnit.SECONDS);
                    api.callback = null;
                    var client = new HttpClient(api);
                    var builder = new RequestBuilder();
                    builder.url("https://api.vendor.example/android/v1/api.php");
                    var body = new FormBuilder(4);
                    body.setType(RequestParams.FORM_TYPE);
                    byte[] jSonEncode = Base64.encode(json.toString().getBytes(), 0);
                    body.add("data", new String(jSonEncode));
                    builder.method("POST", body.build());
                    var call = new HttpCall(client, builder.build());
                    String ServerResponse = "";
                    var response = call.execute();
                    var responseBody = response.body;
                    if (responseBody != null) {
                        ServerResponse = responseBody.string();
                    }
                    if (!ServerResponse.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(ServerResponse);
                        JSONArray jsonArray2 = jsonObject.getJSONArray("API_NAME");
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject jObj = jsonArray2.getJSONObject(i);
                            result = jObj.getString("success");
                            jObj.getString("MSG");
                            if (((String) result).equals("1")) {
                                String API_PRODUCT_ID = jObj.getString("PRODUCT_ID");
                                String API_APPLICATION_ID = jObj.getString("APPLICATION_ID");
                                String API_ID = jObj.getString("API_ID");
                                jObj.getString("API_KEY");
                                jObj.getString("API_TYPE");
                                boolean EXTENDED_LE = jObj.getString("LICENSE_TYPE").equals("Extended License");
                                String P_SHA_KEY = preferences_data.getString(context.getString(2131886194), "00000000");
                                String C_SHA_KEY = preferences_data.getString(context.getString(2131886192), "com.vendor");
                                if (!P_SHA_KEY.equals(API_PRODUCT_ID)) {
                                    result = "0";
                                    context.getString(2131886383);
                                } else if (!C_SHA_KEY.equals(API_APPLICATION_ID)) {
                                    result = "0";
                                    context.getString(2131886382);
                                } else {
                                    editor.putBoolean("EDYMDWUL6M6PV6HTRLPPBQTUQ", false);

                                    editor.putBoolean("YMTB43YPZ1OIUCVS06RY", true);
                                    editor.putBoolean("EG3J9WGZ3GWP96XT07MT", true);

                                    editor.putBoolean("8CX5RSIA755BWSKOJYA0", true);

                                    editor.putBoolean("IJV8XQQFR8NVH6UBNREQ", true);
                                    editor.putBoolean("BIMCQPWABGZFKE03H16A", true);
                                    editor.putBoolean("38V10MG0G9QBA0I9HC3M", true);

                                    editor.putBoolean("04XG1MDGSVU14EW3JZW8", true);

                                    editor.putBoolean(context.getString(2131886315), EXTENDED_LE);
                                    editor.putString(context.getString(2131886520), API_PRODUCT_ID);
                                    editor.putString(context.getString(2131886518), API_APPLICATION_ID);
                                    editor.putString(context.getString(2131886517), API_ID);
                                    editor.apply();
                                }
                            }
                        }
                    } else {
                        return "0";
                    }
                } else {
                    // Equal stored codes count as verified without a network call, so the post
                    // step opens the app.
                    result = "1";
                }
            }
            // Reached after any branch that did not return early; a failed id check is carried
            // only by result.
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    protected void onPostExecuteLicense(String str) {
        LicenseListener apiInterface = (LicenseListener) target;
        // Both checks must pass: the background step finished ("1") and result is not "0".
        // Example: str "1" with result "0" after an id mismatch goes to the error branch.
        if (str.equals("1") && !((String) result).equals("0")) {
            LauncherActivity launcherActivity = (LauncherActivity) apiInterface;

            launcherActivity.progressBar.setVisibility(View.GONE);
            launcherActivity.open();
        } else {
            LauncherActivity launcherActivity = (LauncherActivity) apiInterface;
            launcherActivity.progressBar.setVisibility(View.GONE);
            String title = launcherActivity.getString(2131886220);
            String message = launcherActivity.getString(2131886221);
            // Skips the message when the activity is already closing, so nothing is posted to a
            // window that is going away.
            if (!launcherActivity.isFinishing()) {
                launcherActivity.runOnUiThread(new MessageRunnable(launcherActivity, title, message, 8));
            }
        }
        super.onPostExecute(str);
    }

    /**
     * Shows the cast heading and spinner and hides the list until the post step fills it.
     */
    protected void onPreExecuteCast() {
        super.onPreExecute();
        ((DetailsMovieActivity) target).findViewById(R.id.tv_cast).setVisibility(View.VISIBLE);
        ((DetailsMovieActivity) target).findViewById(R.id.pb_cast).setVisibility(View.VISIBLE);
        ((DetailsMovieActivity) target).findViewById(R.id.rv_cast).setVisibility(View.GONE);
    }

    /**
     * Looks up the cast JSON using the movie id held in result and the stored "tmdb_key", then
     * appends one CastMember per "cast" entry to args. Any exception returns "0", but members
     * added before the failure stay in the list.
     */
    protected String doInBackgroundCast() {
        try {
            String serverR = AppUtils.getCastJson((String) result,
                    ((SharedPreferences) ((DetailsMovieActivity) target).appPreferences.sharedPreferences).getString("tmdb_key", ""));

            JSONObject jsonObject = new JSONObject(serverR);
            JSONArray castArray = jsonObject.getJSONArray("cast");
            for (int i = 0; i < castArray.length(); i++) {
                JSONObject obj = castArray.getJSONObject(i);
                String id = obj.getString("id");
                String name = obj.getString("name");
                String profilePath = obj.getString("profile_path");
                CastMember item = new CastMember(name, profilePath);
                ((ArrayList<CastMember>) args).add(item);
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Hides the spinner in every case. On success, a non-empty list fills a horizontal
     * RecyclerView and an empty list hides the heading. On "0", the heading stays visible and the
     * list stays hidden.
     */
    protected void onPostExecuteCast(String str) {
        DetailsMovieActivity activity = (DetailsMovieActivity) target;
        if (!activity.isFinishing()) {
            ((DetailsMovieActivity) target).findViewById(R.id.pb_cast).setVisibility(View.GONE);
            if (str.equals("1")){
                ArrayList<CastMember> castDataList = (ArrayList<CastMember>) args;
                if (castDataList != null && !castDataList.isEmpty()) {
                    RecyclerView castRecyclerView = ((DetailsMovieActivity) target).findViewById(R.id.rv_cast);
                    castRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    castRecyclerView.setItemAnimator(new ListItemAnimator());
                    SimpleListAdapter streamAdapter = new SimpleListAdapter(castDataList, new ListCallback(activity, 8, castDataList), 0);
                    castRecyclerView.setAdapter(streamAdapter);
                    ((DetailsMovieActivity) target).findViewById(R.id.tv_cast).setVisibility(View.VISIBLE);
                    ((DetailsMovieActivity) target).findViewById(R.id.rv_cast).setVisibility(View.VISIBLE);
                } else {
                    ((DetailsMovieActivity) target).findViewById(R.id.tv_cast).setVisibility(View.GONE);
                }
            }
        }
        super.onPostExecute(str);
    }

    protected void onPreExecuteSlider() {
        ((MovieDataCallback) target).activity.findViewById(R.id.pb_live).setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    /**
     * Posts args to the panel API and turns each entry without a "success" key into a PosterItem.
     * Entries with "success" are status rows that are read and dropped. Returns "1" only when the
     * whole array was parsed.
     */
    protected String doInBackgroundSlider() {
        String str = "0";
        try {
            String servername = "https://panel.client.example/app/api.php";
            String responser = AppUtils.postRequest(servername, (RequestParams) args);
            JSONObject jsonObject = new JSONObject(responser);
            JSONArray jsonArray2 = jsonObject.getJSONArray("LANTEVIK_APP");
            for (int jIndex = 0; jIndex < jsonArray2.length(); jIndex++) {
                JSONObject jObj = jsonArray2.getJSONObject(jIndex);
                if (!jObj.has("success")) {
                    PosterItem slider = new PosterItem(
                            jObj.getString("poster_image"));

                    ((ArrayList<PosterItem>) result).add(slider);
                } else {
                    jObj.getString("success");
                    jObj.getString("MSG");
                }
            }
            str = "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Hides the spinner before the finishing check, so it is cleared even when the activity is
     * closing.
     */
    protected void onPostExecuteSlider(String str) {
        ArrayList<PosterItem> liveList = (ArrayList<PosterItem>) result;
        MovieUIActivity activity = ((MovieDataCallback) target).activity;
        activity.findViewById(R.id.pb_live).setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            if (str.equals("1")) {
                // An empty result or a failure leaves the shared slider list and any running
                // slider unchanged.
                if (!liveList.isEmpty()) {
                    ArrayList<PosterItem> slider = AppConstants.sliderList;
                    if (!slider.isEmpty()) {
                        // Replaces the contents in place rather than swapping the list, so every
                        // holder of AppConstants.sliderList sees the new posters.
                        slider.clear();
                    }
                    slider.addAll(liveList);
                    // The first slide change is delayed 20000 ms, which is 20 seconds.
                    activity.sliderHandler.postDelayed(activity.sliderRunnable, 20000L);
                    activity.showSlider();
                }
            }
        }
        super.onPostExecute(str);
    }

    /**
     * Shows the spinner only when the activity has no entries yet, so a refresh keeps the existing
     * list on screen.
     */
    protected void onPreExecuteDevices() {
        SignInDeviceActivity activity = (SignInDeviceActivity) ((CallbackHandler) target).owner;

        if (activity.devices.isEmpty()) {
            activity.deviceList.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        }
        super.onPreExecute();
    }

    /**
     * Turns each entry without "success" into a SessionItem built from user_type, user_name,
     * user_password and dns_base. "id" and "device_id" are read, and a missing one throws, so the
     * method returns "0".
     */
    protected String doInBackgroundDevices() {
        try {
            String servername = "https://panel.client.example/app/api.php";
            String data = AppUtils.postRequest(servername, (RequestParams) args);
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray2 = jsonObject.getJSONArray("LANTEVIK_APP");

            for (int i = 0; i < jsonArray2.length(); i++) {
                JSONObject jObj = jsonArray2.getJSONObject(i);
                if (!jObj.has("success")) {
                    String num = jObj.getString("id");
                    String type = jObj.getString("user_type");
                    String name = jObj.getString("user_name");
                    String pass = jObj.getString("user_password");
                    String url = jObj.getString("dns_base");
                    String details = jObj.getString("device_id");
                    SessionItem device = new SessionItem(type,name,pass,url);

                    ((ArrayList<SessionItem>) result).add(device);
                } else {
                    jObj.getString("success");
                    jObj.getString("MSG");
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * On "1", an empty result shows one toast and a non-empty result is appended to
     * activity.devices with a new adapter. On "0", a different toast is shown. updateEmptyState
     * runs on every path while the activity is alive.
     */
    protected void onPostExecuteDevices(String str) {
        ArrayList<SessionItem> devices = (ArrayList<SessionItem>) result;
        SignInDeviceActivity activity = (SignInDeviceActivity) ((CallbackHandler) target).owner;
        if (!activity.isFinishing()) {
            if (str.equals("1")) {
                if (devices.isEmpty()) {
                    MessageHelper.showToast(activity, activity.getString(2131886215), 0);
                    activity.updateEmptyState();
                } else {
                    // Appends to the activity's existing list rather than replacing it; the
                    // adapter is built over that same list.
                    activity.devices.addAll(devices);
                    SessionAdapter deviceAdapter = new SessionAdapter(activity, activity.devices, new UpgradeDialogListener(activity, 17));
                    activity.deviceList.setAdapter(deviceAdapter);

                    // On TV boxes, focus moves to the list so D-pad navigation starts there.
                    if (AppUtils.isTvBox(activity)) {
                        activity.deviceList.requestFocus();
                    }

                    activity.updateEmptyState();
                }
            } else {
                MessageHelper.showToast(activity, activity.getString(2131886221), 0);
                activity.updateEmptyState();
            }
        }
        super.onPostExecute(str);
    }

    /**
     * Runs on the UI thread before the background step and sends control to the job-specific
     * setup.
     */
    @Override
    public final void onPreExecute() {
        switch(this.type) {
            case 0:
                this.onPreExecuteLicense();
                break;
            case 1:
                this.onPreExecuteCast();
                break;
            case 2:
                this.onPreExecuteSlider();
                break;
            default:
                this.onPreExecuteDevices();
                break;
        }
    }

    /**
     * The varargs are ignored; every job takes its input from the fields set by its constructor.
     */
    @Override
    public final Object doInBackground(Object[] objects) {
        switch(this.type) {
            case 0:
                String response = this.doInBackgroundLicense();
                return response;
            case 1:
                response = this.doInBackgroundCast();
                return response;
            case 2:
                response = this.doInBackgroundSlider();
                return response;
            default:
                response = this.doInBackgroundDevices();
                return response;
        }
    }

    /**
     * Every background method returns a String, so the cast of receivers always holds for the
     * value doInBackground produced.
     */
    @Override
    public final void onPostExecute(Object receivers) {
        switch(this.type) {
            case 0:
                this.onPostExecuteLicense((String)receivers);
                break;
            case 1:
                this.onPostExecuteCast((String)receivers);
                break;
            case 2:
                this.onPostExecuteSlider((String)receivers);
                break;
            default:
                this.onPostExecuteDevices((String)receivers);
        }
    }

}
