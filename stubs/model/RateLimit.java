// Stand-in for a Firebase internal: does nothing; compile-level only.
package model;

// A rate limit.
public class RateLimit {
}
