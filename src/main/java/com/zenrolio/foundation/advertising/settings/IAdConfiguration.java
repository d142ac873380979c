/*
 * Provides ad settings: a mediator configuration picked by ad height and size class, an integer ad
 * height, and a logger flag.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;

import j3.a_2;

public interface IAdConfiguration {
   AdMediatorConfiguration getAdConfiguration(a_2 adHeight, AdSizeClass sizeClass);
   
   int getAdHeight();

   boolean isAdLoggerEnabled();
}
