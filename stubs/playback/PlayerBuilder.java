// Stand-in for the media player library's ExoPlayer.Builder: holds the component suppliers until built.
package playback;


import android.content.Context;

public class PlayerBuilder {
    public final Context context;
    public Object renderersFactorySupplier;
    public Object trackSelectorSupplier;
    public Object mediaSourceFactorySupplier;
    public Object loadControlSupplier;
    public boolean built;

    /**
     * The library's builder fills in default component suppliers here; this stub leaves all four
     * null.
     */
    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public PlayerBuilder(Context context, Object mediaSourceFactorySupplier, Object loadControlSupplier) {
        this.context = context;
        this.mediaSourceFactorySupplier = mediaSourceFactorySupplier;
        this.loadControlSupplier = loadControlSupplier;
    }
}
