/*
 * Names the app's foreground and background states, each carrying its lowercase string in type.
 */
package NorveVel

enum class AppStateType(val type: String) {
    FOREGROUND("foreground"),
    BACKGROUND("background");
}
