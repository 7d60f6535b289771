package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.testFramework.LightVirtualFile
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.model.AbstractDocumentVersion_Unknown
import com.jetbrains.rd.ide.model.DocumentExtension
import com.jetbrains.rd.ide.model.DocumentExtension_Unknown
import com.jetbrains.rd.ide.model.RdAbstractDocumentId
import com.jetbrains.rd.ide.model.RdDocumentModel
import com.jetbrains.rd.ide.model.RdDocumentVersion
import com.jetbrains.rd.util.lifetime.Lifetime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DocumentVersionsTest {
  private class MarksExtension : DocumentExtension() {
    override fun deepClone() = MarksExtension()
  }

  private val id = RdAbstractDocumentId("doc")

  @Test
  fun `each edit chains the hash of the version before, a whole-text version depends on the text only`() {
    // offset 1, move 0, old length 2 fold into 0 as ((0*31+1)*31+0)*31+2 = 963; removing "a" folds in 963*31+'a'.
    assertEquals(RdDocumentVersion(0, 963L * 31 + 'a'.code), InitialDocVersion.nextVersion(1, 0, "a", "", 2))

    val left = InitialDocVersion.nextVersion(0, 0, "", "ab", 0).nextVersion(2, 0, "", "c", 2)
    val right = InitialDocVersion.nextVersion(0, 0, "", "a", 0).nextVersion(1, 0, "", "bc", 1)
    assertEquals(1, left.value)
    assertNotEquals(left, right)
    assertEquals(left.nextVersion("abc").hash, right.nextVersion("abc").hash)
    assertEquals(2, left.nextVersion("abc").value)
    assertThrows<IllegalArgumentException> { RdDocumentVersion(Int.MAX_VALUE, 0).nextVersion("x") }
  }

  @Test
  fun `the holder hands out the versions before and after each edit, and a reset starts the chain anew`() {
    val holder = DocumentVersionHolderImpl(InitialDocVersion, id)
    val typed = holder.incrementVersion(0, 0, "", "a", 0)
    assertEquals(RdDocumentVersions(InitialDocVersion, InitialDocVersion.nextVersion(0, 0, "", "a", 0)), typed)
    assertEquals(RdDocumentVersions(typed.new, typed.new.nextVersion("b")), holder.incrementVersion("b"))

    val reset = RdDocumentVersion(40, 7L)
    holder.resetVersion(reset)
    assertEquals(reset, holder.version)
    assertEquals(RdDocumentVersions(reset, reset.nextVersion("c")), holder.incrementVersion("c"))
  }

  @Test
  fun `the fake synchronizer keeps the holder's version, shifts nothing and finds extensions by type`() {
    val marks = MarksExtension()
    val unknown = DocumentExtension_Unknown(RdId(5), byteArrayOf())
    val holder = DocumentVersionHolderImpl(InitialDocVersion, id)
    val synchronizer = FakeDocumentSynchronizer(Lifetime.Eternal, DocumentImpl("text"), RdDocumentModel(listOf(unknown, marks)), id, holder)

    synchronizer.resetVersion(RdDocumentVersion(3, 9L))
    assertEquals(RdDocumentVersion(3, 9L), holder.version)
    assertEquals(holder.version, synchronizer.version)
    assertThrows<ClassCastException> { synchronizer.resetVersion(AbstractDocumentVersion_Unknown(RdId(1), byteArrayOf())) }
    assertFalse(synchronizer.isReceivingChange)

    val shifter = synchronizer.createRangeShifter()
    assertEquals(4, shifter.shiftOnePoint(InitialDocVersion, 4, leansRight = true))
    assertEquals(TextRange(1, 3), shifter.shiftRange(InitialDocVersion, TextRange(1, 3), true, false, false))

    assertSame(marks, synchronizer.getExtension<MarksExtension>())
    val twice = FakeDocumentSynchronizer(Lifetime.Eternal, DocumentImpl(""), RdDocumentModel(listOf(unknown, MarksExtension(), marks)), id, holder)
    assertNotEquals(marks, twice.getExtension<MarksExtension>())
    assertNull(FakeDocumentSynchronizer(Lifetime.Eternal, DocumentImpl(""), RdDocumentModel(emptyList()), id, holder).getExtension<MarksExtension>())
  }

  @Test
  fun `documents without a real file get a fresh id each time, file documents their file's id`() {
    val host = object : ProtocolDocumentHost {}
    val noFile = DocumentImpl("x")
    assertNotEquals(host.createId(noFile), host.createId(noFile))
    val light = FileDocumentManager.getInstance().getDocument(LightVirtualFile("scratch.cs", "y"))
    assertNotEquals(host.createId(light), host.createId(light))

    val file = object : VirtualFile() {
      override fun getName() = "Program.cs"
      override fun getPath() = "/src/Program.cs"
      override fun isWritable() = true
    }
    val document = FileDocumentManager.getInstance().getDocument(file)
    assertEquals(RdAbstractDocumentId("/src/Program.cs"), host.createId(document))
    assertEquals(host.createId(document), host.createId(document))
  }
}
