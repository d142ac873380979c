/*
 * Reads the stored state of the rating prompt from the preferences file named after the package
 * plus "_preferences", the same file UserExperienceSettingsImpl opens. The file is opened in the
 * constructor through BaseApplication's instance, so an object may only be created after that
 * instance exists. In this class, writes go only through onRatingResult.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.BaseApplication;

/**
 * Rating prompt state kept in the application's default shared preferences, under the keys the
 * rating manager writes.
 */
public final class RatingSettingsImpl implements RatingSettings {

    private final SharedPreferences preferences;

    public RatingSettingsImpl() {
        Context context = BaseApplication.getInstance();
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The user's choice on the rating prompt; 0 while none was made.
     */
    @Override
    public int getState() {
        return preferences.getInt("RATING_USER_CHOICE", 0);
    }

    @Override
    public int getShowCount() {
        // 0 when no count has been stored.
        return preferences.getInt("RATING_SHOW_COUNT", 0);
    }

    /**
     * True once the user has given a rating.
     */
    @Override
    public boolean isRated() {
        // A stored rating of 0 reads as not rated.
        return preferences.getInt("RATING_VALUE", 0) != 0;
    }

    /**
     * The launch number at which the prompt was last shown; the next prompt is counted from it.
     */
    @Override
    public int getBaseCount() {
        return preferences.getInt("RATING_SHOWN_LAUNCH_NUMBER", 0);
    }

    /**
     * Records the user's choice on a rating prompt (1 rated in the store, 2 went to feedback), so
     * getState stops offering the prompt.
     */
    public void onRatingResult(int choice) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // getState call right after already sees the choice.
        preferences.edit().putInt("RATING_USER_CHOICE", choice).apply();
    }
}
