// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ConsentType {
    public static Object ANALYTICS_STORAGE;
}
