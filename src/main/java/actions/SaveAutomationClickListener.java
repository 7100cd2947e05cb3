package actions;

public class SaveAutomationClickListener {
}
