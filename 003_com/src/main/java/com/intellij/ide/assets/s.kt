package com.intellij.ide.assets

/** An obfuscated hook: the consent dialog calls it when its checks are off; nothing in the files shows what it does. */
object s {
  fun x(value: String) {}
}
