/*
 * Read and write access to one stored language string.
 */
package app.prefs;

public interface LanguageSettings {
     String getLanguage();

     void setLanguage(String language);
}
