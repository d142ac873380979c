/*
 * Wraps another key-value store and puts a fixed prefix in front of every key before delegating,
 * so several users can share one store without their keys colliding. Every read, write and
 * containsKey call goes through prefixKey, so values written here are found again only through a
 * wrapper with the same prefix.
 */
package com.zenrolio.foundation.appstate;

public class PrefixedKeyValueStore implements IKeyValueStore {

	private final IKeyValueStore store;
	private final String keyPrefix;

	/**
	 * The inner store holds the values; this wrapper keeps no state beyond the two fields.
	 */
	public PrefixedKeyValueStore(IKeyValueStore store, String keyPrefix) {
		this.store = store;
		this.keyPrefix = keyPrefix;
	}

	@Override
	public boolean containsKey(String key) {
		return store.containsKey(prefixKey(key));
	}

	@Override
	public String getRawString(String key) {
		return store.getRawString(prefixKey(key));
	}

	@Override
	public String getString2(String key, String defaultValue) {
		return store.getString2(prefixKey(key), defaultValue);
	}

	@Override
	public void putString2(String key, String value) {
		store.putString2(prefixKey(key), value);
	}

	@Override
	public boolean getBoolean2(String key, boolean defaultValue) {
		return store.getBoolean2(prefixKey(key), defaultValue);
	}

	@Override
	public void putBoolean2(String key, boolean value) {
		store.putBoolean2(prefixKey(key), value);
	}

	@Override
	public long getLong2(String key, long defaultValue) {
		return store.getLong2(prefixKey(key), defaultValue);
	}

	@Override
	public void putLong2(String key, long value) {
		store.putLong2(prefixKey(key), value);
	}

	@Override
	public int getInt2(String key, int defaultValue) {
		return store.getInt2(prefixKey(key), defaultValue);
	}

	@Override
	public void putInt2(String key, int value) {
		store.putInt2(prefixKey(key), value);
	}

	/**
	 * Plain concatenation with no separator: prefix "ratings." and key "count" give
	 * "ratings.count", while prefix "ratings" gives "ratingscount".
	 */
	private String prefixKey(String key) {
		return keyPrefix + key;
	}
}
