// Stand-in for the in-app-messaging rate limiter: limits nothing.
package core;

public class RateLimiterClient {
}
