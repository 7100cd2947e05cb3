package app.helper;

public class FilterSelectRunnable {
}
