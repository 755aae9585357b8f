/*
 * Holds one on/off flag shared by the whole process, along with a lazily created shared instance.
 * The flag is static, so every instance reads and writes the same value, which starts as false.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class RuntimeConfig {
   public static AtomicReference<RuntimeConfig> instance = new AtomicReference();
   public static AtomicBoolean enabled = new AtomicBoolean(false);

   public static RuntimeConfig getInstance() {
      RuntimeConfig runtimeConfig = instance.get();
      if (runtimeConfig == null) {
         AtomicReference<RuntimeConfig> mInstance = instance;
         RuntimeConfig created = new RuntimeConfig();

         // A thread that loses the race drops its own object and returns the stored one.
         while (!mInstance.compareAndSet(null, created) && mInstance.get() == null) {
         }

         runtimeConfig = instance.get();
      }

      return runtimeConfig;
   }

   /**
    * Changes the flag for every instance, not only this one.
    */
   public void setEnabled(boolean enabled) {
      RuntimeConfig.enabled.set(enabled);
   }

   public boolean isEnabled() {
      return enabled.get();
   }
}
