package com.jetbrains.thinclient.lux

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import com.intellij.platform.split.connection.wire.WireStatistics
import com.jetbrains.rd.ide.model.LxImage
import java.awt.image.BufferedImage
import java.util.concurrent.ConcurrentHashMap

/** The client's side of backend-drawn panels: the images the backend sent for them, and the wire's statistics. */
@Service
class LuxClientService {
  /** The wire's statistics, when the connection gathers them. */
  @Volatile
  var wireStats: WireStatistics? = null

  val imageCache = ImageCache()

  /** The images of each panel by image id; the transfer of images from the backend fills it. */
  class ImageCache {
    private val images = ConcurrentHashMap<String, MutableMap<Long, BufferedImage>>()

    fun getCachedImage(luxId: String, image: LxImage): BufferedImage? = images[luxId]?.get(image.imageId)

    fun clear(luxId: String) {
      images.remove(luxId)
    }
  }

  companion object {
    fun getInstance(): LuxClientService = ApplicationManager.getApplication().getService(LuxClientService::class.java)
  }
}
