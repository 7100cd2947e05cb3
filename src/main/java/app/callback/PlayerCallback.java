package app.callback;

public class PlayerCallback {
}
