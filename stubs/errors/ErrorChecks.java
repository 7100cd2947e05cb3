// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package errors;

public final class ErrorChecks {
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
