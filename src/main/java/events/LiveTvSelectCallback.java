package events;

public class LiveTvSelectCallback {
}
