package com.intellij.ide.license

/** The licensing service of remote sessions; its members are reached only by hidden reference ids. */
class CodeWithMeService
