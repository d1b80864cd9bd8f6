/*
 * Smooths a stream of BDLocation fixes. a(BDLocation) stores each fix as a b point in latestPoint,
 * keeps the first point since the last reset in e, and moves the smoothed copy j. j jumps to the
 * new fix after a large move and is averaged otherwise. correction turns a given point into a
 * weighted mix of its offset from latestPoint, the running sum of offsets and the change in
 * offset. b() clears that per-run state, and a() calls it when stopping a run.
 */
package com.baidu.location.indoor;

import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDLocation;

public class o {
   a a;
   BDLocation c;
   long b = 450L;
   private b latestPoint = null;
   b e = null;
   private b
      deltaBeforeLast = new b(),
      g = new b(),
      lastDelta = new b(),
      deltaSum = new b();
   /**
    * Smoothed copy of the fixes; b() does not clear it, so smoothing resumes from the old position
    * after a reset.
    */
   BDLocation j = null;
   long k = -1L;
   private boolean running = false;
   Handler m = new Handler();
   private Runnable latestFixRunnable;
   Runnable o;

   public o() {
      this.latestFixRunnable = new p(this);
      this.o = new q(this);
   }

   // Combines the latest displacement with the accumulated and the differential terms
   private b correction(b point) {
      // Returns null until a fix has been received through a(BDLocation), or when point is null.
      // Otherwise the result is 0.2 × delta plus 0.01 × the running sum deltaSum, minus 0.02 × the change
      // in delta. For example, a first delta of (1,1) gives (0.19,0.19).
      if(this.latestPoint != null && point != null) {
         // a(b) subtracts its argument, so delta is latestPoint minus point, component by
         // component.
         b delta = this.latestPoint.a(point);
         // The sum keeps growing across calls until b() replaces it with a zero point.
         this.deltaSum = this.deltaSum.b(delta);
         // The change from the previous delta, taken before lastDelta shifts below.
         b change = delta.a(this.lastDelta);
         this.deltaBeforeLast = new b(this.lastDelta);
         this.lastDelta = new b(delta);
         return delta.a(0.2D).b(this.deltaSum.a(0.01D)).b(change.a(-0.02D));
      } else {
         return null;
      }
   }

   /**
    * Does nothing unless running; otherwise it clears the flag, drops any pending posts of o from
    * m, and resets the state through b().
    */
   public void a() {
      if(this.running) {
         this.running = false;
         this.m.removeCallbacks(this.o);
         this.b();
      }
   }

   public void a(long interval) {
      this.b = interval;
   }

   public synchronized void a(BDLocation location) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      this.c = location;
      this.latestPoint = new b(latitude, longitude);
      if(this.e == null) {
         this.e = new b(latitude, longitude);
      }

      if(this.j == null) {
         this.j = new BDLocation(location);
      } else {
         double lastLatitude = this.j.getLatitude();
         double lastLongitude = this.j.getLongitude();
         double newLatitude = location.getLatitude();
         double newLongitude = location.getLongitude();
         float[] results = new float[2];
         // Location.distanceBetween writes the distance in meters to results[0]; results[1]
         // receives the initial bearing.
         Location.distanceBetween(lastLatitude, lastLongitude, newLatitude, newLongitude, results);
         // Jumps of more than 10 m replace the smoothed position, smaller moves are averaged
         if(results[0] > 10.0F) {
            this.j.setLatitude(newLatitude);
            this.j.setLongitude(newLongitude);
         } else {
            // Example: latitudes 30.0 and 30.00004 are about 4.4 m apart, so j's latitude becomes
            // 30.00002.
            this.j.setLatitude((lastLatitude + newLatitude) / 2.0D);
            this.j.setLongitude((lastLongitude + newLongitude) / 2.0D);
         }
      }
   }

   /**
    * Resets only the per-run state; j, c, the interval b and the running flag keep their values.
    */
   public void b() {
      this.k = -1L;
      this.e = null;
      this.latestPoint = null;
      this.deltaBeforeLast = new b();
      this.g = new b();
      this.lastDelta = new b();
      this.deltaSum = new b();
   }

   public boolean c() {
      return this.running;
   }

   /**
    * A pair of doubles; every operation returns a new instance, so no stored point is changed in
    * place.
    */
   class b {
      public double a;
      public double b;

      public b() {
         this.a = 0.0D;
         this.b = 0.0D;
      }

      public b(double x, double y) {
         this.a = x;
         this.b = y;
      }

      public b(b other) {
         this.a = other.a;
         this.b = other.b;
      }

      public b a(double factor) {
         return new b(this.a * factor, this.b * factor);
      }

      public b a(b other) {
         return new b(this.a - other.a, this.b - other.b);
      }

      public b b(b other) {
         return new b(this.a + other.a, this.b + other.b);
      }

      /**
       * True only when both components are nonzero and strictly smaller than limit in magnitude,
       * e.g. (0.5,-0.3) with limit 1 is true, while (0,0.3) is false.
       */
      public boolean b(double limit) {
         double absX = Math.abs(this.a);
         double absY = Math.abs(this.b);
         return absX > 0.0D && absX < limit && absY > 0.0D && absY < limit;
      }
   }

   public interface a {
      void a(BDLocation location);
   }
}
