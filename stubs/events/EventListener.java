// Stand-in for the media renderer's event listener interface.
package events;

/** Listens to renderer events. */
public interface EventListener {
}
