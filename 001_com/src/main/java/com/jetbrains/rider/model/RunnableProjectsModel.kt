/*
 * Defines an rd protocol extension that carries a solution's runnable projects, its run
 * configuration files and folders, and three remote calls for project properties and
 * configuration/platform pairs. The primary constructor takes members that are already built, and
 * the internal no-argument constructor builds them from list serializers shared through the
 * companion. The two init blocks run in order: the first sets flags on some members, and the
 * second registers every member under a fixed name in bindableChildren. Callers normally reach the
 * model through the Solution extension property.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdList
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IMutableViewableList
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter

class RunnableProjectsModel(
    private val _projects: RdOptionalProperty<List<RunnableProject>>,
    private val _runConfigurationFiles: RdOptionalProperty<List<String>>,
    private val _runConfigurationFolders: RdList<String>,
    private val _getProjectProperties: RdCall<GetProjectPropertiesArgs, List<GetProjectPropertyResult>>,
    private val _getProjectAllProperties: RdCall<GetProjectAllPropertiesArgs, GetProjectAllPropertiesResult>,
    private val _getProjectConfigurationAndPlatforms: RdCall<String, List<ConfigurationAndPlatform>>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        /**
         * Registers nothing extra, because the members use the list serializers below and the
         * companions of their argument and result types directly.
         */
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        
        
        /**
         * These list serializers are built once with the companion and shared by every instance
         * made through the internal constructor.
         */
        private val __RunnableProjectListSerializer = RunnableProject.list()
        private val __StringListSerializer = FrameworkMarshallers.String.list()
        private val __GetProjectPropertyResultListSerializer = GetProjectPropertyResult.list()
        private val __ConfigurationAndPlatformListSerializer = ConfigurationAndPlatform.list()
        
        /**
         * This constant is reported as the model's serialization hash through the override below.
         */
        const val serializationHash = -7139656809139811336L
        
    }
    /**
     * Points the base class at the companion so that it uses this model's serializer registration
     * and hash.
     */
    override val serializersOwner: ISerializersOwner get() = RunnableProjectsModel
    override val serializationHash: Long get() = RunnableProjectsModel.serializationHash
    
    //fields
    val projects: IOptProperty<List<RunnableProject>> get() = _projects
    /**
     * Properties and the list are exposed through narrower reactive interfaces, while the calls
     * are exposed as RdCall itself.
     */
    val runConfigurationFiles: IOptProperty<List<String>> get() = _runConfigurationFiles
    val runConfigurationFolders: IMutableViewableList<String> get() = _runConfigurationFolders
    val getProjectProperties: RdCall<GetProjectPropertiesArgs, List<GetProjectPropertyResult>> get() = _getProjectProperties
    val getProjectAllProperties: RdCall<GetProjectAllPropertiesArgs, GetProjectAllPropertiesResult> get() = _getProjectAllProperties
    val getProjectConfigurationAndPlatforms: RdCall<String, List<ConfigurationAndPlatform>> get() = _getProjectConfigurationAndPlatforms
    //initializer
    init {
        // These flags are set in the first init block, so they are in place before the second
        // block registers the members as children.
        _projects.optimizeNested = true
        _runConfigurationFiles.optimizeNested = true
        _runConfigurationFolders.optimizeNested = true
        // Only getProjectProperties is marked async, and the other two calls keep their default
        // setting.
        _getProjectProperties.async = true
        
    }
    
    init {
        // Each string names its child within the extension, and both sides must use the same names
        // for the members to pair up.
        bindableChildren.add("projects" to _projects)
        bindableChildren.add("runConfigurationFiles" to _runConfigurationFiles)
        bindableChildren.add("runConfigurationFolders" to _runConfigurationFolders)
        bindableChildren.add("getProjectProperties" to _getProjectProperties)
        bindableChildren.add("getProjectAllProperties" to _getProjectAllProperties)
        bindableChildren.add("getProjectConfigurationAndPlatforms" to _getProjectConfigurationAndPlatforms)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdOptionalProperty(__RunnableProjectListSerializer),
        RdOptionalProperty(__StringListSerializer),
        RdList(FrameworkMarshallers.String),
        RdCall(GetProjectPropertiesArgs, __GetProjectPropertyResultListSerializer),
        RdCall(GetProjectAllPropertiesArgs, GetProjectAllPropertiesResult),
        RdCall(FrameworkMarshallers.String, __ConfigurationAndPlatformListSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        // Prints the model name, then each member on its own indented line, and ends with a
        // closing parenthesis and no trailing newline.
        printer.println("RunnableProjectsModel (")
        printer.indent {
            print("projects = "); _projects.print(printer); println()
            print("runConfigurationFiles = "); _runConfigurationFiles.print(printer); println()
            print("runConfigurationFolders = "); _runConfigurationFolders.print(printer); println()
            print("getProjectProperties = "); _getProjectProperties.print(printer); println()
            print("getProjectAllProperties = "); _getProjectAllProperties.print(printer); println()
            print("getProjectConfigurationAndPlatforms = "); _getProjectConfigurationAndPlatforms.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RunnableProjectsModel   {
        // Clones each member polymorphically and passes the copies to the primary constructor,
        // which reruns both init blocks so the clone gets the same flags and child names.
        return RunnableProjectsModel(
            _projects.deepClonePolymorphic(),
            _runConfigurationFiles.deepClonePolymorphic(),
            _runConfigurationFolders.deepClonePolymorphic(),
            _getProjectProperties.deepClonePolymorphic(),
            _getProjectAllProperties.deepClonePolymorphic(),
            _getProjectConfigurationAndPlatforms.deepClonePolymorphic()
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}
