// Stand-in for the media player library's default bandwidth meter: compile-level, keeps no estimate.
package server;

public class ServerConfig {
}
