/*
 * Carries one test's outcome: the id, a status, an error message and optional metadata. The
 * companion marshals it field by field in a fixed order. print renders a readable multi-line form.
 * equals and hashCode are written out by hand over the same four fields, so equal values always
 * hash alike.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

data class TestResult (
    val testId: String,
    val status: TestStatus,
    val errorMessage: String,
    val metaInformation: String?
) : IPrintable {
    companion object : IMarshaller<TestResult> {
        override val _type: KClass<TestResult> = TestResult::class

        /**
         * Arguments are evaluated left to right, so fields are read in the same order write emits
         * them. Any change to one method has to be made in the other as well.
         */
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TestResult = TestResult(
            buffer.readString(),
            buffer.readEnum<TestStatus>(),
            buffer.readString(),
            buffer.readNullable { buffer.readString() }
        )

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TestResult)  {
            buffer.writeString(value.testId)
            // The status goes out as its ordinal, and readEnum on the other side turns it back
            // into a constant. Reordering the TestStatus constants therefore changes which status
            // a stored ordinal maps to.
            buffer.writeInt(value.status.ordinal)
            buffer.writeString(value.errorMessage)
            // writeNullable and readNullable must stay paired so that a null metaInformation comes
            // back as null rather than as a string.
            buffer.writeNullable(value.metaInformation) { buffer.writeString(it) }
        }

        override val id: RdId get() = RdId(17883277054370754)

    }
    override fun print(printer: PrettyPrinter) {
        printer.println("TestResult (")
        printer.indent {
            print("testId = "); testId.print(printer); println()
            print("status = "); status.print(printer); println()
            print("errorMessage = "); errorMessage.print(printer); println()
            print("metaInformation = "); metaInformation.print(printer); println()
        }
        printer.print(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is-check means that a subclass instance never
        // equals a TestResult.
        if (other == null || other.javaClass != this.javaClass) return false

        other as TestResult

        if (testId != other.testId) return false
        if (status != other.status) return false
        if (errorMessage != other.errorMessage) return false
        if (metaInformation != other.metaInformation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + testId.hashCode()
        result = result * 31 + status.hashCode()
        result = result * 31 + errorMessage.hashCode()
        // A null metaInformation contributes 0. For example, if the first three fields hash to h,
        // the result is h * 31.
        result = result * 31 + if (metaInformation != null) metaInformation.hashCode() else 0
        return result
    }
}
