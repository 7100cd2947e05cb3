/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * integer kind, and every interface method casts the target to the type that method expects. In
 * the methods that switch on kind, the kind picks the branch, so a target and kind must be paired
 * by whoever builds the instance. The callbacks cover subtitle output buffers, database helper
 * creation, a logout confirmation, in-app message display and trigger updates, player listener
 * dispatch, resize and picture-in-picture UI, and a preference write.
 */
package app.listeners;

import A1.I_2;

import loadevents.LoadEventInfo;

import collect.ImmutableList;
import collect.ListBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.LoudnessEnhancer;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;

import com.google.android.gms.internal.ads.AE;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import app.service.CallbackPool;
import utils.AppUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import media.MediaMetadata;
import media.PlayerListener;
import media.Tracks;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

import exoplayer.PlayerComponentListener;

import core.MetricsLoggerClient;
import core.RateLimiterClient;
import core.Schedulers;

public final class ActionHandler implements
        I_2, sqlite.OpenHelperFactory, app.shared.LimitListener, app.shared.ConfirmListener,
        reactive.EventConsumer, actions.Action, components.ComponentFactory,
        util.ListenerEvent, decoder.BufferOwner, util.ValueConsumer, functions.Function {

    /**
     * Selects the branch in releaseOutputBuffer, accept, create(ComponentContainer) and invoke; a
     * kind paired with the wrong target type fails with ClassCastException only when the callback
     * runs.
     */
    public final int                                                       kind;
    /**
     * Held as Object and cast on each call, so one field serves every callback this class
     * implements.
     */
    public final Object                                                    target;

    public ActionHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keeps only the load data and ignores the other arguments; kind 26 matches no case in invoke,
     * so it reaches the default branch, which copies this target's dataType into the listener's
     * ioErrorType.
     */
    public ActionHandler(final analytics.EventTime source, final LoadEventInfo materializer,
                         final loading.MediaLoadData packetReader, final IOException error, final boolean wasCanceled) {
        this.kind = 26;
        this.target = packetReader;
    }

    /**
     * The event time is accepted but not stored.
     */
    public ActionHandler(final analytics.EventTime source, final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void releaseOutputBuffer(final decoder.OutputBuffer buffer) {
        switch (this.kind) {
            // Clearing first means a buffer taken later from availableOutputBuffers carries no
            // cues from its last use; the getClass call throws NullPointerException if the target
            // is null.
            case 13:
                final subtitle.SubtitleOutputBuffer outputBuffer = (legacy.CueOutputBuffer) buffer;
                final legacy.CuesDecoder cuesDecoder = (legacy.CuesDecoder) this.target;
                cuesDecoder.getClass();
                outputBuffer.clear();
                cuesDecoder.availableOutputBuffers.add(outputBuffer);
                return;

            // Any other kind passes the buffer to the target's q method.
            default:
                ((Gav1Decoder) this.target).q((VideoDecoderOutputBuffer) buffer);
                return;
        }
    }

    @Override
    public final void run() {
        ((app.media2.ApiRequest) this.target).flag = true;
    }

    @Override
    public final sqlite.OpenHelper create(final sqlite.OpenHelperConfiguration configuration) {
        // Throws before any helper is built if the context or callback is null, or if the
        // configuration name is null or empty.
        final Context context = ((Context) this.target);
        checks.NullChecks.checkNotNull(context, "$context");
        final database.OpenHelperCallback callback = (database.OpenHelperCallback) configuration.callback;
        checks.NullChecks.checkNotNull(callback, "callback");
        final String name = (String) configuration.name;
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a " +
                    "configuration that uses the no backup directory.".toString());
        }

        return new framework.FrameworkOpenHelper(context, name, callback, true, true);
    }

    @Override
    public final void onConfirm() {
        final PlaylistActivity playlistActivity = (PlaylistActivity) this.target;

        // Clears the login type and the stored playlist JSON before starting UsersListActivity, so
        // that activity runs with the old session already gone.
        playlistActivity.userPrefs.setLoginType("none");
        final Intent intent = new Intent(playlistActivity, UsersListActivity.class);
        final SharedPreferences.Editor edit = playlistActivity.getSharedPreferences("welmetro_json", 0).edit();
        edit.putString("json_playlist", null);
        edit.apply();
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(268468224);
        intent.putExtra("from", "");
        Toast.makeText(playlistActivity, playlistActivity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        playlistActivity.startActivity(intent);
        // Finishing after startActivity drops the playlist screen from the back stack.
        playlistActivity.finish();
    }

    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            case 9:
                final model.TriggeredInAppMessage event = (model.TriggeredInAppMessage) o;
                final messaging.InAppMessaging inAppMessaging = (messaging.InAppMessaging) this.target;
                // With no display attached the triggered message is dropped and nothing is logged
                // or shown.
                if (inAppMessaging.display != null) {
                    final model.InAppMessage message = event.inAppMessage;
                    final core.DisplayCallbacksFactory target = inAppMessaging.displayCallbacksFactory;
                    final MetricsLoggerClient userInfo = target.metricsLoggerClient;
                    final core.DataCollectionHelper appInfoHeaderBuilder = target.dataCollectionHelper;
                    final String triggeringEvent = event.triggeringEvent;
                    final core.ImpressionStorageClient formattingInfo = target.impressionStorageClient;
                    final time.Clock timestamp = target.clock;
                    final Schedulers sdkVersion = target.schedulers;
                    final RateLimiterClient decodedData = target.rateLimiterClient;
                    final model.RateLimit stackTrace = target.rateLimit;
                    // The display callback receives the factory's storage, clock, schedulers, rate
                    // limiter, rate limit, metrics logger and data-collection helper, plus this
                    // message and its triggering event.
                    inAppMessaging.display.displayMessage(message, new I1_2(formattingInfo, timestamp, sdkVersion, decodedData, stackTrace, userInfo, appInfoHeaderBuilder, message, triggeringEvent));
                    return;
                }
                return;

            case 11:
                final subtitle.CuesWithTiming cuesWithTiming = (subtitle.CuesWithTiming) o;
                final subtitle.SubtitleExtractor extractor = (subtitle.SubtitleExtractor) this.target;
                extractor.getClass();
                final long timeUs = cuesWithTiming.startTimeUs;
                extractor.cueEncoder.getClass();
                final ImmutableList key = cuesWithTiming.cues;
                // The cues and their duration are encoded into one byte array, and the sample is
                // keyed by the cue start time.
                final byte[] nonce = CallbackPool.encode(cuesWithTiming.durationUs, key);
                final subtitle.Sample sample = new subtitle.Sample(timeUs, nonce);
                // Every sample is stored, but it is written out only when seekTimeUs holds that
                // constant or the cue starts at or after it; with seekTimeUs 5000000, a cue at
                // 4000000 is stored only, while one at 6000000 is also written.
                extractor.samples.add(sample);
                final long k = extractor.seekTimeUs;
                if (k == -9223372036854775807L || cuesWithTiming.startTimeUs >= k) {
                    extractor.writeToOutput(sample);
                    return;
                }
                return;

            case 12:
                ((ListBuilder) this.target).add((subtitle.CuesWithTiming) o);
                return;

            default:
                final fetch.FetchEligibleCampaignsResponse response = (fetch.FetchEligibleCampaignsResponse) o;

                ((core.AnalyticsEventsManager) this.target).getClass();
                // The set drops duplicate event names, and empty names are skipped, across every
                // condition of every message in the response.
                final HashSet hashSet = new HashSet();
                final Iterator i = response.getMessagesList().iterator();
                while (i.hasNext()) {
                    for (final messaging.TriggeringCondition eventTriggerConfiguration : (Iterable<messaging.TriggeringCondition>) ((content.ThickContent) i.next()).getTriggeringConditionsList()) {
                        if (!TextUtils.isEmpty(eventTriggerConfiguration.getEvent().getName())) {
                            hashSet.add(eventTriggerConfiguration.getEvent().getName());
                        }
                    }
                }
                // The warning fires above 50 distinct names; the whole set is then passed to
                // registerEventNames.
                if (hashSet.size() > 50) {
                    common.CommonUtils.logWarning("Too many contextual triggers defined - limiting to 50");
                }
                common.CommonUtils.logInfo("Updating contextual triggers for the following analytics events: " + hashSet);
                ((core.AnalyticsEventsManager) this.target).eventHandler.registerEventNames(hashSet);
                return;
        }
    }

    @Override
    public Object apply(final Object value) {
        final sessions.Session session = (sessions.Session) value;
        ((sessions.SessionManager) this.target).getClass();
        return session;
    }

    @Override
    public final void onLimitSelected(int add_data) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) ((SettingAutomationActivity) this.target).preferences.editor;
        // apply updates the in-memory preferences at once, so a read made by updateHoursText
        // afterwards sees the new value.
        editor.putInt("add_data", add_data);
        editor.apply();
        ((SettingAutomationActivity) this.target).updateHoursText();
    }

    @Override
    public final Object create(final container.ComponentContainer componentContainer) {
        switch (this.kind) {
            // Kind 10 delegates to the messaging registrar's a method; every other kind goes to
            // the display registrar.
            case 10:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, componentContainer);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.target, componentContainer);
        }
    }

    @Override
    public final void i(final int n) {
        final LoudnessEnhancer loudnessEnhancer = PlayerSingleURLActivity.loudnessEnhancer;
        final PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) this.target;
        playerSingleURLActivity.getClass();
        // n is used as a view visibility, where 0 means visible, so wasInPip is true exactly when
        // the settings layout is shown.
        playerSingleURLActivity.wasInPip = (n == 0);
        playerSingleURLActivity.isLocked = playerSingleURLActivity.playerView.isControllerFullyVisible();
        playerSingleURLActivity.findViewById(R.id.lay_settings).setVisibility(n);
        AppUtils.updateSystemUi(playerSingleURLActivity, playerSingleURLActivity.playerView, n == 0);
        // On TV devices focus moves to the settings icon only when the layout becomes visible, so
        // remote navigation starts there.
        if (PlayerSingleURLActivity.isTvDevice && n == 0) {
            playerSingleURLActivity.findViewById(R.id.iv_setting).requestFocus();
        }
    }

    @Override
    public final void invoke(final Object o) {
        // Each kind names both the listener method to call and the type its target is cast to;
        // kinds 24 and 25 and the default set fields on a MediaMetricsListener rather than calling
        // a method.
        switch (this.kind) {
            case 18:
                ((PlayerListener) o).onAudioAttributesChanged((media.AudioAttributes) this.target);
                return;
            case 19:
                ((PlayerListener) o).onTracksChanged((Tracks) this.target);
                return;
            case 20:
                ((PlayerListener) o).onCues((text.CueGroup) this.target);
                return;
            case 21:
                ((PlayerListener) o).onMediaMetadataChanged(((PlayerComponentListener) this.target).player.mediaMetadata);
                return;
            case 22:
                ((PlayerListener) o).onPlaylistMetadataChanged((MediaMetadata) this.target);
                return;
            case 24:
                ((analytics.MediaMetricsListener) o).pendingPlayerError = (media.PlaybackException) this.target;
                return;
            case 25:
                final analytics.MediaMetricsListener listener = (analytics.MediaMetricsListener) o;
                // Adds the target's h to droppedFrames and its f to playedFrames, so totals build
                // up across calls.
                listener.droppedFrames = listener.droppedFrames + ((AE) this.target).h;
                listener.playedFrames += ((AE) this.target).f;
                return;
            default:
                ((analytics.MediaMetricsListener) o).ioErrorType = ((loading.MediaLoadData) this.target).dataType;
        }
    }
}
