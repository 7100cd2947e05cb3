package app.listeners;

public class PlayerActionListener {
}
