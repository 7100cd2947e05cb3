// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class MeasurementPrefs {
    public java.util.concurrent.atomic.AtomicBoolean backgroundFlag;
}
