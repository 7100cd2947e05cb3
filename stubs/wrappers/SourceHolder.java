// Stand-in for a Play-services tasks internal: holds a completion source.
package wrappers;

import tasks.CompletionSource;

public class SourceHolder {
    public CompletionSource source;
}
