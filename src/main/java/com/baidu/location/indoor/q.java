package com.baidu.location.indoor;

class q implements Runnable {
   private final o a;

   q(o smoother) {
      this.a = smoother;
   }

   // While o runs, hands the smoothed fix j to the listener and comes back after b ms.
   public void run() {
      if(this.a.c()) {
         if(this.a.a != null) {
            this.a.a.a(this.a.j);
         }
         this.a.m.postDelayed(this, this.a.b);
      }
   }
}
