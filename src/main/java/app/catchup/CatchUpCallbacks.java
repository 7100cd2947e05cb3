package app.catchup;

public class CatchUpCallbacks {
}
