// Stand-in for a Firebase internal: does nothing; compile-level only.
package core;

import model.RateLimit;

import time.Clock;

// What the callbacks of a displayed message need.
public class DisplayCallbacksFactory {
    public MetricsLoggerClient metricsLoggerClient;
    public DataCollectionHelper dataCollectionHelper;
    public ImpressionStorageClient impressionStorageClient;
    public Clock clock;
    public Schedulers schedulers;
    public RateLimiterClient rateLimiterClient;
    public RateLimit rateLimit;
}
