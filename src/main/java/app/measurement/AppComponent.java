/*
 * Gives subclasses typed access to the parts held by their MeasurementService owner, casting the
 * inherited service field on every call. Four getters read a field straight from the owner and
 * pass it to MeasurementService.ensureInitialized before returning it. getConfigProvider and
 * getClientManager hand off to owner methods with no such step. All getters are final, so every
 * subclass shares the same lookup.
 */
package app.measurement;

import base.ServiceComponent;

public abstract class AppComponent extends ServiceComponent
{
    public AppComponent(final MeasurementService service) {
        super(service);
    }

    public final EventManager getEventManager() {
        final EventManager eventManager = ((MeasurementService)this.service).eventManager;
        MeasurementService.ensureInitialized(eventManager);
        return eventManager;
    }

    @Override
    public final void checkOnWorkerThread() {
        // The scheduler goes through ensureReady rather than ensureInitialized, and only after
        // that is the thread check delegated to it.
        final Scheduler scheduler = ((MeasurementService)this.service).scheduler;
        MeasurementService.ensureReady(scheduler);
        scheduler.checkOnWorkerThread();
    }

    public final ConfigProvider getConfigProvider() {
        return ((MeasurementService)this.service).getConfigProvider();
    }

    public final SessionStore getSessionStore() {
        final MeasurementService owner = (MeasurementService)this.service;
        MeasurementService.ensureInitialized(owner.sessionStore);
        return owner.sessionStore;
    }

    public final MeasurementController getMetadata() {
        final MeasurementController controller = ((MeasurementService)this.service).measurementController;
        MeasurementService.ensureInitialized(controller);
        return controller;
    }

    public final EventDispatcher getCollector() {
        final EventDispatcher dispatcher = ((MeasurementService)this.service).eventDispatcher;
        MeasurementService.ensureInitialized(dispatcher);
        return dispatcher;
    }

    public final ServiceHost getClientManager() {
        return ((MeasurementService)this.service).getServiceHost();
    }
}
