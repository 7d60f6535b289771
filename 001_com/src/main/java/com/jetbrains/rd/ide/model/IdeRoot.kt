package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.popups.CanceledPopupMenuMarker
import com.jetbrains.ide.model.popups.IRdPopupMenuModel_Unknown
import com.jetbrains.ide.model.popups.ProtoViewModel_Unknown
import com.jetbrains.ide.model.popups.RdButtonViewModel
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rider.model.CodeDebugContextBase_Unknown
import com.jetbrains.rider.model.ConvertedCodeResult_Unknown
import com.jetbrains.rider.model.RdFrontendDocumentId

/**
 * Root of the models; the root extensions register its serializers on their protocol.
 */
class IdeRoot private constructor(
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        /**
         * The types that travel as a subtype of a declared one: the subtypes, and the holders of
         * subtypes this side does not know.
         */
        override fun registerSerializersCore(serializers: ISerializers)  {
            serializers.register(RdAbstractDocumentId)
            serializers.register(RdFrontendDocumentId)
            serializers.register(RdDocumentId_Unknown)
            serializers.register(RdDocumentVersion)
            serializers.register(AbstractDocumentVersion_Unknown)
            serializers.register(DocumentExtension_Unknown)
            serializers.register(TextControlId_Unknown)
            serializers.register(CrumbsTextControlExtension)
            serializers.register(CustomContextMenuExtension)
            serializers.register(TextControlExtension_Unknown)
            serializers.register(DebugMouseClickedEventModel)
            serializers.register(InlayMouseEvent_Unknown)
            serializers.register(MouseEventModel)
            serializers.register(MouseEventModel_Unknown)
            serializers.register(DeclarativeHintOpenMenuEvent)
            serializers.register(DeclarativeHintEvent_Unknown)
            serializers.register(DeclarativeInlayHintEventsModel)
            serializers.register(MarkupModelExtension_Unknown)
            serializers.register(EditorTimestampModel)
            serializers.register(UpgradableActionTimestampModel_Unknown)
            serializers.register(LongValue)
            serializers.register(PredefinedValue_Unknown)
            serializers.register(TextControlConstant)
            serializers.register(RdDataConstant_Unknown)
            serializers.register(ComputeChildrenArgBase_Unknown)
            serializers.register(EntityBase_Unknown)
            serializers.register(ValueGroupModelBase)
            serializers.register(ValueGroupModelBase_Unknown)
            serializers.register(ValueEntityModelBase_Unknown)
            serializers.register(CanceledPopupMenuMarker)
            serializers.register(RdPopupMenuModel)
            serializers.register(IRdPopupMenuModel_Unknown)
            serializers.register(RdButtonViewModel)
            serializers.register(ProtoViewModel_Unknown)
            serializers.register(ConvertedCodeResult_Unknown)
            serializers.register(CodeDebugContextBase_Unknown)
            serializers.register(HintInlayHighlighterModel)
            serializers.register(ConstrainedInlayHighlighterModel)
            serializers.register(HorizontalConstraintsModel)
            serializers.register(InlayConstraintsModel_Unknown)
            serializers.register(StringTooltipModel)
            serializers.register(HtmlStringTooltipModel)
            serializers.register(RichTooltipModel)
            serializers.register(NotCalculatedTooltipModel)
            serializers.register(TooltipModel_Unknown)
            serializers.register(TooltipProviderModel)
            serializers.register(DeclarativeHintActionInvokedEvent)
            serializers.register(RdPatchEditorVersion)
            serializers.register(RdPatchItemVersion_Unknown)
            serializers.register(RdRequestFocusRequest)
            serializers.register(RdInitialCaretStateSnapshot)
            serializers.register(RdScrollingRequest)
            serializers.register(RdPatchItem_Unknown)
            serializers.register(RdSuccessResponse)
            serializers.register(RdRetryResponse)
            serializers.register(RdNoEditorFoundResponse)
            serializers.register(RdFailureResponse)
            serializers.register(RdResponse_Unknown)
            serializers.register(ValuePropertiesModelBase_Unknown)
            serializers.register(ValueModelBase_Unknown)
        }
        
        const val serializationHash = 3384226744587916213L
        
    }
    override val serializersOwner: ISerializersOwner get() = IdeRoot
    override val serializationHash: Long get() = IdeRoot.serializationHash
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("IdeRoot (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): IdeRoot   {
        return IdeRoot(
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
