package events;

public class LiveTvDelayedTask {
}
