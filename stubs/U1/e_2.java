// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package U1;

import androidx.lifecycle.t_2;

// An owner of saved state with its lifecycle.
public interface e_2 {
    t_2 O();
}
