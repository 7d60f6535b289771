package com.jetbrains.rdclient.daemon.util

import com.jetbrains.rd.ide.model.HighlighterModel

/** The model for logs: kind, id, range and version, without the text it covers. */
fun HighlighterModel.prettyPrint(): String = "${javaClass.simpleName}(id=$id, range=($start,$end), version=$documentVersion)"
