/*
 * Pairs the label that is shown (text) with the key that identifies the choice (id); both are
 * mutable.
 */
package model;

// A labelled choice in a horizontal list: a season (name, season id) or an EPG day ("MMM dd", "yyyy-MM-dd").
public class SectionItem {

    public String text;
    public String id;

    public SectionItem(String text, String id) {
        this.text = text;
        this.id = id;
    }
}
