/*
 * Multiple-instance factory for Executable types that remembers every object it creates, so that
 * reset can execute each one and then empty the list. The constructor rejects concrete types that
 * are not Executable, which makes the cast in createInstance hold.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import java.util.LinkedList;
import java.util.List;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.basics.Executable;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public class TrackingObjectFactory<TService, TConcrete extends TService> extends MultitonObjectFactory<TService, TConcrete> {
	public final List<Executable> trackedObjects = new LinkedList<Executable>();
	public final Object lock = new Object();

	public TrackingObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, Factory<TConcrete> factory) {
		super(serviceType, concreteType, factory);
		if(Executable.class.isAssignableFrom(this.concreteType) == false) {
			String errorMsg = StringHelper.concat("Invalid type for Tracking. Type '", this.concreteType.getName(), "' must be IDisposable.");
			throw new RegistrationException(errorMsg);
		}
	}

	@Override
	public void reset() {
		synchronized (lock) {
			// Tracked objects are executed in creation order before the list is cleared.
			for (Executable disposable : trackedObjects) {
				disposable.execute();
			}
			trackedObjects.clear();
		}
	}

	@Override
	public Object createInstance(ServiceProvider instantiator) {
		log.debug("Creating instance of %s", serviceType.getName());
		// The factory runs outside the lock, so slow construction does not block reset or other
		// creators; only the list append is synchronized.
		TConcrete instance = factory.create(instantiator);
		synchronized (lock) {
			Executable disposable = (Executable) instance;
			trackedObjects.add(disposable);
		}
		return instance;
	}
}
