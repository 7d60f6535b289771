// Stand-in for the platform's main dispatcher: coroutines on Dispatchers.Main run on the event
// dispatch thread.
package host

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import java.awt.EventQueue
import javax.swing.SwingUtilities
import kotlin.coroutines.CoroutineContext

object EdtDispatcher : MainCoroutineDispatcher() {
  override val immediate: MainCoroutineDispatcher get() = Immediate

  override fun dispatch(context: CoroutineContext, block: Runnable) = SwingUtilities.invokeLater(block)

  private object Immediate : MainCoroutineDispatcher() {
    override val immediate: MainCoroutineDispatcher get() = this
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = !EventQueue.isDispatchThread()
    override fun dispatch(context: CoroutineContext, block: Runnable) = SwingUtilities.invokeLater(block)
  }
}

@OptIn(InternalCoroutinesApi::class)
class EdtDispatcherFactory : MainDispatcherFactory {
  override val loadPriority: Int get() = 0

  override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher = EdtDispatcher
}
