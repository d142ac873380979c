/*
 * Keeps the rating prompt's persisted state in a key-value store: whether the screen has been
 * shown, a store-rating count that blocks the prompt once above zero, and the user's last reply.
 */
package com.zenrolio.foundation.android.userinteraction;

import com.zenrolio.foundation.android.platform.PreferenceStore;
import com.zenrolio.foundation.appstate.IKeyValueStore;

public class RatingPreferences {

	public static final int USER_REPLY_RATED = 1;
	public static final int USER_REPLY_FEEDBACK = 2;
	public static final int USER_REPLY_PRE_CANCEL = 3;
	public static final int USER_REPLY_NO_THANKS = 4;

	private final IKeyValueStore storage;

	public RatingPreferences() {
		this(new PreferenceStore());
	}

	public RatingPreferences(IKeyValueStore storage) {
		this.storage = storage;
	}

	public boolean isScreenDisplayed() {
		return storage.getBoolean2(getScreenDisplayedKey(), false);
	}

	/**
	 * Writes through a new preference store instead of the injected one, and each call overwrites
	 * the previous reply.
	 */
	public static void reportUserChoice(int choice) {
		new PreferenceStore().putInt2("RATING_USER_CHOICE", choice);
	}

	public void setScreenDisplayed() {
		storage.putBoolean2(getScreenDisplayedKey(), true);
	}

	public boolean hasStoreRatingCount() {
		int count = storage.getInt2(getStoreRatingKey(), 0);
		return count > 0;
	}	  

	public void incrementStoreRatingCount() {
		int count = storage.getInt2(getStoreRatingKey(), 0);
		storage.putInt2(getStoreRatingKey(), count + 1);
	}

	/**
	 * Every instance shares these fixed key names; a subclass can override them to keep separate
	 * state.
	 */
	public String getScreenDisplayedKey() {
		return "RATING_SCREEN_DISPLAYED";
	}

	public String getStoreRatingKey() {
		return "SET_STORE_RATING";
	}
}
