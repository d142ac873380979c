/*
 * Maps a duration in milliseconds to a fixed text bucket for analytics.
 */
package com.zenrolio.foundation.analytics;

public class DurationBuckets {
  public static String getBucketLabel(long ms) {
    // Each upper bound is exclusive: 499 gives "<500ms", 1000 gives "1-2s" and 50000 gives ">50s".
    // Negative values fall into "<500ms".
    if (ms < 500) {
      return "<500ms";
    } else if (ms < 1000) {
      return "500-1000ms";
    } else if (ms < 2000) {
      return "1-2s";
    } else if (ms < 3000) {
      return "2-3s";
    } else if (ms < 4000) {
      return "3-4s";
    } else if (ms < 5000) {
      return "4-5s";
    } else if (ms < 6000) {
      return "5-6s";
    } else if (ms < 8000) {
      return "6-8s";
    } else if (ms < 10000) {
      return "8-10s";
    } else if (ms < 20000) {
      return "10-20s";
    } else if (ms < 30000) {
      return "20-30s";
    } else if (ms < 50000) {
      return "30-50s";
    } else {
      return ">50s";
    }
  }
}
