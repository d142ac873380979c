/*
 * Builds ad units by handing the work to another factory fetched at runtime, and turns any failure
 * during lookup or creation into a logged message and a null result.
 */
package com.zenrolio.foundation.advertising.provider;

import W1.m_2;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import l3.a_2;

public class AdUnitFactory implements IAdUnitFactory {
   private a_2 m_serviceResolver;
   private m_2 m_usageLogger;
   
   public AdUnitFactory(m_2 usageLogger, a_2 serviceResolver) {
      m_usageLogger = usageLogger;
      m_serviceResolver = serviceResolver;
   }

   @Override
   public IAdUnit create(AdUnitConfiguration configuration) {
      try {
         // Class.cast throws ClassCastException when the resolved object is not of the
         // configuration's factory class, so a mismatch ends in the RuntimeException handler
         // below.
         IAdUnitFactory adUnitFactory = (IAdUnitFactory) configuration.getFactoryClass().cast(this.m_serviceResolver.a());
         return adUnitFactory.create(configuration);
      }
      catch (RuntimeException exception) {
         m_usageLogger.c("ErrorInitializing" + configuration.getSettingsName(), exception);
         return null;
      }
      catch (Error error) {
         m_usageLogger.c("ErrorInitializing" + configuration.getSettingsName(), error);
         return null;
      }
   }
}
