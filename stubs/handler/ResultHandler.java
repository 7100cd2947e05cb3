// Stand-in for the Play services task-continuation handler type: a marker, nothing calls into it.
package handler;

public interface ResultHandler {
}
