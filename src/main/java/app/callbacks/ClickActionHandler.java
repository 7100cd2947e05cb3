/*
 * One click listener that dispatches on kind to many actions across the app's screens. These
 * include toggling password visibility, saving settings, selecting list rows, opening players and
 * sign-in screens, building a catch-up stream link and driving a web video player. owner and
 * holder are stored as Object and cast inside each case, so the kind given to the constructor must
 * match the types passed, or onClick throws a ClassCastException. Row cases read the holder's
 * adapter position at click time. They then index the adapter's list or a list kept by the
 * activity that the adapter's callback leads to.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.CardListAdapter;
import app.adapter.TitledCardHolder;
import app.adapter.ChoiceAdapter;
import app.adapter.ImageCardHolder;
import app.adapter.DetailsItemHolder;
import app.adapter.CategoryHolder;
import app.adapter.ThumbViewHolder;
import app.adapter.TextHolder;
import app.holder.CardHolder;
import app.adapter.MediaGridAdapter;
import app.adapter.MultiAdapter;
import app.adapter.OnCardClickListener;
import app.adapter.OnCardSelectListener;
import app.adapter.OnItemSelectListener;
import app.holder.UpperTextHolder;
import app.adapter.RadioChoiceHolder;
import app.adapter.PosterViewHolder;
import app.poster.PosterHolder;
import app.settings.ui.SettingsListAdapter;
import app.adapter.SessionAdapter;
import app.adapter.SimpleListAdapter;
import bridge.ListCallback;
import app.callback.CallbackHandler;
import config.AppConstants;
import app.interfaces.UpgradeDialogListener;
import helper.DialogDismissRunnable;
import app.shared.LimitListener;
import app.adapter.EpisodeAdapter;
import app.listeners.ActionHandler;
import logging.EventLogger;
import model.CastMember;
import app.model.DnsItem;
import app.item.StreamItem;
import model.EpisodeItem;
import app.item.ItemModel;
import model.LocalVideoItem;
import app.item.MediaItem;
import app.model.MediaItem2;
import models.SelectItem;
import app.model.RadioOption;
import model.RatedMediaItem;
import model.SectionItem;
import model.SeriesItem;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.setting.SettingFormatActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import app.service.AppPreferences;
import app.tasks.SectionLoadTask;
import helpers.ActivityTaskHelper;
import app.message.MessageHelper;
import webplayer.WebVideoPlayer;
import youtube.PlayerControls;

// kind selects the action; what owner and holder are depends on it
@SuppressWarnings({"FieldCanBeLocal", "ConstantConditions"})
public final class ClickActionHandler implements View.OnClickListener {

    public final Object holder;
    public final Object owner;
    public final int kind;

    // Fixes kind to 16, local-video playback; case 16 reads the video from the storage screen's
    // list by position, so the item argument plays no part.
    public ClickActionHandler(SimpleListAdapter adapter, LocalVideoItem item, DetailsItemHolder viewHolder) {
        this.kind = 16;
        this.owner = adapter;
        this.holder = viewHolder;
    }

    // General form: p1 becomes owner, p2 the kind, p3 the holder. In case 20 the limit listener
    // goes in p1 and the choice adapter in p3.
    public ClickActionHandler(Object p1, int p2, Object p3) {
        this.kind = p2;
        this.owner = p1;
        this.holder = p3;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Only logs an event named after the series; here holder is the SeriesItem itself, not
            // a view holder.
            case 0 -> {
                DetailsSeriesActivity activity = (DetailsSeriesActivity) owner;
                EventLogger logger = new EventLogger(activity);
                logger.logEvent("Series - " + ((SeriesItem) holder).name);
            }
            case 1 -> {
                SignInActivity activity = (SignInActivity) owner;
                // The flag is flipped first, so the icon and masking below show the new state:
                // visible gives the open-eye icon and plain text in hostInput.
                activity.passwordVisible = !activity.passwordVisible;
                // Boolean.TRUE.equals counts the flag as visible only when it is exactly true.
                int imageResId = Boolean.TRUE.equals(activity.passwordVisible) ?
                        R.drawable.ic_eye_visible : R.drawable.ic_eye_hidden;
                ((ImageView) holder).setImageResource(imageResId);
                activity.hostInput.setTransformationMethod(Boolean.TRUE.equals(activity.passwordVisible)
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
            case 2 -> {
                SettingFormatActivity activity = (SettingFormatActivity) owner;
                ((AppPreferences) holder).setLiveFormat(activity.liveFormat);
                // The loader replaces the form so nothing can be edited while the saved format
                // takes effect.
                activity.findViewById(R.id.ll_content).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_loader).setVisibility(View.VISIBLE);
                // Settings cases 2 to 4 save first, show the loader in place of the form, then run their
                // delayed action half a second later.
                new Handler().postDelayed(new ActivityActionRunnable(activity, 17), 500L);
            }
            case 3 -> {
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) owner;
                AppPreferences preferences = activity.preferences;
                // The checkbox already holds its toggled state when the click arrives, so this is
                // the value the user just chose.
                boolean checked = ((CheckBox) holder).isChecked();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
                editor.putBoolean("is_screen", checked);
                // apply queues the write asynchronously, and it is queued before the delayed
                // runnable runs.
                editor.apply();
                activity.findViewById(R.id.ll_content).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_loader).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ActivityActionRunnable(activity, 19), 500L);
            }
            case 4 -> {
                SettingTimeFormatActivity activity = (SettingTimeFormatActivity) owner;
                // is24Hour is whatever the activity set before this click; this case only persists
                // it under time_format.
                boolean is24Hour = activity.is24Hour;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) ((AppPreferences) holder).editor;
                editor.putBoolean("time_format", is24Hour);
                editor.apply();
                activity.findViewById(R.id.ll_content).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_loader).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ActivityActionRunnable(activity, 21), 500L);
            }
            case 5 -> {
                SimpleListAdapter adapter = (SimpleListAdapter) owner;
                CastMember item = (CastMember) ((List) adapter.source).get(((DetailsItemHolder) holder).getAdapterPosition());
                // The name comes from the callback's own list at the adapter position, so that
                // list must stay in step with the adapter's source for the toast to name the
                // tapped member.
                int position = ((DetailsItemHolder) holder).getAdapterPosition();
                ListCallback wrapper = (ListCallback) adapter.callback;
                DetailsMovieActivity activity = (DetailsMovieActivity) wrapper.activity;
                Toast.makeText(activity, ((CastMember) ((ArrayList) wrapper.list).get(position)).name, Toast.LENGTH_SHORT).show();
            }
            case 6 -> {
                MultiAdapter adapter = (MultiAdapter) owner;
                DnsItem item = (DnsItem) adapter.items.get(((CategoryHolder) holder).getAdapterPosition());
                int position = ((CategoryHolder) holder).getAdapterPosition();
                // The sign-in screen is reached through the adapter's context wrapper, not through
                // owner.
                SignInActivity activity = (SignInActivity) ((UpgradeDialogListener) adapter.context).target;
                activity.formLayout.setVisibility(View.GONE);
                MultiAdapter dnsAdapter = activity.dnsAdapter;
                // Hiding the form and marking this row as selected with focus enabled on the
                // screen's DNS adapter shows the choice; notifyDataSetChanged redraws every row so
                // an earlier highlight clears.
                dnsAdapter.focusEnabled = true;
                dnsAdapter.selectedPosition = position;
                dnsAdapter.notifyDataSetChanged();
            }
            case 7 -> {
                MediaGridAdapter adapter = (MediaGridAdapter) owner;
                MediaItem2 item = (MediaItem2) adapter.items.get(((ThumbViewHolder) holder).getAdapterPosition());
                int position = ((ThumbViewHolder) holder).getAdapterPosition();
                CallbackHandler handler = adapter.callback;
                DownloadActivity activity = (DownloadActivity) handler.owner;
                Intent intent = new Intent(activity, PlayerDownloadActivity.class);
                // Title and file path are read from the activity's download list at the same
                // position, not from the adapter item, and passed as channel_title and
                // channel_url.
                intent.putExtra("channel_title", ((MediaItem2) activity.downloadList.get(position)).name);
                intent.putExtra("channel_url", ((MediaItem2) activity.downloadList.get(position)).filePath);
                activity.startActivity(intent);
            }
            case 8 -> {
                EpisodeAdapter adapter = (EpisodeAdapter) owner;
                EpisodeItem item = (EpisodeItem) ((List) adapter.items).get(((DetailsItemHolder) holder).getAdapterPosition());
                int position = ((DetailsItemHolder) holder).getAdapterPosition();
                // The adapter's listener must be an EpisodeSelectListener; only the row position
                // is passed on, to the series screen's episode handler.
                EpisodeSelectListener listener = (EpisodeSelectListener) adapter.listener;
                listener.activity.episodeHandler.showInterstitial(position);
            }
            case 9 -> {
                ChoiceAdapter adapter = (ChoiceAdapter) owner;
                ItemModel item = (ItemModel) adapter.items.get(((ImageCardHolder) holder).getAdapterPosition());
                int position = ((ImageCardHolder) holder).getAdapterPosition();
                ((OnItemSelectListener) adapter.listener).onItemSelected(position);
            }
            case 10 -> {
                CardListAdapter adapter = (CardListAdapter) owner;
                MediaItem mediaItem = (MediaItem) adapter.items.get(((TitledCardHolder) holder).getAdapterPosition());
                int position = ((TitledCardHolder) holder).getAdapterPosition();
                ((OnCardClickListener) adapter.listener).onItemSelected(position);
            }
            case 11 -> {
                SettingsListAdapter adapter = (SettingsListAdapter) owner;
                ItemModel item = (ItemModel) ((List) adapter.items).get(((PosterViewHolder) holder).getAdapterPosition());
                int position = ((PosterViewHolder) holder).getAdapterPosition();
                // Here the adapter's values field holds the listener that leads to the radio
                // screen.
                UpgradeDialogListener listener = (UpgradeDialogListener) adapter.values;
                RadioActivity activity = (RadioActivity) listener.target;
                // The tapped index and a snapshot of the screen's radio list are stored in shared
                // statics before playRadio. Clearing first keeps entries from an earlier screen
                // from piling up ahead of this list.
                AppConstants.radioPosition = position;
                if (!AppConstants.radioList.isEmpty()) {
                    AppConstants.radioList.clear();
                }
                AppConstants.radioList.addAll(activity.radioList);
                activity.playRadio();
            }
            case 12 -> {
                ChoiceAdapter adapter = (ChoiceAdapter) owner;
                RadioOption option = (RadioOption) adapter.items.get(((RadioChoiceHolder) holder).getAdapterPosition());
                // The selection is stored as the option's id, not the row position;
                // notifyDataSetChanged redraws all rows so the old mark clears.
                adapter.selectedIndex = option.id;
                adapter.notifyDataSetChanged();
            }
            case 13 -> {
                MultiAdapter adapter = (MultiAdapter) owner;
                SectionItem option = (SectionItem) adapter.items.get(((TextHolder) holder).getAdapterPosition());
                // A row whose id is "0" is ignored. Otherwise the season id at the same position
                // in the activity's season list becomes current, episodes reload, and the tapped
                // row is marked selected.
                if (!option.id.equals("0")) {
                    option = (SectionItem) adapter.items.get(((TextHolder) holder).getAdapterPosition());
                    int position = ((TextHolder) holder).getAdapterPosition();
                    DetailsSeriesActivity activity = ((EpisodeSelectListener) adapter.extra).activity;
                    activity.seasonId = ((SectionItem) activity.seasonList.get(position)).id;
                    activity.loadEpisodes();
                    adapter.selectedPosition = ((TextHolder) holder).getAdapterPosition();
                    adapter.notifyDataSetChanged();
                }
            }
            case 14 -> {
                SimpleListAdapter adapter = (SimpleListAdapter) owner;
                // The tapped title is compared with localized string resources to choose the next
                // screen; a title that matches none returns and nothing happens.
                SelectItem option = (SelectItem) ((List) adapter.source).get(((DetailsItemHolder) holder).getAdapterPosition());
                int position = ((DetailsItemHolder) holder).getAdapterPosition();
                ListCallback wrapper = (ListCallback) adapter.callback;
                SelectPlayerActivity activity = (SelectPlayerActivity) wrapper.activity;
                String title = ((SelectItem) ((ArrayList) wrapper.list).get(position)).title;
                Intent intent;
                if (title.equals(activity.getString(R.string.xui_one))) {
                    intent = new Intent(activity, SignInActivity.class);
                    // Most branches open their screen with FLAG_ACTIVITY_CLEAR_TOP and a "from"
                    // extra, and an empty "from" is passed where no source applies.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "xtream");
                } else if (title.equals(activity.getString(R.string.stream_details))) {
                    intent = new Intent(activity, SignInActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "stream");
                } else if (title.equals(activity.getString(R.string.custom_playlist))) {
                    intent = new Intent(activity, AddPlaylistActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                } else if (title.equals(activity.getString(R.string.device_id))) {
                    intent = new Intent(activity, SignInDeviceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                } else if (title.equals(activity.getString(R.string.create_one))) {
                    intent = new Intent(activity, AddSingleURLActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                } else if (title.equals(activity.getString(R.string.login_users))) {
                    intent = new Intent(activity, UsersListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                } else if (title.equals(activity.getString(R.string.login_downloads))) {
                    // Downloads opens on top of the chooser without finishing it, so back returns
                    // here.
                    activity.startActivity(new Intent(activity, DownloadActivity.class));
                    return;
                } else if (title.equals(activity.getString(R.string.download_settings))) {
                    new AppPreferences(activity);
                    // login_type is set to "videos" in the welmetro_sph preferences file before
                    // local storage opens, and this screen then finishes.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_sph", Activity.MODE_PRIVATE)
                            .edit();
                    editor.putString("login_type", "videos");
                    editor.apply();
                    Intent intent1 = new Intent(activity, LocalStorageActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("from", "");
                    activity.startActivity(intent1);
                    activity.finish();
                    return;
                } else {
                    return;
                }
                // Reached only by branches that set intent; finishing means back does not return
                // to the chooser.
                activity.startActivity(intent);
                activity.finish();
            }
            case 15 -> {
                CardListAdapter adapter = (CardListAdapter) owner;
                // The position alone goes to the rated-card listener.
                RatedMediaItem item = (RatedMediaItem) adapter.items.get(((TitledCardHolder) holder).getAdapterPosition());
                int position = ((TitledCardHolder) holder).getAdapterPosition();
                ((OnCardSelectListener) adapter.listener).onItemSelected(position);
            }
            case 16 -> {
                SimpleListAdapter adapter = (SimpleListAdapter) owner;
                int position = ((DetailsItemHolder) holder).getAdapterPosition();
                // In this case the adapter's source field holds the action handler that leads to
                // the storage screen, not a list.
                ActionHandler handler = (ActionHandler) adapter.source;
                LocalStorageActivity activity = (LocalStorageActivity) handler.target;
                Intent i = new Intent(activity, PlayerLocalActivity.class);
                // Title and url come from the storage screen's video list at the tapped position.
                i.putExtra("channel_title", ((LocalVideoItem) activity.videoList.get(position)).title);
                i.putExtra("channel_url", ((LocalVideoItem) activity.videoList.get(position)).url);
                activity.startActivity(i);
            }
            case 17 -> {
                SessionAdapter adapter = (SessionAdapter) owner;
                StreamItem item = (StreamItem) adapter.items.get(((CardHolder) holder).getAdapterPosition());
                int position = ((CardHolder) holder).getAdapterPosition();
                CatchUpEpgActivity activity = (CatchUpEpgActivity) ((UpgradeDialogListener) adapter.context).target;
                // Only entries with status 1 can be played; a tap on any other entry does nothing.
                if (((StreamItem) activity.epgList.get(position)).status == 1) {
                    StreamItem series = (StreamItem) activity.epgList.get(position);
                    try {
                        // Times are parsed as "yyyy-MM-dd HH:mm:ss" in the default locale, while
                        // the start placed in the link puts a colon between date and time.
                        DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        DateFormat urlFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
                        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        Date startDate = fullFormat.parse(series.startTime);
                        Date endDate = fullFormat.parse(series.endTime);
                        if (startDate != null && endDate != null) {
                            // The duration comes from the full dates, so a show crossing
                            // midnight, e.g. 23:30 to 00:30, gives 60 minutes.
                            String start = timeFormat.format(startDate);
                            String end = timeFormat.format(endDate);
                            String startTime = urlFormat.format(startDate);
                            try {
                                Date startDoos = timeFormat.parse(start);
                                Date endDoos = timeFormat.parse(end);
                                if (startDoos != null && endDoos != null) {
                                    // Integer division drops seconds: a gap of 90 min 59 s gives
                                    // diff 5,459,000 ms and a duration of 90.
                                    long diff = endDate.getTime() - startDate.getTime();
                                    // duration in minutes
                                    long duration = (diff / (60 * 1000));
                                    // The link carries the stored server URL, username, password,
                                    // stream id, the colon-joined start and the minute count as
                                    // query parameters.
                                    String url = activity.sharedPref.getServerUrl() + "streaming/timeshift.php?username=" +
                                            activity.sharedPref.getUsername() + "&password=" + activity.sharedPref.getPassword() + "&stream=" +
                                            activity.streamId + "&start=" + startTime + "&duration=" + duration;
                                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                                    // The title is stored Base64-encoded and is decoded here with
                                    // the platform default charset before becoming channel_title.
                                    byte[] data = Base64.decode(series.encodedTitle, Base64.DEFAULT);
                                    intent.putExtra("channel_title", new String(data));
                                    intent.putExtra("channel_url", url);
                                    activity.startActivity(intent);
                                }
                            } catch (ParseException e) {
                                // This catch sees only failures of the time-only reparse. A bad
                                // full date fails earlier, in the outer try, and shows the
                                // unexpected-error toast instead.
                                MessageHelper.showToast(activity, "Date parsing error", 0);
                            }
                        }
                    } catch (Exception e) {
                        MessageHelper.showToast(activity, "Unexpected error", 0);
                    }
                }
            }
            case 18 -> {
                MultiAdapter adapter = (MultiAdapter) owner;
                SectionItem option = (SectionItem) adapter.items.get(((UpperTextHolder) holder).getAdapterPosition());
                if (!option.id.equals("0")) {
                    option = (SectionItem) adapter.items.get(((UpperTextHolder) holder).getAdapterPosition());
                    int position = ((UpperTextHolder) holder).getAdapterPosition();
                    // The catch-up screen is reached through the adapter's extra listener; its
                    // date list is indexed by the same position as the row.
                    CatchUpEpgActivity activity = (CatchUpEpgActivity) ((UpgradeDialogListener) adapter.extra).target;
                    SectionItem channel = (SectionItem) activity.dateList.get(position);
                    // A SectionLoadTask is started with the value 2 and the chosen date entry, and
                    // the tapped row is marked selected; rows with id "0" are ignored as in case
                    // 13.
                    new SectionLoadTask(activity, 2, channel).execute();
                    adapter.selectedPosition = ((UpperTextHolder) holder).getAdapterPosition();
                    adapter.notifyDataSetChanged();
                }
            }
            case 19 -> {
                MultiAdapter adapter = (MultiAdapter) owner;
                ItemModel item = (ItemModel) adapter.items.get(((PosterHolder) holder).getAdapterPosition());
                int position = ((PosterHolder) holder).getAdapterPosition();
                ((UpgradeDialogListener) adapter.extra).onItemClick(position);
            }
            case 20 -> {
                ChoiceAdapter adapter = (ChoiceAdapter) holder;
                // The adapter's current selected index is reported, not a row position, so the
                // value is whichever option was last chosen in the list.
                int position = adapter.selectedIndex;
                ((LimitListener) owner).onLimitSelected(position);
                // The limit listener is notified before ActivityTaskHelper.dismiss runs.
                ActivityTaskHelper.dismiss();
            }
            case 21 -> {
                Dialog dialog = (Dialog) owner;
                // The dismiss is posted to the UI thread only while the dialog is showing, so a
                // click after it has closed does nothing.
                if (dialog.isShowing()) {
                    Activity activity = (Activity) holder;
                    activity.runOnUiThread(new DialogDismissRunnable(dialog, activity, 1));
                }
            }
            default -> {
                PlayerControls controls = (PlayerControls) owner;
                // Any other kind toggles web playback. When tracker state is 4, the icon becomes
                // play and pauseVideo runs; otherwise the icon becomes pause and playVideo runs,
                // so the icon shows the next available action.
                if (controls.tracker.state == 4) {
                    ((ImageView) holder).setImageResource(R.drawable.ic_play);
                    ((WebVideoPlayer) controls.player).invoke(((WebVideoPlayer) controls.player).webView, "pauseVideo", new Object[0]);
                } else {
                    ((ImageView) holder).setImageResource(R.drawable.ic_pause);
                    ((WebVideoPlayer) controls.player).invoke(((WebVideoPlayer) controls.player).webView, "playVideo", new Object[0]);
                }
            }
        }
    }
}
