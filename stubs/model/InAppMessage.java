// Stand-in for a Firebase internal: does nothing; compile-level only.
package model;

// An in-app message.
public class InAppMessage {
}
