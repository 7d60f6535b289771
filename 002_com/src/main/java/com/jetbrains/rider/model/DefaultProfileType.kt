package com.jetbrains.rider.model

/**
 * Which built-in code cleanup profile a profile is, if any.
 */
enum class DefaultProfileType {
    NONE,
    FULL,
    REFORMAT;
    
    companion object { val marshaller = com.jetbrains.rd.framework.FrameworkMarshallers.enum<DefaultProfileType>() }
}
