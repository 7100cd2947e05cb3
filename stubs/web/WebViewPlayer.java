// Stand-in for the YouTube player library's WebView-backed player: compile-level, it keeps its listeners only.
package web;

import java.util.ArrayList;
import java.util.List;

import player.VideoPlayer;

public class WebViewPlayer extends VideoPlayer {
    public final List listeners = new ArrayList();
}
