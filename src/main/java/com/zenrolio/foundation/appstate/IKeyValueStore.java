/*
 * Key-value storage where each typed getter returns the supplied default when a key has no value.
 */
package com.zenrolio.foundation.appstate;

public interface IKeyValueStore {

	boolean containsKey(String key);

	int getInt2(String key, int defaultValue);

	long getLong2(String key, long defaultValue);

	String getString2(String key, String defaultValue);

	boolean getBoolean2(String key, boolean defaultValue);

	/**
	 * Takes no default, unlike the typed getters.
	 */
	String getRawString(String key);

	void putInt2(String key, int value);

	void putLong2(String key, long value);

	void putString2(String key, String value);

	void putBoolean2(String key, boolean value);
	
}
