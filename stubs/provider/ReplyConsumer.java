// Stand-in (library role): compile-level only.
package provider;

public interface ReplyConsumer {
}
