// Stand-in for Gson internals under R8 names: compile-level only.
package O5;

import java.util.List;

public class d_2 {
    // The troubleshooting link of an error id.
    public static String e(String id) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + id;
    }

    // Checks the reflection filters; every type is allowed.
    public static void g(List filters) {
    }
}
