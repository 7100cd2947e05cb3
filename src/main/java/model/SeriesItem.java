/*
 * Holds only the series name, set by the constructor.
 */
package model;

// The descriptive info of a series shown on its details screen.
public class SeriesItem {

    public String name;

    public SeriesItem(String name) {
        this.name = name;
    }
}
