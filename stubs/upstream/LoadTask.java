// Stand-in for the media player library's loadable (a unit of work run by its loader): compile-level, no caller uses its members.
package upstream;

public interface LoadTask {
}
