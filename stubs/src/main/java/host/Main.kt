// Stand-in for the IDE's launcher: boots the host for the project folder given as the argument.
package host

import java.nio.file.Paths
import kotlin.system.exitProcess

object Main {
  @JvmStatic
  fun main(args: Array<String>) {
    Host.boot(Paths.get(args.firstOrNull() ?: ".")).close()
    exitProcess(0)
  }
}
