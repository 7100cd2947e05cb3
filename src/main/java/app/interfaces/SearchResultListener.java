/*
 * Called by CategoryLoadTask; when success is false the list may still hold entries gathered
 * before the error.
 */
package app.interfaces;

import java.util.ArrayList;

// A category load: it starts, then ends with the categories and whether it succeeded.
public interface SearchResultListener {
    void onLoadingChanged();

    void onCategoriesLoaded(ArrayList list, boolean success);
}
