package app.licensing;

// The screen that waits for the licence check (ApiTask type 0) and is routed on by its result.
public interface LicenseListener {
}
