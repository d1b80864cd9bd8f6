package com.baidu.location.indoor;

class q implements Runnable {
   private final o smoother;

   q(o smoother) {
      this.smoother = smoother;
   }

   // While o runs, hands the smoothed fix j to the listener and comes back after b ms.
   public void run() {
      if(this.smoother.c()) {
         if(this.smoother.a != null) {
            this.smoother.a.a(this.smoother.j);
         }
         this.smoother.m.postDelayed(this, this.smoother.b);
      }
   }
}
