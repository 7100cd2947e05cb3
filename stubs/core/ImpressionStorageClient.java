// Stand-in for a Firebase internal: does nothing; compile-level only.
package core;

public class ImpressionStorageClient {
}
