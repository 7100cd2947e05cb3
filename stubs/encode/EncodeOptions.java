// Stand-in for an image-loader (Glide) internal merged into the first commit.
package encode;

/** Options of one encode. */
public class EncodeOptions {
}
