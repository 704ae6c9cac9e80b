/*
 * An IOException subtype carrying only a message, with no cause attached.
 */
package com.syvonia.android.view.main

import java.io.IOException

class HomeToolException(message: String) : IOException(message)
