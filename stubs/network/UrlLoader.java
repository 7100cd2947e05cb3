// Stand-in for the image loader library's URL model loader: compile-level, loads nothing itself.
package network;

import app.media.TypedHolder;
import modelloading.DataLoader;

public class UrlLoader extends DataLoader {

    public UrlLoader(TypedHolder factory) {
    }
}
