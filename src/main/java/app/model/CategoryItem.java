/*
 * Holds a category's id and display name; LoaderSupport.distinctGroups uses the group name for
 * both.
 */
package app.model;

// A category of live, movie or series streams (id "01".."03" are the local favourite/recent lists).
public class CategoryItem {

    public String id;
    public String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
