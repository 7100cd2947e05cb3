// Stand-in for WorkManager's generational work id: a work spec id with its generation, compared by value.
package model;

import java.util.Objects;

public class GenerationalId {

    public final String workSpecId;
    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GenerationalId && ((GenerationalId) o).generation == generation
                && Objects.equals(((GenerationalId) o).workSpecId, workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
