/*
 * Lists the pointer cursor shapes and lets them travel over the protocol. The companion's read and
 * write both hand off to a single enum marshaller built by the framework.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

enum class CursorType {
  Arrow, 
  Ibeam, 
  Wait, 
  Cross, 
  UpArrow, 
  SizeWestEast, 
  SizeNorthSouth, 
  SizeAll, 
  No, 
  Hand, 
  AppStarting, 
  Help, 
  TopSide, 
  BottomSide, 
  LeftSide, 
  RightSide, 
  TopLeftCorner, 
  TopRightCorner, 
  BottomLeftCorner, 
  BottomRightCorner, 
  DragMove, 
  DragCopy, 
  DragLink, 
  None;
  
  
  companion object : IMarshaller<CursorType> {
    override val _type: KClass<CursorType> = CursorType::class
    override val id: RdId get() = RdId(17447422175452195L)
    @Suppress("UNCHECKED_CAST")
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CursorType = CursorType.marshaller.read(ctx, buffer)
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CursorType) {CursorType.marshaller.write(ctx, buffer, value)}
    
    /**
     * Created once when the companion initialises, and used by both read and write above.
     */
    val marshaller: UniversalMarshaller<CursorType> = FrameworkMarshallers.enum<CursorType>()
  }
}
