/* Stand-in for the native library NativeImageProcessor: ColorsView loads it with
   System.loadLibrary and no Java code calls into it, so it holds no functions. */
