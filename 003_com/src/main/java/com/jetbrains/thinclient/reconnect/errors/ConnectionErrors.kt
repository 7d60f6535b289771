package com.jetbrains.thinclient.reconnect.errors

import com.intellij.platform.split.connection.data.ProductInfo
import com.intellij.platform.split.connection.x.G.x

/** The client cannot connect to the backend; a failure of the transport. */
open class ConnectionException(message: String) : x(message)

/** The wire to the backend failed. */
class ConnectionFailureException(failure: String) : ConnectionException(failure)

/** The backend runs a product this client does not support. */
class UnsupportedProductException(val productInfo: ProductInfo) : ConnectionException(productInfo.productCode())
