/*
 * Names the two app lifecycle states, each paired with a lowercase string in type.
 */
package com.kotlin.mivinix.myenlighten.models

enum class NativeLifecycleState(val type: String) {
    FOREGROUND("foreground"), BACKGROUND("background");
}
