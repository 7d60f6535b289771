package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.popupInteractionModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.hasTrueValue
import com.jetbrains.rd.util.string.printToString
import com.jetbrains.rider.model.RdFrontendDocumentId
import com.jetbrains.rider.model.aIChatModel
import com.jetbrains.rider.model.aIConverterModel
import com.jetbrains.rider.model.aIDebugModel
import com.jetbrains.rider.model.runnableProjectsModel
import com.jetbrains.rider.model.sandboxExt
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExtensionAccessorsTest {
    @Test
    fun `each solution accessor creates its extension once, bound with the solution`() {
        val solution = Solution().apply { bind() }
        listOf<(Solution) -> Any>(
            { it.csatTechnologiesModel }, { it.cwmActiveClientsModel }, { it.aIChatModel },
            { it.aIConverterModel }, { it.aIDebugModel }, { it.runnableProjectsModel }
        ).forEach { accessor -> assertSame(accessor(solution), accessor(solution)) }
        assertTrue(solution.csatTechnologiesModel.isBound)
        assertFalse(solution.isLoaded.hasTrueValue)
        solution.isLoaded.set(true)
        assertTrue(solution.deepClone().isLoaded.hasTrueValue)
    }

    @Test
    fun `solution extensions answer their calls and keep their state apart in clones`() {
        val solution = Solution()
        solution.csatTechnologiesModel.getCsatTechnologies.set { _ -> listOf("Unity", "Blazor") }
        assertEquals(listOf("Unity", "Blazor"), solution.csatTechnologiesModel.getCsatTechnologies.sync(Unit))
        val clients = solution.cwmActiveClientsModel
        clients.activeClients["guest"] = RdFrontendDocumentId(3)
        val clone = clients.deepClone()
        clone.activeClients.remove("guest")
        assertEquals(mapOf("guest" to RdFrontendDocumentId(3)), clients.activeClients.toMap())
        assertTrue(clients.printToString().contains("\"guest\" => RdFrontendDocumentId"), clients.printToString())
    }

    @Test
    fun `protocol accessors create their root extension once and register the root serializers`() {
        val protocol = Protocol(Lifetime.Eternal)
        assertSame(protocol.telemetryModel, protocol.telemetryModel)
        assertSame(protocol.sandboxExt, protocol.sandboxExt)
        assertSame(protocol.popupInteractionModel, protocol.popupInteractionModel)
        assertTrue(protocol.popupInteractionModel.isBound)
        assertNotNull(protocol.serializers.get<RdPopupMenuModel>(RdPopupMenuModel.id))
        assertEquals(TelemetryModel.serializationHash, protocol.telemetryModel.serializationHash)
    }
}
