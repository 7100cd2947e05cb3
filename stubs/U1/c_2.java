// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package U1;

import android.os.Bundle;

// Provides the state to save.
public interface c_2 {
    Bundle a();
}
