/*
 * Turns a search response into the results list, with mode picking the result type. Mode 0 binds a
 * card list whose taps open series details, mode 1 a card list whose taps open a movie, and other
 * modes a ChoiceAdapter of live channels. onLoadingChanged does the same in every mode: it shows
 * the progress bar and hides both the result container and the list. Each onResult branch hides
 * the progress bar. On "1" with items it binds a new adapter and calls setLoadingState(false). An
 * empty list or any other result code shows a toast and calls setLoadingState(true).
 */
package app.callbacks;

import lantevik.welmetro.R;

import android.view.View;

import java.util.ArrayList;

import app.adapter.CardListAdapter;
import app.adapter.ChoiceAdapter;
import app.adapter.OnCardClickListener;
import app.adapter.OnCardSelectListener;
import app.interfaces.LoadListener;
import app.interfaces.MovieListener;
import app.interfaces.SeriesListener;
import app.message.MessageHelper;
import lantevik.welmetro.activity.SearchActivity;

public final class SearchResultsCallback implements SeriesListener, MovieListener, LoadListener {

    public final int mode;
    public final SearchActivity activity;

    public SearchResultsCallback(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLoadingChanged() {
        switch (mode) {
            case 0:
                // All three branches are identical, so loading looks the same for every result
                // type.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.resultContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;
            case 1:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.resultContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;
            default:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.resultContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onResult(String result, ArrayList list) {
        switch (mode) {
            case 0: {
                // The bar is hidden before the isFinishing check, so it goes away even when the
                // screen is closing.
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        if (list.isEmpty()) {
                            // setLoadingState(true) marks the no-result state for both empty data
                            // and server failure; false is set only once an adapter is bound.
                            activity.setLoadingState(true);
                            MessageHelper.showToast(activity, activity.getString(R.string.err_no_data_found), 0);
                        } else {
                            // The cast fixes which listener type CardListAdapter receives, since
                            // SearchResultClickCallback implements both card interfaces; its mode
                            // 1 opens series details.
                            CardListAdapter adapter = new CardListAdapter(activity, list, (OnCardSelectListener) new SearchResultClickCallback(activity, list, 1));
                            activity.resultsList.setAdapter(adapter);
                            activity.setLoadingState(false);
                        }
                    } else {
                        // Any result other than "1" is reported as a server connection error.
                        MessageHelper.showToast(activity, activity.getString(R.string.err_server_not_connected), 0);
                        activity.setLoadingState(true);
                    }
                }
                break;
            }
            case 1: {
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        if (list.isEmpty()) {
                            activity.setLoadingState(true);
                            MessageHelper.showToast(activity, activity.getString(R.string.err_no_data_found), 0);
                        } else {
                            // Mode 2 of the handler sends a tap to the player or to movie details,
                            // depending on login type.
                            CardListAdapter adapter = new CardListAdapter(activity, list, (OnCardClickListener) new SearchResultClickCallback(activity, list, 2));
                            activity.resultsList.setAdapter(adapter);
                            activity.setLoadingState(false);
                        }
                    } else {
                        MessageHelper.showToast(activity, activity.getString(R.string.err_server_not_connected), 0);
                        activity.setLoadingState(true);
                    }
                }
                break;
            }
            default: {
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        if (list.isEmpty()) {
                            activity.setLoadingState(true);
                            MessageHelper.showToast(activity, activity.getString(R.string.err_no_data_found), 0);
                        } else {
                            // Mode 0 of the handler copies this list into AppConstants.channelList
                            // when a channel is tapped.
                            SearchResultClickCallback handler = new SearchResultClickCallback(activity, list, 0);
                            ChoiceAdapter adapter = new ChoiceAdapter(activity, list, handler);
                            activity.resultsList.setAdapter(adapter);
                            activity.setLoadingState(false);
                        }
                    } else {
                        MessageHelper.showToast(activity, activity.getString(R.string.err_server_not_connected), 0);
                        activity.setLoadingState(true);
                    }
                }
                break;
            }
        }
    }

}
