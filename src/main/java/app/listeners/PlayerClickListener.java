package app.listeners;

public class PlayerClickListener {
}
