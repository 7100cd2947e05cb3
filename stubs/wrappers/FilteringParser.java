// Stand-in for the media manifest parser that keeps only the listed streams: compile-level only.
package wrappers;

import java.util.List;
import upstream.ResponseParser;

public class FilteringParser extends ResponseParser {
    public final ResponseParser parser;
    public final int kind;
    public final List streamKeys;

    public FilteringParser(ResponseParser parser, int kind, List streamKeys) {
        this.parser = parser;
        this.kind = kind;
        this.streamKeys = streamKeys;
    }
}
