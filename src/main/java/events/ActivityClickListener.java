package events;

public class ActivityClickListener {
}
