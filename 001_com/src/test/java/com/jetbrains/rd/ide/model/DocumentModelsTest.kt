package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.util.string.printToString
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DocumentModelsTest {
    private val known = Wire(Serializers().apply { register(RdAbstractDocumentId); register(RdDocumentVersion) })

    @Test
    fun `document ids, versions and changes round-trip through their abstract types`() {
        val change = RdDocumentChange(RdAbstractDocumentId("scratch"), 3, "old", "new")
        assertEquals(change, known.roundTrip(RdDocumentChange, change))
        val version = RdDocumentVersion(4, -7L)
        assertEquals(version, known.roundTrip(AbstractPolymorphic(AbstractDocumentVersion), version))
        assertEquals("RdDocumentVersion (value = 4 hash = -7)", version.toString())
    }

    @Test
    fun `an unknown document id is kept as its holder and written back byte for byte`() {
        val polymorphic = AbstractPolymorphic(RdDocumentId)
        val sent = known.bytes(polymorphic, RdAbstractDocumentId("scratch"))
        val unaware = Wire(Serializers().apply { register(RdDocumentId_Unknown) })
        val held = unaware.read(polymorphic, sent) as RdDocumentId_Unknown
        assertEquals(RdAbstractDocumentId.id, held.unknownId)
        assertArrayEquals(sent, unaware.bytes(polymorphic, held))
        assertEquals(RdAbstractDocumentId("scratch"), known.read(polymorphic, unaware.bytes(polymorphic, held)))
    }

    @Test
    fun `a document model keeps unknown extensions with their ids and clones them`() {
        val wire = Wire(Serializers().apply { register(DocumentExtension_Unknown) })
        val extension = DocumentExtension_Unknown(RdId(42), byteArrayOf(1, 2, 3))
        val model = wire.roundTrip(RdDocumentModel, RdDocumentModel(listOf(extension)))
        val read = model.extensions.single() as DocumentExtension_Unknown
        assertEquals(RdId(42), read.unknownId)
        assertArrayEquals(byteArrayOf(1, 2, 3), read.unknownBytes)
        val clone = model.deepClone()
        assertNotSame(read, clone.extensions.single())
        assertTrue(model.printToString().contains("DocumentExtension_Unknown"))
    }
}
