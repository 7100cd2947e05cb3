/*
 * Routes a click on a RecyclerView row to an action chosen by the kind number fixed at
 * construction. Each branch casts the stored adapter and holder to the types that kind expects. It
 * then takes the row's item, and the activity or dialog that owns the list, out of the adapter's
 * listener field. Depending on kind, it moves playback to the row, starts another activity or
 * starts a network request. Branches read both the position captured at bind time and the holder's
 * adapter position at click time, and some pass the chosen index through static fields in
 * AppConstants rather than through an intent or call.
 */
package app.adapter;

import lantevik.welmetro.R;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.wj;

import java.util.List;

import lantevik.welmetro.storage.AdLoader;
import app.media2.ApiRequest;
import config.AppConstants;
import app.shared.ActivityInitializer;
import app.interfaces.UpgradeDialogListener;
import model.EpisodeItem;
import app.item.ItemModel;
import app.item.NotificationItem;
import app.item.SessionItem;
import app.item.SingleStreamItem;
import app.item.UserItem;
import app.list.ListAdapter;
import app.listeners.ActionHandler;
import app.listeners.ControlsVisibilityListener;
import app.listeners.EpisodeSeekListener;
import app.media.loader.FetchTask;
import app.media.loader.PlaylistTask;
import app.message.MessageHelper;
import http.RequestParams;
import app.player.ChannelHolder;
import app.player.EpisodeHolder;
import dialog.DialogPlayerDialog;
import app.welmetro.holder.TaggedHolder;
import utils.AppUtils;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.NotificationsWebActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
	/**
	 * Row index captured when the listener was created during binding; it can differ from
	 * getAdapterPosition() if the list changed after that bind.
	 */
	public final int position;
	/**
	 * Selects the branch in onClick: 0 session, 1 notification, 2 single stream, 3 saved user, 4
	 * episode; any other value, such as the 5 MultiAdapter passes for channel rows, takes the
	 * default channel branch.
	 */
	public final int kind;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int kind) {
		this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

	/**
	 * Builds the same state as the other constructor with position and holder swapped;
	 * MultiAdapter uses this order, SessionAdapter the other.
	 */
	public ItemClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
    public void onClick(View view) {
	    // Java uses default only when no case label matches, so its place in the middle does not
	    // change how kinds 0 to 4 are handled.
	    switch (kind) {
		    case 4:
			    EpisodeHolder episodeHolder = (EpisodeHolder) holder;
			    MultiAdapter multiAdapter = (MultiAdapter) adapter;
			    try {
				    // Because of the outer try, a failed cast or an index outside items skips the
				    // selection update below entirely.
				    ActionHandler episodeHandler = (ActionHandler) multiAdapter.extra;
				    EpisodeItem episodeItem = (EpisodeItem) multiAdapter.items.get(position);
				    int episodePosition = episodeHolder.getAdapterPosition();
				    DialogPlayerDialog episodePreferences = (DialogPlayerDialog) episodeHandler.target;
				    // A failure in the dialog listener is only printed, and the highlight below
				    // still moves to the clicked row.
				    try {
					    ((EpisodeSeekListener) episodePreferences.listener).onEpisodeSelected(episodePosition);
				    } catch( Exception e ) {
					    e.printStackTrace();
				    }
				    // Setting selectedPosition and rebinding every row lets MultiAdapter recolour
				    // both rows; e.g. clicking row 3 while row 0 was selected turns row 0 dim and
				    // row 3 white.
				    multiAdapter.selectedPosition = episodeHolder.getAdapterPosition();
				    multiAdapter.notifyDataSetChanged();
			    } catch( Exception e ) {
				    e.printStackTrace();
			    }
			    break;
		    default:
			    ChannelHolder channelHolder = (ChannelHolder) holder;
			    MultiAdapter multiAdapter1 = (MultiAdapter) adapter;
			    try {
				    ActionHandler channelHandler = (ActionHandler) multiAdapter1.extra;
				    ItemModel channelItem = (ItemModel) multiAdapter1.items.get(position);
				    int channelPosition = channelHolder.getAdapterPosition();
				    DialogPlayerDialog channelPreferences = (DialogPlayerDialog) channelHandler.target;
				    try {
					    ControlsVisibilityListener controlsListener = (ControlsVisibilityListener) channelPreferences.listener;
					    PlayerLiveActivity playerActivity = controlsListener.activity;
					    // The channel index goes into the static field before startPlayback runs,
					    // so it is in place when playback starts.
					    AppConstants.currentIndex = channelPosition;
					    playerActivity.startPlayback();
				    } catch( Exception e ) {
					    e.printStackTrace();
				    }
				    multiAdapter1.selectedPosition = channelHolder.getAdapterPosition();
				    multiAdapter1.notifyDataSetChanged();
			    } catch( Exception e ) {
				    e.printStackTrace();
			    }
			    break;
		    case 2:
			    ListAdapter listAdapter = (ListAdapter) adapter;
			    // The item here is looked up by the holder's current adapter position, while the
			    // title and URL sent below come from the activity's streamList at the bound
			    // position.
			    SingleStreamItem singleStreamItem = (SingleStreamItem) ((List) listAdapter.items).get(((TitleViewHolder) holder).getAdapterPosition());
			    SingleStreamActivity streamActivity = (SingleStreamActivity) ((ActionHandler) listAdapter.listener).target;
			    // Offline, only a toast is shown and no preference is written.
			    if (AppUtils.isNetworkAvailable(streamActivity)) {
				    new ActivityInitializer(streamActivity);
				    // Mode 0 is Context.MODE_PRIVATE; apply() updates the in-memory preferences at
				    // once and writes them to disk in the background.
				    SharedPreferences.Editor editor = streamActivity.getSharedPreferences("welmetro_sph", 0).edit();
				    editor.putString("login_type", "single_stream");
				    editor.apply();
				    Intent intent = new Intent(streamActivity, PlayerSingleURLActivity.class);
				    intent.putExtra("channel_title", ((SingleStreamItem) streamActivity.streamList.get(position)).title);
				    intent.putExtra("channel_url", ((SingleStreamItem) streamActivity.streamList.get(position)).url);
				    streamActivity.startActivity(intent);
			    } else {
				    MessageHelper.showToast(streamActivity, streamActivity.getString(R.string.err_internet_not_connected), 0);
			    }
			    break;
		    case 3:
			    ListAdapter listAdapter2 = (ListAdapter) adapter;
			    UserItem userItem = (UserItem) ((List) listAdapter2.items).get(((TitleViewHolder) holder).getAdapterPosition());
			    UsersListActivity usersActivity = (UsersListActivity) ((UpgradeDialogListener) listAdapter2.listener).target;
			    // The bound position is checked against the activity's userList, not the adapter's
			    // list; out of range shows a toast naming that position.
			    if (position >= 0 && position < usersActivity.userList.size()) {
				    UserItem selectedUser = (UserItem) usersActivity.userList.get(position);
				    // Types "xui" and "stream" both log in with the stored username and password;
				    // "playlist" loads the user's URL as a playlist; any other type does nothing.
				    if (!selectedUser.userType.equals("xui") && !selectedUser.userType.equals("stream")) {
					    if (selectedUser.userType.equals("playlist")) {
						    String userName = selectedUser.name;
						    String playlistUrl = selectedUser.url;
						    if (AppUtils.isNetworkAvailable(usersActivity)) {
							    AdLoader adLoader = new AdLoader(usersActivity, 18, playlistUrl);
							    new PlaylistTask(usersActivity, Boolean.FALSE, playlistUrl, adLoader).execute(new String[0]);
							    // Returning right after starting the task means the toast below is
							    // reached only when offline.
							    return;
						    }
						    MessageHelper.showToast(usersActivity, usersActivity.getString(R.string.err_internet_not_connected), 0);
					    }
					    // Reached for playlist users after the offline toast, and for any other
					    // type with no feedback at all.
					    return;
				    }
				    if (AppUtils.isNetworkAvailable(usersActivity)) {
					    wj userCallback = new wj(usersActivity, selectedUser, 21, false);
					    String userUrl = selectedUser.url;
					    // The stored credentials become request parameters that FetchTask sends to
					    // the user's URL along with the callback built above.
					    RequestParams userParams = ApiRequest.buildCredentialsBody(selectedUser.username, selectedUser.password);
					    new FetchTask(userCallback, userUrl, userParams).execute(new String[0]);
					    return;
				    }
				    MessageHelper.showToast(usersActivity, usersActivity.getString(R.string.err_internet_not_connected), 0);
				    return;
			    }
			    MessageHelper.showToast(usersActivity, "Position out of bounds: " + position, 0);
				break;
		    case 0:
			    SessionAdapter sessionAdapter = (SessionAdapter) adapter;
			    SessionItem sessionItem = (SessionItem) sessionAdapter.items.get(((TitleViewHolder) holder).getAdapterPosition());
			    // For its session layout SessionAdapter keeps the listener in the timeFormat
			    // field, so the activity is taken from there.
			    SignInDeviceActivity signInActivity = (SignInDeviceActivity) ((UpgradeDialogListener) sessionAdapter.timeFormat).target;
			    // The session that is sent comes from the activity's devices list at the bound
			    // position, not from the adapter's item.
			    SessionItem session = (SessionItem) signInActivity.devices.get(position);
			    if (AppUtils.isNetworkAvailable(signInActivity)) {
				    TaggedHolder sessionCallback = new TaggedHolder(signInActivity, session, 20, false);
				    String sessionUrl = session.url;
				    RequestParams sessionParams = ApiRequest.buildCredentialsBody(session.username, session.password);
				    new FetchTask(sessionCallback, sessionUrl, sessionParams).execute(new String[0]);
			    } else {
				    // Unlike the other branches, this one builds the toast directly with
				    // Toast.LENGTH_SHORT.
				    Toast.makeText(signInActivity, signInActivity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
			    }
				break;
		    case 1:
			    DetailsItemHolder notificationViewHolder = (DetailsItemHolder) holder;
			    SimpleListAdapter notificationAdapter = (SimpleListAdapter) adapter;
			    try {
				    UpgradeDialogListener notificationListener = (UpgradeDialogListener) notificationAdapter.callback;
				    NotificationItem notificationItem = (NotificationItem) ((List) notificationAdapter.source).get(position);
				    int notificationPosition = notificationViewHolder.getAdapterPosition();
				    NotificationsActivity notificationsActivity = (NotificationsActivity) notificationListener.target;
				    // The intent carries no extras; the chosen notification index is passed only
				    // through this static field.
				    AppConstants.selectedNotification = notificationPosition;
				    notificationsActivity.startActivity(new Intent(notificationsActivity, NotificationsWebActivity.class));
			    } catch( Exception e ) {
				    e.printStackTrace();
			    }
			    break;
	    }
    }
}
