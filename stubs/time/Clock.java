// Stand-in for a Firebase internal: does nothing; compile-level only.
package time;

// The current time.
public class Clock {
}
