/*
 * Empty ViewModel for the live stream screen, holding no state.
 */
package com.qualevan.viguard.ui.livestream;

import androidx.lifecycle.ViewModel;

public class LiveStreamViewModel extends ViewModel {

}
