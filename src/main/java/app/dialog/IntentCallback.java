package app.dialog;

public class IntentCallback {
}
