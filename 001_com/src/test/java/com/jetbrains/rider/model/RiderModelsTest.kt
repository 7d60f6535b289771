package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.Wire
import com.jetbrains.rd.util.string.printToString
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RiderModelsTest {
    private val wire = Wire()

    @Test
    fun `runnable projects are published, printed, cloned, and their calls answered with payloads that round-trip`() {
        val model = Solution().runnableProjectsModel
        val project = RunnableProject("App", "Sln/App", "/sln/App/App.csproj")
        model.projects.set(listOf(project))
        model.runConfigurationFolders.add(".run")
        assertEquals(listOf(project), model.deepClone().projects.valueOrNull)
        assertTrue(model.printToString().contains("runConfigurationFolders = [\n    \".run\""), model.printToString())
        model.getProjectProperties.set { args -> args.propertyNames.map { GetProjectPropertyResult(it, if (it == "TargetFramework") "net8.0" else null) } }
        val args = wire.roundTrip(GetProjectPropertiesArgs, GetProjectPropertiesArgs(project.projectFilePath, listOf("TargetFramework", "Nope")))
        val results = model.getProjectProperties.sync(args)
        assertEquals(results, wire.roundTrip(GetProjectPropertyResult.list(), results))
        assertEquals(listOf("net8.0", null), results.map { it.value })
        val all = GetProjectAllPropertiesResult(results)
        assertEquals(all, wire.roundTrip(GetProjectAllPropertiesResult, all))
        assertEquals(ConfigurationAndPlatform("Debug", "Any CPU"), wire.roundTrip(ConfigurationAndPlatform, ConfigurationAndPlatform("Debug", "Any CPU")))
        assertEquals(project, wire.roundTrip(RunnableProject, project))
    }

    @Test
    fun `assistant calls carry text control payloads and polymorphic results of unknown kinds`() {
        val editor = wire.keepsUnknown(TextControlId) { writeInt(1) }
        val paste = HandlePasteArgs(editor, 10, "var x = 1;")
        assertEquals(paste, wire.roundTrip(HandlePasteArgs, paste))
        val code = ConvertedCodeParameters(editor, "let x = 1")
        assertEquals(code, wire.roundTrip(ConvertedCodeParameters, code))
        val converter = Solution().aIConverterModel
        val outcome = wire.keepsUnknown(ConvertedCodeResult) { writeBoolean(true) }
        converter.applyConvertedCode.set { _ -> outcome }
        assertEquals(outcome, wire.roundTrip(AbstractPolymorphic(ConvertedCodeResult), converter.applyConvertedCode.sync(code)))
        val debug = Solution().aIDebugModel.collectTraceWatchCodeContext
        debug.set { _ -> null }
        assertNull(debug.sync(wire.roundTrip(CollectTraceWatchCodeContextParameters, CollectTraceWatchCodeContextParameters("a + b"))))
        wire.keepsUnknown(CodeDebugContextBase) { writeString("ctx") }
    }
}
