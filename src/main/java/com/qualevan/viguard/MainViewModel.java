/*
 * Defines a ViewModel with no state and an empty public constructor.
 */
package com.qualevan.viguard;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
  public MainViewModel() {
  }
}
