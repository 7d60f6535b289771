package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.util.string.printToString
import com.jetbrains.rider.model.RdFrontendDocumentId
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DocumentModelsTest {
    private val wire = Wire()

    @Test
    fun `document ids, versions, changes and infos round-trip, ids and versions through their abstract types`() {
        val change = RdDocumentChange(RdAbstractDocumentId("scratch"), 3, "old", "new")
        assertEquals(change, wire.roundTrip(RdDocumentChange, change))
        assertEquals(RdFrontendDocumentId(7), wire.roundTrip(AbstractPolymorphic(RdDocumentId), RdFrontendDocumentId(7)))
        val version = RdDocumentVersion(4, -7L)
        assertEquals(version, wire.roundTrip(AbstractPolymorphic(AbstractDocumentVersion), version))
        assertEquals("RdDocumentVersion (value = 4 hash = -7)", version.toString())
        val info = DocumentInfo(RdFrontendDocumentId(7), "/a.cs", 12, 99L)
        assertEquals(info, wire.roundTrip(DocumentInfo, info))
    }

    @Test
    fun `ids and versions of unknown kinds are held and written back unchanged`() {
        val id = wire.keepsUnknown(RdDocumentId) { writeString("remote") } as RdDocumentId_Unknown
        assertEquals(id, wire.roundTrip(AbstractPolymorphic(RdDocumentId), id))
        wire.keepsUnknown(AbstractDocumentVersion) { writeLong(1L) }
    }

    @Test
    fun `a document model keeps an unknown extension with its bindable id and clones it`() {
        val extension = wire.keepsUnknown(DocumentExtension) { RdId(42).write(this); writeInt(5) } as DocumentExtension_Unknown
        assertEquals(RdId(42), extension.rdid)
        assertEquals(4, extension.unknownBytes.size)
        val model = wire.roundTrip(RdDocumentModel, RdDocumentModel(listOf(extension)))
        val read = model.extensions.single() as DocumentExtension_Unknown
        assertArrayEquals(extension.unknownBytes, read.unknownBytes)
        assertNotSame(read, model.deepClone().extensions.single())
        assertTrue(model.printToString().contains("DocumentExtension_Unknown"))
    }
}
