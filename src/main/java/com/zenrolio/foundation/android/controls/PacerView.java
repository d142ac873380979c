/*
 * A view that reschedules itself every 100 ms and draws a vertical bar whose colour shows how late
 * each tick ran against its planned time. tick() reads the clock, stores the lateness in
 * elapsedTime, advances the plan, invalidates and posts tickRunnable again. onDraw sorts that
 * lateness into four colour buckets, counts them, and places the bar by tickCount so it sweeps
 * across the width. Every 500 ticks the counts are printed and reset. The constructors run
 * initialize(), which must create tickRunnable before the first tick() call starts the loop.
 */
package com.zenrolio.foundation.android.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenrolio.foundation.datetime.ElapsedTime;

import system.Action2;

public class PacerView extends View {
   public long elapsedTime;
   public long nextFrameTime;
   public Runnable tickRunnable;
   public Paint paint;
   public int tickCount;
   public int whiteCount;
   public int yellowCount;
   public int orangeCount;
   public int redCount;

   public PacerView(Context context) {
      super(context);
      initialize();
   }

   public PacerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initialize();
   }

   public PacerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initialize();

   }

   public PacerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      initialize();
   }

   public final void tick() {
      final long frameTime = ElapsedTime.elapsedMillis();
      // The first tick anchors the plan to the current time, so its lateness is 0.
      if (nextFrameTime == 0) {
         nextFrameTime = frameTime;
      }
      // Lateness of this tick against its planned time. For example, planned at 1000 and run at
      // 1007 gives 7, which onDraw shows as yellow.
      elapsedTime = frameTime - nextFrameTime;

      // tickCount runs 0..500. When the increment reaches 501 it wraps to 0 and the bucket counts
      // are logged and cleared.
      if (++tickCount > 500) {
         tickCount = 0;
         System.out.println("PacerView: white: " + whiteCount + ", yellow: " + yellowCount
               + ", orange: " + orangeCount + ", red: " + redCount);
         whiteCount = yellowCount = orangeCount = redCount = 0;
      }

      final int maxFrameTime = 100;
      // The plan moves 100 ms on from the previous planned time, not from now, so a late tick does
      // not push later ticks back.
      nextFrameTime += maxFrameTime;
      // Clamped at 0 so an overdue tick is posted at once rather than with a negative delay.
      final long millisecondsUntilNextTick = Math.max(nextFrameTime - ElapsedTime.elapsedMillis(), 0);
      invalidate();
      postDelayed(tickRunnable, millisecondsUntilNextTick);
   }

   public final void initialize() {
      setBackgroundColor(Color.BLACK);
      paint = new Paint();
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);

      tickRunnable = new Action2() {
         @Override
         public void Invoke() {
            tick();
         }
      };
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      final long millisecond = 1;
      final long timeoutWhite = 5 * millisecond;
      final long timeoutYellow = 10 * millisecond;
      final long timeoutOrange = 20 * millisecond;

      // Buckets are under 5 ms white, 5–9 yellow, 10–19 orange and 20 or more red. Counts rise
      // once per onDraw call, so they follow draws rather than ticks.
      if (elapsedTime < timeoutWhite) {
         ++whiteCount;
      }
      else if (elapsedTime < timeoutYellow) {
         ++yellowCount;
      }
      else if (elapsedTime < timeoutOrange) {
         orangeCount++;
      }
      else {
         redCount++;
      }

      paint.setColor(elapsedTime < timeoutWhite ? Color.WHITE : elapsedTime < timeoutYellow ? Color.YELLOW : elapsedTime < timeoutOrange ? 0xFFFFA500 : Color.RED);

      final float lineWidth = (float)getMeasuredWidth() / 50f;
      // The bar's left edge is tickCount/500 of the width. At 250 it sits midway, and at 500 it
      // starts at the right edge.
      final float lineX = (float)tickCount / 500f * getMeasuredWidth();
      canvas.drawRect(lineX, 0, lineX + lineWidth, getMeasuredHeight(), paint);
   }

}
