/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualevan.viguard;

public class DataBindingInfo {
}
