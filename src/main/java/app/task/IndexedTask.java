package app.task;

public class IndexedTask {
}
