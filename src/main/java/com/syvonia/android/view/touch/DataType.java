/*
 * Names three content kinds as enum constants: image, text and graffiti.
 */
package com.syvonia.android.view.touch;

public enum DataType {
    image, text, graffiti
}
