/*
 * Holds constant label strings for the intro screen's title, logo, button and image, for
 * instruction and camera-permission text, and for button titles and subtitles. Being const, each
 * one is inlined wherever it is used.
 */
package com.ixvilix.app.view

object TestTags {
    const val TAG_INTRO_SCREEN_TITLE = "Intro Screen Title"
    const val TAG_INTRO_SCREEN_LOGO = "Intro Screen Logo"
    const val TAG_INTRO_SCREEN_BUTTON = "Instruction scan QR Button"
    const val TAG_INTRO_SCREEN_IMAGE = "Intro Screen Image"
    const val TAG_INSTRUCTION_TEXT = "Instruction text"
    const val TAG_CAMERA_PERMISSION_TEXT = "Camera permission text"
    const val TAG_BUTTON_TITLE = "Button title"
    const val TAG_BUTTON_SUB_TITLE = "Button sub title"
}
