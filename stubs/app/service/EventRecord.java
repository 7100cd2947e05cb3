// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package app.service;

/** A stored measurement record. */
public class EventRecord {
}
