// Stand-in for an R8-merged factory of firebase-components (kind 1: a component factory traced under the component's name) under an invented package.
package monitor;

import components.ComponentDefinition;

public final class MonitoredFactory {
    public final int kind;
    public final ComponentDefinition component;
    public final String name;

    public MonitoredFactory(int kind, ComponentDefinition component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }
}
