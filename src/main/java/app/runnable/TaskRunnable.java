package app.runnable;

public class TaskRunnable {
}
