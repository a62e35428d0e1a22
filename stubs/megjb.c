/* Stand-in for libmegjb.so, the billing SDK's native library that SCApplication loads: empty. */
