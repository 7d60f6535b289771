package com.jetbrains.ide.model.loggers

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * One frame of an exception's stack trace, with the fields of a JVM stack trace element.
 */
data class RdStackTraceElement (
    val classLoaderName: String?,
    val moduleName: String?,
    val moduleVersion: String?,
    val declaringClass: String,
    val methodName: String,
    val fileName: String?,
    val lineNumber: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdStackTraceElement> {
        override val _type: KClass<RdStackTraceElement> = RdStackTraceElement::class
        override val id: RdId get() = RdId(-2200942975291305439)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdStackTraceElement  {
            val classLoaderName = buffer.readNullable { buffer.readString() }
            val moduleName = buffer.readNullable { buffer.readString() }
            val moduleVersion = buffer.readNullable { buffer.readString() }
            val declaringClass = buffer.readString()
            val methodName = buffer.readString()
            val fileName = buffer.readNullable { buffer.readString() }
            val lineNumber = buffer.readInt()
            return RdStackTraceElement(classLoaderName, moduleName, moduleVersion, declaringClass, methodName, fileName, lineNumber)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdStackTraceElement)  {
            buffer.writeNullable(value.classLoaderName) { buffer.writeString(it) }
            buffer.writeNullable(value.moduleName) { buffer.writeString(it) }
            buffer.writeNullable(value.moduleVersion) { buffer.writeString(it) }
            buffer.writeString(value.declaringClass)
            buffer.writeString(value.methodName)
            buffer.writeNullable(value.fileName) { buffer.writeString(it) }
            buffer.writeInt(value.lineNumber)
        }
        
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdStackTraceElement
        
        if (classLoaderName != other.classLoaderName) return false
        if (moduleName != other.moduleName) return false
        if (moduleVersion != other.moduleVersion) return false
        if (declaringClass != other.declaringClass) return false
        if (methodName != other.methodName) return false
        if (fileName != other.fileName) return false
        if (lineNumber != other.lineNumber) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + if (classLoaderName != null) classLoaderName.hashCode() else 0
        __r = __r*31 + if (moduleName != null) moduleName.hashCode() else 0
        __r = __r*31 + if (moduleVersion != null) moduleVersion.hashCode() else 0
        __r = __r*31 + declaringClass.hashCode()
        __r = __r*31 + methodName.hashCode()
        __r = __r*31 + if (fileName != null) fileName.hashCode() else 0
        __r = __r*31 + lineNumber.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdStackTraceElement (")
        printer.indent {
            print("classLoaderName = "); classLoaderName.print(printer); println()
            print("moduleName = "); moduleName.print(printer); println()
            print("moduleVersion = "); moduleVersion.print(printer); println()
            print("declaringClass = "); declaringClass.print(printer); println()
            print("methodName = "); methodName.print(printer); println()
            print("fileName = "); fileName.print(printer); println()
            print("lineNumber = "); lineNumber.print(printer); println()
        }
        printer.print(")")
    }
}
