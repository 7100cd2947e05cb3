/*
 * Reacts to the action key of the search fields on several list screens. The kind value names the
 * host activity, and the host is cast to that type. For most kinds the keyboard is hidden only
 * when the action id is 3, EditorInfo.IME_ACTION_SEARCH, while kinds 0 and 9 hide it for any
 * action. Kind 7 also runs the search on the search screen. Every branch returns true, so each
 * editor action is reported as handled and the field's default action does not run.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

import app.licensing.LicenseActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;

public final class ImeActionHandler implements TextView.OnEditorActionListener {

    // Selects which screen this handler serves
    public final int kind;
    /**
     * Typed as LicenseActivity so one class can serve every screen. Each branch casts it, so a
     * kind that does not match the real activity type throws ClassCastException.
     */
    public final LicenseActivity host;

    public ImeActionHandler(LicenseActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        LicenseActivity licenseActivity = this.host;
        switch (this.kind) {
            case 0:
                int i2 = CategoriesActivity.DEFAULT_INDEX;
                CategoriesActivity categoriesActivity = (CategoriesActivity) licenseActivity;
                // The raw service name input_method is the same as Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager = (InputMethodManager) categoriesActivity.getSystemService("input_method");
                View currentFocus = categoriesActivity.getCurrentFocus();
                if (currentFocus != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened
                    // explicitly stays shown. With no focused view there is no window token, so
                    // the hide is skipped.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            case 1:
                int i3 = FilterActivity.DEFAULT_INDEX;
                FilterActivity filterActivity = (FilterActivity) licenseActivity;
                // Action 3 is IME_ACTION_SEARCH. Other actions do nothing here but are still
                // consumed by the true return.
                if (i == 3) {
                    InputMethodManager inputMethodManager2 = (InputMethodManager) filterActivity.getSystemService("input_method");
                    // requireNonNull makes a focused view a precondition here. With no focus it
                    // throws NullPointerException, whereas kinds 0, 3, 9 and the default skip the
                    // hide instead.
                    Objects.requireNonNull(filterActivity.getCurrentFocus());
                    inputMethodManager2.hideSoftInputFromWindow(filterActivity.getCurrentFocus().getWindowToken(), 2);
                } else {
                    filterActivity.getClass();
                }
                return true;
            case 2:
                int i4 = FilterPlaylistActivity.DEFAULT_INDEX;
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) licenseActivity;
                if (i == 3) {
                    InputMethodManager inputMethodManager3 = (InputMethodManager) filterPlaylistActivity.getSystemService("input_method");
                    Objects.requireNonNull(filterPlaylistActivity.getCurrentFocus());
                    inputMethodManager3.hideSoftInputFromWindow(filterPlaylistActivity.getCurrentFocus().getWindowToken(), 2);
                } else {
                    filterPlaylistActivity.getClass();
                }
                return true;
            case 3:
                int i5 = LiveTvActivity.INITIAL_VALUE;
                LiveTvActivity liveTvActivity = (LiveTvActivity) licenseActivity;
                // Like kind 0, this branch checks for a null focus and skips the hide rather than
                // throwing.
                if (i == 3) {
                    InputMethodManager inputMethodManager4 = (InputMethodManager) liveTvActivity.getSystemService("input_method");
                    View currentFocus2 = liveTvActivity.getCurrentFocus();
                    if (currentFocus2 != null) {
                        inputMethodManager4.hideSoftInputFromWindow(currentFocus2.getWindowToken(), 2);
                    }
                } else {
                    liveTvActivity.getClass();
                }
                return true;
            case 4:
                int i6 = MovieActivity.INITIAL_VALUE;
                MovieActivity movieActivity = (MovieActivity) licenseActivity;
                if (i == 3) {
                    InputMethodManager inputMethodManager5 = (InputMethodManager) movieActivity.getSystemService("input_method");
                    Objects.requireNonNull(movieActivity.getCurrentFocus());
                    inputMethodManager5.hideSoftInputFromWindow(movieActivity.getCurrentFocus().getWindowToken(), 2);
                } else {
                    movieActivity.getClass();
                }
                return true;
            case 5:
                int i7 = PlaylistLiveTvActivity.landscapeOrientation;
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) licenseActivity;
                if (i == 3) {
                    InputMethodManager inputMethodManager6 = (InputMethodManager) playlistLiveTvActivity.getSystemService("input_method");
                    Objects.requireNonNull(playlistLiveTvActivity.getCurrentFocus());
                    inputMethodManager6.hideSoftInputFromWindow(playlistLiveTvActivity.getCurrentFocus().getWindowToken(), 2);
                } else {
                    playlistLiveTvActivity.getClass();
                }
                return true;
            case 6:
                int i8 = PlaylistMovieActivity.landscapeOrientation;
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) licenseActivity;
                if (i == 3) {
                    InputMethodManager inputMethodManager7 = (InputMethodManager) playlistMovieActivity.getSystemService("input_method");
                    Objects.requireNonNull(playlistMovieActivity.getCurrentFocus());
                    inputMethodManager7.hideSoftInputFromWindow(playlistMovieActivity.getCurrentFocus().getWindowToken(), 2);
                } else {
                    playlistMovieActivity.getClass();
                }
                return true;
            case 7:
                int i9 = SearchActivity.DEFAULT_FLAG;
                SearchActivity searchActivity = (SearchActivity) licenseActivity;
                if (i == 3) {
                    InputMethodManager inputMethodManager8 = (InputMethodManager) searchActivity.getSystemService("input_method");
                    Objects.requireNonNull(searchActivity.getCurrentFocus());
                    inputMethodManager8.hideSoftInputFromWindow(searchActivity.getCurrentFocus().getWindowToken(), 2);
                    // The search runs only for the search action, after the keyboard has been
                    // hidden.
                    searchActivity.performSearch();
                } else {
                    searchActivity.getClass();
                }
                return true;
            case 8:
                int i10 = SeriesActivity.DEFAULT_FLAG;
                SeriesActivity seriesActivity = (SeriesActivity) licenseActivity;
                if (i == 3) {
                    InputMethodManager inputMethodManager9 = (InputMethodManager) seriesActivity.getSystemService("input_method");
                    Objects.requireNonNull(seriesActivity.getCurrentFocus());
                    inputMethodManager9.hideSoftInputFromWindow(seriesActivity.getCurrentFocus().getWindowToken(), 2);
                } else {
                    seriesActivity.getClass();
                }
                return true;
            case 9:
                int i11 = CatchUpActivity.DEFAULT_STATE;
                CatchUpActivity catchUpActivity = (CatchUpActivity) licenseActivity;
                // Kind 9, like kind 0, ignores the action id and hides the keyboard for any editor
                // action.
                InputMethodManager inputMethodManager10 = (InputMethodManager) catchUpActivity.getSystemService("input_method");
                View currentFocus3 = catchUpActivity.getCurrentFocus();
                if (currentFocus3 != null) {
                    inputMethodManager10.hideSoftInputFromWindow(currentFocus3.getWindowToken(), 2);
                }
                return true;
            default:
                // Every kind outside 0 to 9 is treated as the catch-up live screen, so an unknown
                // kind paired with any other host fails at the cast.
                int i12 = CatchUpLiveActivity.DEFAULT_STATE;
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) licenseActivity;
                if (i == 3) {
                    InputMethodManager inputMethodManager11 = (InputMethodManager) catchUpLiveActivity.getSystemService("input_method");
                    View currentFocus4 = catchUpLiveActivity.getCurrentFocus();
                    if (currentFocus4 != null) {
                        inputMethodManager11.hideSoftInputFromWindow(currentFocus4.getWindowToken(), 2);
                    }
                } else {
                    catchUpLiveActivity.getClass();
                }
                return true;
        }
    }
}
