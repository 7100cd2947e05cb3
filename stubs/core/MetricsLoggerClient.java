// Stand-in for the in-app-messaging metrics logger: logs nothing.
package core;

public class MetricsLoggerClient {
}
