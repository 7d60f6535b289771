package com.jetbrains.rider.shared.run

import com.sun.jna.Memory
import com.sun.jna.platform.win32.Advapi32Util
import com.sun.jna.platform.win32.Kernel32
import com.sun.jna.platform.win32.WinBase
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinNT
import com.sun.jna.ptr.IntByReference
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

/**
 * A Windows process created from one command-line string handed to CreateProcess as written, so the
 * child parses the quoting the caller built. [environment] adds to this process's own variables.
 */
class WindowsProcess(
    newConsole: Boolean,
    redirection: IORedirectionMode,
    commandLine: String,
    environment: Map<String, String>,
    workingDirectory: String?,
    title: String?,
) : Process() {
    private val kernel = Kernel32.INSTANCE
    private val info = WinBase.PROCESS_INFORMATION()
    private val input: OutputStream
    private val output: InputStream
    private val error: InputStream

    init {
        val startup = WinBase.STARTUPINFO().apply { lpTitle = title }
        // Each pipe: the child's end is inheritable, this process's end is not.
        val pipes = if (redirection == IORedirectionMode.Enabled) List(3) { createPipe(childReads = it == 0) } else null
        if (pipes != null) {
            startup.dwFlags = WinBase.STARTF_USESTDHANDLES
            startup.hStdInput = pipes[0].first
            startup.hStdOutput = pipes[1].first
            startup.hStdError = pipes[2].first
        }
        val block = Advapi32Util.getEnvironmentBlock(System.getenv() + environment).toCharArray()
        val env = Memory(block.size * 2L + 2).apply { clear(); write(0, block, 0, block.size) }
        val flags = WinBase.CREATE_UNICODE_ENVIRONMENT or (if (newConsole) WinBase.CREATE_NEW_CONSOLE else WinBase.CREATE_NO_WINDOW)
        val started = kernel.CreateProcessW(null, (commandLine + '\u0000').toCharArray(), null, null, pipes != null,
                                            WinDef.DWORD(flags.toLong()), env, workingDirectory, startup, info)
        pipes?.forEach { kernel.CloseHandle(it.first) }
        if (!started) {
            pipes?.forEach { kernel.CloseHandle(it.second) }
            throw IOException("CreateProcess failed (${kernel.GetLastError()}): $commandLine")
        }
        kernel.CloseHandle(info.hThread)
        input = pipes?.let { HandleOutputStream(it[0].second) } ?: OutputStream.nullOutputStream()
        output = pipes?.let { HandleInputStream(it[1].second) } ?: InputStream.nullInputStream()
        error = pipes?.let { HandleInputStream(it[2].second) } ?: InputStream.nullInputStream()
    }

    /** A pipe as (the child's end, this process's end). */
    private fun createPipe(childReads: Boolean): Pair<WinNT.HANDLE, WinNT.HANDLE> {
        val read = WinNT.HANDLEByReference()
        val write = WinNT.HANDLEByReference()
        val attributes = WinBase.SECURITY_ATTRIBUTES().apply { bInheritHandle = true }
        if (!kernel.CreatePipe(read, write, attributes, 0)) throw IOException("CreatePipe failed (${kernel.GetLastError()})")
        val (child, own) = if (childReads) read.value to write.value else write.value to read.value
        kernel.SetHandleInformation(own, WinBase.HANDLE_FLAG_INHERIT, 0)
        return child to own
    }

    private inner class HandleInputStream(private val handle: WinNT.HANDLE) : InputStream() {
        override fun read(): Int = ByteArray(1).let { if (read(it, 0, 1) < 0) -1 else it[0].toInt() and 0xFF }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (len == 0) return 0
            val buffer = ByteArray(len)
            val count = IntByReference()
            // A broken pipe (the child closed its end) reads as the end of the stream.
            if (!kernel.ReadFile(handle, buffer, len, count, null) || count.value == 0) return -1
            System.arraycopy(buffer, 0, b, off, count.value)
            return count.value
        }

        override fun close() {
            kernel.CloseHandle(handle)
        }
    }

    private inner class HandleOutputStream(private val handle: WinNT.HANDLE) : OutputStream() {
        override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

        override fun write(b: ByteArray, off: Int, len: Int) {
            if (!kernel.WriteFile(handle, b.copyOfRange(off, off + len), len, IntByReference(), null)) throw IOException("WriteFile failed (${kernel.GetLastError()})")
        }

        override fun close() {
            kernel.CloseHandle(handle)
        }
    }

    override fun getOutputStream(): OutputStream = input

    override fun getInputStream(): InputStream = output

    override fun getErrorStream(): InputStream = error

    override fun waitFor(): Int {
        kernel.WaitForSingleObject(info.hProcess, WinBase.INFINITE)
        return exitValue()
    }

    override fun waitFor(timeout: Long, unit: TimeUnit): Boolean =
        kernel.WaitForSingleObject(info.hProcess, unit.toMillis(timeout).toInt()) == WinBase.WAIT_OBJECT_0

    override fun exitValue(): Int {
        val code = IntByReference()
        kernel.GetExitCodeProcess(info.hProcess, code)
        if (code.value == WinBase.STILL_ACTIVE) throw IllegalThreadStateException("process has not exited")
        return code.value
    }

    override fun isAlive(): Boolean = kernel.WaitForSingleObject(info.hProcess, 0) != WinBase.WAIT_OBJECT_0

    override fun destroy() {
        kernel.TerminateProcess(info.hProcess, 1)
    }

    override fun pid(): Long = info.dwProcessId.toLong()
}
