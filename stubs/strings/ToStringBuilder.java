// Stand-in for Guava's MoreObjects.ToStringHelper under an invented package: a linked list of values.
package strings;

import trigger.ValueEntry;

public final class ToStringBuilder {
    public final String className;
    public final ValueEntry head = new ValueEntry();
    public ValueEntry tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueEntry entry = head.next; entry != null; entry = entry.next) {
            // Each value prints bare, unlike Guava, which prints name=value for named entries and
            // shows array contents.
            sb.append(separator).append(entry.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
