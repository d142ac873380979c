/*
 * Carries number-formatting symbols. Only the trailingMinus flag is stored: the four-argument
 * constructor sets it, and it stays false otherwise.
 */
package com.zenrolio.foundation.android.utils.localization;

public class NumberSymbols {
  public boolean trailingMinus;

  public NumberSymbols(char decimalSeparator, char groupingSeparator, char minusSign) {}

  public NumberSymbols(char decimalSeparator, char groupingSeparator, char minusSign, boolean trailingMinus) {
    this(decimalSeparator, groupingSeparator, minusSign);
    this.trailingMinus = trailingMinus;
  }
}
