// Stand-in for Guava's ToStringHelper.ValueHolder under an invented package.
package trigger;

public final class ValueEntry {
    public Object value;
    public ValueEntry next;
}
