package com.baidu.location.indoor;

class p implements Runnable {
   private final o smoother;

   p(o smoother) {
      this.smoother = smoother;
   }

   // Hands the latest raw fix c to the listener once.
   public void run() {
      if(this.smoother.a != null) {
         this.smoother.a.a(this.smoother.c);
      }
   }
}
