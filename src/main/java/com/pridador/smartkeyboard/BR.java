package com.pridador.smartkeyboard;

/** The binding variable ids that DataBinderMapperImpl and the binding classes use. */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int setupViewModel = 2;

  public static final int viewModel = 3;
}
