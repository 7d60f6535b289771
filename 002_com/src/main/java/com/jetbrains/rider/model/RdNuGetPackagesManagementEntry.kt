package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The NuGet calls of the New Project dialog: installed, offered and latest versions of a package, and installing one.
 */
class RdNuGetPackagesManagementEntry private constructor(
    private val _isUnitTesting: RdProperty<Boolean>,
    private val _getInstalledPackage: RdCall<String, RdNuGetResponseWrapper>,
    private val _getPackagesFromFeed: RdCall<String, RdNuGetResponseWrapper>,
    private val _getLatestVersionPackage: RdCall<String, RdNuGetResponseWrapper>,
    private val _installPackage: RdCall<RdNuGetPackageInfo, RdNuGetResponseWrapper>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<RdNuGetPackagesManagementEntry> {
        override val _type: KClass<RdNuGetPackagesManagementEntry> = RdNuGetPackagesManagementEntry::class
        override val id: RdId get() = RdId(522404317268302494L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdNuGetPackagesManagementEntry  {
            val _id = RdId.read(buffer)
            val _isUnitTesting = RdProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Bool)
            val _getInstalledPackage = RdCall.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.String, AbstractPolymorphic(RdNuGetResponseWrapper))
            val _getPackagesFromFeed = RdCall.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.String, AbstractPolymorphic(RdNuGetResponseWrapper))
            val _getLatestVersionPackage = RdCall.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.String, AbstractPolymorphic(RdNuGetResponseWrapper))
            val _installPackage = RdCall.read(ctx, buffer, RdNuGetPackageInfo, AbstractPolymorphic(RdNuGetResponseWrapper))
            return RdNuGetPackagesManagementEntry(_isUnitTesting, _getInstalledPackage, _getPackagesFromFeed, _getLatestVersionPackage, _installPackage).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdNuGetPackagesManagementEntry)  {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._isUnitTesting)
            RdCall.write(ctx, buffer, value._getInstalledPackage)
            RdCall.write(ctx, buffer, value._getPackagesFromFeed)
            RdCall.write(ctx, buffer, value._getLatestVersionPackage)
            RdCall.write(ctx, buffer, value._installPackage)
        }
    }
    //fields
    val isUnitTesting: IProperty<Boolean> get() = _isUnitTesting
    val getInstalledPackage: RdCall<String, RdNuGetResponseWrapper> get() = _getInstalledPackage
    val getPackagesFromFeed: RdCall<String, RdNuGetResponseWrapper> get() = _getPackagesFromFeed
    val getLatestVersionPackage: RdCall<String, RdNuGetResponseWrapper> get() = _getLatestVersionPackage
    val installPackage: RdCall<RdNuGetPackageInfo, RdNuGetResponseWrapper> get() = _installPackage
    //initializer
    init {
        bindableChildren.add("isUnitTesting" to _isUnitTesting)
        bindableChildren.add("getInstalledPackage" to _getInstalledPackage)
        bindableChildren.add("getPackagesFromFeed" to _getPackagesFromFeed)
        bindableChildren.add("getLatestVersionPackage" to _getLatestVersionPackage)
        bindableChildren.add("installPackage" to _installPackage)
    }
    
    //secondary constructor
    constructor(
    ) : this(
        RdProperty<Boolean>(false, com.jetbrains.rd.framework.FrameworkMarshallers.Bool),
        RdCall<String, RdNuGetResponseWrapper>(com.jetbrains.rd.framework.FrameworkMarshallers.String, AbstractPolymorphic(RdNuGetResponseWrapper)),
        RdCall<String, RdNuGetResponseWrapper>(com.jetbrains.rd.framework.FrameworkMarshallers.String, AbstractPolymorphic(RdNuGetResponseWrapper)),
        RdCall<String, RdNuGetResponseWrapper>(com.jetbrains.rd.framework.FrameworkMarshallers.String, AbstractPolymorphic(RdNuGetResponseWrapper)),
        RdCall<RdNuGetPackageInfo, RdNuGetResponseWrapper>(RdNuGetPackageInfo, AbstractPolymorphic(RdNuGetResponseWrapper))
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdNuGetPackagesManagementEntry (")
        printer.indent {
            print("isUnitTesting = "); _isUnitTesting.print(printer); println()
            print("getInstalledPackage = "); _getInstalledPackage.print(printer); println()
            print("getPackagesFromFeed = "); _getPackagesFromFeed.print(printer); println()
            print("getLatestVersionPackage = "); _getLatestVersionPackage.print(printer); println()
            print("installPackage = "); _installPackage.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdNuGetPackagesManagementEntry   {
        return RdNuGetPackagesManagementEntry(
            _isUnitTesting.deepClonePolymorphic(),
            _getInstalledPackage.deepClonePolymorphic(),
            _getPackagesFromFeed.deepClonePolymorphic(),
            _getLatestVersionPackage.deepClonePolymorphic(),
            _installPackage.deepClonePolymorphic()
        )
    }
}
