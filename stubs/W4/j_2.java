// Stand-in for an internal of firebase-inappmessaging (not served): the fetch-eligible-campaigns response under its minified name.
package W4;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final List<V4.c_2> messages = new ArrayList<>();

    /** getMessagesList() */
    public List<V4.c_2> t() {
        return messages;
    }
}
