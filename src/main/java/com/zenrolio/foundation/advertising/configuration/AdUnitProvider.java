/*
 * Tags a configuration class with its provider name and required display time in seconds; runtime
 * retention lets AdUnitConfiguration read it reflectively.
 */
package com.zenrolio.foundation.advertising.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AdUnitProvider {
    String name();

    int requiredDisplayTime() default 0;
}
