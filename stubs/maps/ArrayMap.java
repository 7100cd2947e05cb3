// Stand-in for a renamed library internal: the collection library's ArrayMap, handing on to AndroidX's.
package maps;

public class ArrayMap extends androidx.collection.ArrayMap {
}
