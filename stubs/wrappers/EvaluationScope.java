// Stand-in for the measurement script engine's scope: a name-to-value map with a parent.
package wrappers;

import com.google.android.gms.internal.measurement.o_2;
import java.util.HashMap;

public class EvaluationScope {
    public final EvaluationScope parent;
    public final HashMap<String, o_2> values = new HashMap<>();

    public EvaluationScope(EvaluationScope parent) {
        this.parent = parent;
    }

    public EvaluationScope createChild() {
        return new EvaluationScope(this);
    }

    public void assign(String name, o_2 value) {
        values.put(name, value);
    }
}
