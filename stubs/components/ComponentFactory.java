// Stand-in for firebase-components' ComponentFactory under an invented package (its create takes the merged ComponentContainer).
package components;

import tasks.ComponentContainer;

public interface ComponentFactory {
    Object getComponents(ComponentContainer container);
}
