/*
 * A plain user-data holder; all its behaviour comes from UserDataHolderBase.
 */
package com.jetbrains.thinclient.reconnect

import com.intellij.openapi.util.UserDataHolderBase

class UserDataStore : UserDataHolderBase()
