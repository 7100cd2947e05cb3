/*
 * Holds one public static array of four int ids, shared through the class rather than an instance.
 */
package resources;

public abstract class ResourceIds {


    public static final int[] attrIds = new int[]{2130968647, 2130969030, 2130969146, 2130969967};

}
