// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package config;

public class StartupArgs {
}
