/*
 * Holds the application info, info provider and info consumer that make up the app state. The
 * object is meant to come from the container: the factory resolves all three dependencies by
 * interface type from the given Settings2 and passes them to the constructor, which only stores
 * them.
 */
package com.zenrolio.foundation.appstate;

import com.zenrolio.foundation.appinfo.IAppInfoConsumer;
import com.zenrolio.foundation.appinfo.IAppInfoProvider;
import com.zenrolio.foundation.appinfo.IApplicationInfo;
import com.zenrolio.foundation.ioc.container.Settings2;
import com.zenrolio.foundation.ioc.factory.Factory;

public class AppStateProvider implements IAppState
{
    private final IApplicationInfo applicationInfo;
    private final IAppInfoProvider appInfoProvider;
    private final IAppInfoConsumer appState;

    public AppStateProvider(IApplicationInfo applicationInfo, IAppInfoProvider appInfoProvider,
            IAppInfoConsumer appState)
    {
        this.applicationInfo = applicationInfo;
        this.appInfoProvider = appInfoProvider;
        this.appState = appState;
    }

    /**
     * The anonymous Factory is raw, so create returns Object and the cast to IAppState is left to
     * the caller.
     */
    public static Factory<IAppState> createFactory()
    {
        return new Factory()
        {
            @Override
            public Object create(Settings2 settings)
            {
                // Delegates to createInstance so construction keeps the typed IAppState return.
                return createInstance(settings);
            }

            public IAppState createInstance(Settings2 settings)
            {
                // All three dependencies must already be registered in the container before this
                // factory runs.
                IApplicationInfo applicationInfo = settings.resolve(IApplicationInfo.class);
                IAppInfoProvider appInfoProvider = settings.resolve(IAppInfoProvider.class);
                IAppInfoConsumer appState = settings.resolve(IAppInfoConsumer.class);

                return new AppStateProvider(applicationInfo, appInfoProvider, appState);
            }
        };
    }
}
