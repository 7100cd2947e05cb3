// Stand-in for ContextCompat under a renamed name: a thin subclass, so getColor is the real one.
package compat;

import androidx.core.content.ContextCompat;

public class ColorCompat extends ContextCompat {

    protected ColorCompat() {
    }
}
