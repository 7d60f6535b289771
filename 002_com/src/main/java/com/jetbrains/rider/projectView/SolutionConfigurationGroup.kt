/*
 * Models one selectable dimension of the active solution configuration on top of a shared session
 * and a producer that reads and applies the dimension's value. The selected, enabled and tooltip
 * checks all read session.active, and select writes it. When the requested combination is
 * unavailable, select falls back to a close available configuration.
 */
package com.jetbrains.rider.projectView

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.NlsContexts
import com.jetbrains.rd.ide.model.RdConfigurationAndPlatform
import com.jetbrains.rider.projectView.actions.properties.configurations.present

import org.jetbrains.annotations.Nls

class SolutionConfigurationGroup(
  @Nls val name: String,
  val values: Set<String>,
  private val alwaysEnabled: Boolean,
  private val session: SolutionConfigurationSession,
  private val producer: ProtocolConfigurationProducer,
  val emptyValueText: String = "<None>"
) {

  fun isSelected(value: String): Boolean =
    producer.getGroupValue(session.active) == value

  fun isEnabled(value: String): Boolean =
    alwaysEnabled || session.availableSet.contains(producer.applyGroupValue(session.active, value))

  @NlsContexts.Tooltip
  fun getTooltipText(value: String): String? =
    producer.getUnavailableText(session.active, value)

  fun select(value: String, groups: List<SolutionConfigurationGroup>) {
    val new: RdConfigurationAndPlatform = producer.applyGroupValue(session.active, value)
    if (new in session.availableSet) {
      session.active = new
    } else {
      // The fallback keeps the available configurations that have the requested value. For each
      // other group, it then narrows them to those that keep that group's current value, and it
      // skips any group whose filter would leave nothing.
      var match = session.availableSet.filter {
        producer.getGroupValue(it) == value
      }
      for (group in groups.filter { it != this }) {
        val currentValue = group.producer.getGroupValue(session.active)
        val filtered = match.filter { group.producer.getGroupValue(it) == currentValue }
        if (filtered.any()) match = filtered
      }

      // This throws if no available configuration has the requested value.
      val selected = match.first()
      logger<SolutionConfigurationGroup>().debug("Selecting missing solution configuration ${new.present()}, use ${selected.present()} instead")
      session.active = selected
    }
  }
}
