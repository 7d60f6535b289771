package com.jetbrains.rider.debugger.exception.model

import com.jetbrains.rider.model.debuggerWorker.ExceptionModel

/** The exceptions of one stop, the thrown one first. */
class CompositeExceptionModel(val list: List<ExceptionModel>)
