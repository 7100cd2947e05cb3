package app.catchup;

public class CatchUpLiveCallbacks {
}
