package app.callbacks;

public class IndexedCallback {
}
