/*
 * Provider that, on every get, reads the application and ConsentKeys values from its two
 * providers, requires the shared worker state to be non-null, and returns a new ServiceHandle(29).
 */
package app.core;

import android.app.Application;

import inject.InstanceFactory;
import providers.ValueProvider;

import runtime.ServiceHandle;

public final class ServiceFactory implements ValueProvider {
    public final ValueProvider applicationSource;
    public final ValueProvider factorySource;

    @Override
    public final Object get() {
        // These casts throw ClassCastException if either provider yields a value of another type.
        Application application = (Application) this.applicationSource.get();
        ConsentKeys consentKeys = (ConsentKeys) this.factorySource.get();
        CoreSupport.checkNotNull(Threads.sharedState);
        return new ServiceHandle(29);
    }

    public ServiceFactory(InstanceFactory factory, CachingProvider service) {
        this.applicationSource = factory;
        this.factorySource = service;
    }
}
