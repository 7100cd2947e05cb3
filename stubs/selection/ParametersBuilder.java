// Stand-in for the media player library's track selection parameters builder.
package selection;

public class ParametersBuilder {
    public int ignoredTextSelectionFlags;
    public String preferredTextLanguage;

    public ParametersBuilder setPreferredTextLanguage(String language) {
        this.preferredTextLanguage = language;
        return this;
    }
}
