/*
 * A plain holder that pairs a display label with an int id; both fields are public and can be
 * changed.
 */
package app.model;

// One radio button of a choice dialog: its label and the value it selects.
public class RadioOption {

    public String name;
    public int id;

    public RadioOption(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
