// Stand-in for the media player library's DefaultTrackSelector: keeps its parameters.
package selection;

import android.content.Context;

public class TrackSelector {
    private TrackSelectionParameters parameters = new TrackSelectionParameters(new ParametersBuilder());

    /**
     * Ignores context; DefaultTrackSelector derives default parameters from it.
     */
    public TrackSelector(Context context) {
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    public void setParameters(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    public TrackSelectionParameters getParameters() {
        return parameters;
    }
}
