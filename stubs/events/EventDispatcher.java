// Stand-in for media3's AudioRendererEventListener.EventDispatcher under an invented package: the handler events go to.
package events;

public final class EventDispatcher {
    public final Object handler;
    public final Object listener;

    public EventDispatcher(Object handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
