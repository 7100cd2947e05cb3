// Stand-in for the media player library's TrackSelectionParameters.
package selection;

/**
 * Holds two of the library's many parameters; buildUpon copies only these.
 */
public class TrackSelectionParameters {
    public final int ignoredTextSelectionFlags;
    public final String preferredTextLanguage;

    public TrackSelectionParameters(ParametersBuilder builder) {
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
        this.preferredTextLanguage = builder.preferredTextLanguage;
    }

    public ParametersBuilder buildUpon() {
        ParametersBuilder builder = new ParametersBuilder();
        builder.ignoredTextSelectionFlags = ignoredTextSelectionFlags;
        builder.preferredTextLanguage = preferredTextLanguage;
        return builder;
    }
}
