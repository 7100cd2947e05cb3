// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class AppLogger {
    public logging.LogChannel debug;
    public logging.LogChannel error;
    public logging.LogChannel info;
    public logging.LogChannel verbose;
}
