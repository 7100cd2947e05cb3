package click;

public class GeneralClickListener {
}
