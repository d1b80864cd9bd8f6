package com.baidu.location.indoor;

class p implements Runnable {
   private final o a;

   p(o smoother) {
      this.a = smoother;
   }

   // Hands the latest raw fix c to the listener once.
   public void run() {
      if(this.a.a != null) {
         this.a.a.a(this.a.c);
      }
   }
}
