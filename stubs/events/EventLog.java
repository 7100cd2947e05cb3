// Stand-in for the media player's event logger: logs nothing.
package events;

public class EventLog {
}
