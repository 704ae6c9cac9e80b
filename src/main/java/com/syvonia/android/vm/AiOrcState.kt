/*
 * Three states, each pairing a label with an integer code.
 */
package com.syvonia.android.vm

enum class AiOrcState(val desc: String, val state: Int) {
  DEF("默认", 0),
  FAIL("失败", 1),
  NO_CONTENT("无结果", 2)
}
