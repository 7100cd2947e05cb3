package app.events;

public class ViewActionListener {
}
