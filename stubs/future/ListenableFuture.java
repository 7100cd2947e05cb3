// Stand-in for the listenable-future type the merged ads code returns; Guava's interface does the work.
package future;

/** A future that runs listeners when it is done. */
public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
