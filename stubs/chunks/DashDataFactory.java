// Stand-in for the media player library's DefaultDashChunkSource.Factory.
package chunks;

public class DashDataFactory {
    public final Object dataSourceFactory;

    public DashDataFactory(Object dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
