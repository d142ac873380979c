/*
 * Collects unrelated static helpers: compare-and-set loops on ListNode, StateHolder, QueueHolder,
 * slot and array fields, names for small integer codes, hashing, size and integer scaling
 * arithmetic, string building, and thin wrappers around BillingResult, display unit conversion,
 * BigDecimal normalisation and an ads_mobile_sdk future. Each CAS loop retries a failed
 * compareAndSet only while the field still holds the expected value. It stops as soon as another
 * value appears.
 */
package unnamed;

import ads_mobile_sdk.uj2;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.android.billingclient.api.BillingResult;
import com.google.protobuf.CodedOutputStream;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class TextFormat {
   /**
    * Returns true once this call has moved next from expected to updated. It returns false only
    * when another thread changed the field first.
    */
   public static boolean compareAndSetNext(ListNode node, ListNode expected, ListNode updated) {
      AtomicReferenceFieldUpdater updater = ListNode.NEXT;

      while(!updater.compareAndSet(node, expected, updated)) {
         if (updater.get(node) != expected) {
            return false;
         }
      }

      return true;
   }

   public static String networkTypeName(int type) {
      if (type != 1) {
         // Codes 1 to 6 map in order to NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED
         // and TEMPORARILY_UNMETERED, so 4 gives NOT_ROAMING. Any other code, including 0, yields
         // the string "null".
         return type != 2 ? (type != 3 ? (type != 4 ? (type != 5 ? (type != 6 ? "null" : "TEMPORARILY_UNMETERED") : "METERED") : "NOT_ROAMING") : "UNMETERED") : "CONNECTED";
      } else {
         return "NOT_REQUIRED";
      }
   }

   public static String fieldTypeName(int type) {
      if (type != 1) {
         // Codes 1 to 5 map to BOOL, INT, FLOAT, STRING and BYTES. Any other code gives the string
         // "null".
         return type != 2 ? (type != 3 ? (type != 4 ? (type != 5 ? "null" : "BYTES") : "STRING") : "FLOAT") : "INT";
      } else {
         return "BOOL";
      }
   }

   // 1 = unset, 2 = true, 3 = false
   public static int toTriState(Boolean value) {
      return value == null ? 1 : (value ? 2 : 3);
   }

   /**
    * type is a TypedValue unit. For example, 16 in the dip unit on a display density of 2.0 gives
    * 32 pixels. The metrics come from Resources.getSystem(), not from a Context.
    */
   public static float toPixels(int type, float value) {
      DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
      return TypedValue.applyDimension(type, value, metrics);
   }

   public static int sumSizes(int value, int size1, int size2, int size3) {
      // Adds the varint length of value to three precomputed sizes. Value 300 takes 2 bytes, so
      // with sizes 1, 4 and 5 the result is 12.
      return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3;
   }

   public static int scaledMax(int value, int multiplier, int divisor, int offset, int minimum) {
      // Integer division truncates before offset is added. Value 10, multiplier 3, divisor 4,
      // offset 1 and minimum 5 gives 30/4 = 7, plus 1 = 8, which beats 5. value times multiplier
      // wraps on int overflow.
      return Math.max(value * multiplier / divisor + offset, minimum);
   }

   public static int hashLong(int hash, int multiplier, long value) {
      // Folds value into a running hash: it adds the element's hash and then multiplies, the usual
      // pattern for chaining field hashes.
      return (Long.hashCode(value) + hash) * multiplier;
   }

   public static int hashString(int hash, int multiplier, String value) {
      // Throws NullPointerException when value is null.
      return (value.hashCode() + hash) * multiplier;
   }

   public static ads_mobile_sdk.iu1 putAndCreate(LinkedHashMap map, String key, EntryValue value, LinkedHashMap source) {
      map.put(key, value);
      // The returned object is built from source, not from map.
      return new ads_mobile_sdk.iu1(source);
   }

   public static uj2 errorFuture(Exception e) {
      ads_mobile_sdk.rr3 future = ads_mobile_sdk.hs3.a();
      future.a(e);
      return future.e();
   }

   public static BillingResult billingResult(int responseCode, String debugMessage) {
      BillingResult.Builder builder = BillingResult.newBuilder();
      builder.setResponseCode(responseCode);
      builder.setDebugMessage(debugMessage);
      return builder.build();
   }

   /**
    * Appends to the caller's builder, so sb keeps the added text. With sb holding "x=", value 5
    * and suffix "px", the result is "x=5px".
    */
   public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
      sb.append(value);
      sb.append(suffix);
      return sb.toString();
   }

   public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
      sb.append(value);
      sb.append(suffix);
      return sb.toString();
   }

   /**
    * Each element is cast to CharSequence, so any other type throws ClassCastException. An empty
    * list gives "", and "a", "b" gives "a,b" with no trailing comma.
    */
   public static String joinWithComma(ArrayList list) {
    StringBuilder sb = new StringBuilder();
    Iterator it = list.iterator();
    if (it.hasNext()) {
        while (true) {
            sb.append((CharSequence) it.next());
            if (!it.hasNext()) break;
            sb.append((CharSequence) ",");
        }
    }
    return sb.toString();
}

   public static BigDecimal stripZeros(BigDecimal v) {
    // Zero of any scale, such as 0.000, becomes 0 with scale 0. Other values lose trailing zeros,
    // so 1.2300 becomes 1.23 and 100 becomes 1E+2.
    return v.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : v.stripTrailingZeros();
}

   public static void casValue(StateHolder obj, Object expected, StateList updated) {
    AtomicReferenceFieldUpdater updater = StateHolder.STATE;
    // Reports nothing: the loop ends either after the swap or once the state no longer equals
    // expected.
    while (!updater.compareAndSet(obj, expected, updated) && updater.get(obj) == expected) {
        // spin
    }
}

   public static void checkNotNull(ListNode ref) {
      if (ref == null) {
         Preconditions2.reportNull();
      }
   }

   public static void compareAndSetNode(QueueHolder obj, QueueNode expected, QueueNode updated) {
      AtomicReferenceFieldUpdater updater = QueueHolder.NODE;

      // Same retry rule written as a do-while: try once, and repeat only while the node still
      // equals expected.
      do {
         if (updater.compareAndSet(obj, expected, updated)) {
            return;
         }
      } while(updater.get(obj) == expected);

   }

   public static int scaled(int value, int multiplier, int divisor, int offset) {
      // Same arithmetic as scaledMax without the lower bound, so 10, 3, 4 and 1 gives 8.
      return value * multiplier / divisor + offset;
   }

   public static void setIfNull(AtomicReferenceFieldUpdater updater, QueueNode targetOwner, QueueNode updated) {
      // Installs updated only while the field is still null. It returns quietly when another
      // thread set a non-null value first.
      while (!updater.compareAndSet(targetOwner, null, updated)) {
         if (updater.get(targetOwner) != null) return;
      }
   }

   /**
    * Moves the state from an InitialState to updated. false means another thread replaced the
    * state first.
    */
   public static boolean compareAndSetInitial(StateHolder obj, InitialState expected, Object updated) {
    AtomicReferenceFieldUpdater updater = StateHolder.STATE;
    while (!updater.compareAndSet(obj, expected, updated)) {
        if (updater.get(obj) != expected) return false;
    }
    return true;
}

/**
 * Same pattern, replacing a StateList with an Entry.
 */
public static boolean compareAndSetList(StateHolder obj, StateList expected, StateHolder.Entry updated) {
    AtomicReferenceFieldUpdater updater = StateHolder.STATE;
    while (!updater.compareAndSet(obj, expected, updated)) {
        if (updater.get(obj) != expected) return false;
    }
    return true;
}

/**
 * Counterpart of compareAndSetNext for the prev link.
 */
public static boolean compareAndSetPrev(ListNode obj, ListNode expected, ListNode updated) {
    AtomicReferenceFieldUpdater updater = ListNode.PREV;
    while (!updater.compareAndSet(obj, expected, updated)) {
        if (updater.get(obj) != expected) return false;
    }
    return true;
}

/**
 * Like compareAndSetNext, but the new next value may be any object rather than only a ListNode.
 */
public static boolean compareAndSetNextObject(ListNode obj, ListNode expected, Object updated) {
    AtomicReferenceFieldUpdater updater = ListNode.NEXT;
    while (!updater.compareAndSet(obj, expected, updated)) {
        if (updater.get(obj) != expected) return false;
    }
    return true;
}

public static boolean compareAndClearSlot(Object obj, Waiter expected) {
    AtomicReferenceFieldUpdater updater = SlotHolder.SLOT;
    // Clears the slot only while it still holds this waiter. false means the slot already holds
    // something else.
    while (!updater.compareAndSet(obj, expected, null)) {
        if (updater.get(obj) != expected) return false;
    }
    return true;
}

public static boolean compareAndClearArray(AtomicReferenceArray array, int index, Waiter expected) {
    // Per-index form of compareAndClearSlot. An out-of-range index throws
    // IndexOutOfBoundsException.
    while (!array.compareAndSet(index, expected, null)) {
        if (array.get(index) != expected) return false;
    }
    return true;
}

public static void throwClassCast(Object task) {
    // Always throws a ClassCastException with no message. task is not inspected.
    throw new ClassCastException();
}

public static void appendMixed(StringBuilder sb, int num1, String str1, int num2, String str2) {
    // Unlike appendIntAndString, this returns nothing and the caller reads sb. For example, 3,
    // "x", 4 and "y" appends "3x4y".
    sb.append(num1);
    sb.append(str1);
    sb.append(num2);
    sb.append(str2);
}
}
