/*
 * Declares an empty type with no fields or methods.
 */
package com.syvonia.android.alipayapi;

public class AuthResult {
}
