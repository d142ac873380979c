/*
 * Constants in declaration order. ordinal() and values() follow this order, so CALCU is 0 and
 * MIRROR is 4. Inserting an entry shifts the ordinals of every later one.
 */
package apps;

/**
 * The apps of the cross-promotion catalogue.
 */
public enum PromotedApp {
    CALCU,
    FRACTION,
    CALC_PLUS,
    CURRENCY_CONVERTER,
    MIRROR,
    PERIOD_CALENDAR,
    FLASHLIGHT,
    TIMER,
    EGG_TIMER,
    STEAK_TIMER,
    MAGNIFIER,
    SOUND_RECORDER,
    PDF_SCANNER,
    INTERVAL_TIMER,
    DIARY,
    AUDIO_EDITOR,
    BARCODE,
    BLOCK_PUZZLE,
    SUDOKU,
    AFFIRMATIONS,
    WOOD_BLOCK_PUZZLE,
    GRATITUDE_JOURNAL,
    AI_CALC,
    WATER_SORT_PUZZLE
}
