// Stand-in for the media player library's bandwidth meter builder: builds a ServerConfig.
package loader;

import android.content.Context;

import server.ServerConfig;

public class ServerConfigLoader {

    public ServerConfigLoader(Context context) {
    }

    public ServerConfig build() {
        return new ServerConfig();
    }
}
