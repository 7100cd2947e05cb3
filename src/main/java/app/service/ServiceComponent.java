/*
 * Base for service components built on core.ServiceBase. It hands subclasses the event controller,
 * service callbacks and service helper held by the shared AppContext, passing each one through an
 * AppContext check before returning it. Its initialize step initializes the context's config
 * manager.
 */
package app.service;

public abstract class ServiceComponent extends core.ServiceBase {
  @Override
  public final void initialize() {
    ConfigManager configManager = ((AppContext) this.context).configManager;
    AppContext.checkPresent(configManager);
    configManager.initialize();
  }

  public final EventController getEventHandler() {
    EventController eventController = ((AppContext) this.context).eventController;
    AppContext.requireNonNull(eventController);
    return eventController;
  }

  public final ServiceCallbacks getConfigHelper() {
    ServiceCallbacks serviceCallbacks = ((AppContext) this.context).serviceCallbacks;
    AppContext.requireNonNull(serviceCallbacks);
    return serviceCallbacks;
  }

  public final ServiceHelper getServiceHelper() {
    ServiceHelper serviceHelper = ((AppContext) this.context).serviceHelper;
    AppContext.requireNonNull(serviceHelper);
    return serviceHelper;
  }

  public ServiceComponent(AppContext appContext) {
    super(appContext);
  }
}
