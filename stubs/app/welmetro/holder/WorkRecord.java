// Stand-in (library role): compile-level only.
package app.welmetro.holder;

public class WorkRecord {
}
