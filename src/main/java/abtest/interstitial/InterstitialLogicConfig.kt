/*
 * Process-wide holder for one experiment. store is lateinit, so reading it before the application
 * assigns it throws UninitializedPropertyAccessException. variant is volatile, so a write from one
 * thread is seen by the others.
 */
package abtest.interstitial

import app.abtest.SharedPrefsStore

/**
 * The remote-config A/B test of the interstitial logic. Its name is the remote-config key and,
 * split into lower-case words, the name of its preferences file.
 */
object InterstitialLogicConfig {

    val configName: String = "InterstitialLogic"

    /** Assigned by the application before any read. */
    lateinit var store: SharedPrefsStore

    /** The variant in force; null while none has been assigned. */
    @Volatile
    var variant: String? = null
}
