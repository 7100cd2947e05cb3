package app.task;

public class ActivityRunnable {
}
