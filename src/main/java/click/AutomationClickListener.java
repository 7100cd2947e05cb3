package click;

public class AutomationClickListener {
}
