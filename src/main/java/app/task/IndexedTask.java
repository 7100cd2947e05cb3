/*
 * Runs against a PlaylistMovieActivity. A position that differs from selectedPosition switches the
 * selection, while the position already selected loads its streams. The same task therefore both
 * selects a row and confirms it.
 */
package app.task;

import lantevik.welmetro.activity.PlaylistMovieActivity;

// A step posted with a list position. Kind 4: the playlist movie screen's group row (another
// group is selected) or the right PIN for the selected group (its videos load).
public final class IndexedTask implements Runnable {

    public final int position;
    public final int kind;
    public final Object target;

    public IndexedTask(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        PlaylistMovieActivity activity = (PlaylistMovieActivity) target;
        if (activity.selectedPosition != position) {
            activity.selectItem(position);
        } else {
            activity.loadStreams();
        }
    }
}
