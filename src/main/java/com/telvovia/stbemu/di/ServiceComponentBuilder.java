package com.telvovia.stbemu.di;

/** Builds the ServiceComponent; its modules are taken for the services that will inject through it. */
public final class ServiceComponentBuilder implements ServiceComponent {
    public static ServiceComponentBuilder builder() {
        return new ServiceComponentBuilder();
    }

    public ServiceComponentBuilder contextModule(ContextModule module) {
        return this;
    }

    public ServiceComponentBuilder serviceModule(ServiceModule module) {
        return this;
    }

    public ServiceComponentBuilder sharedModule(SharedModule module) {
        return this;
    }

    public ServiceComponentBuilder preferencesModule(PreferencesModule module) {
        return this;
    }

    public ServiceComponent build() {
        return this;
    }
}
