package ixvilix.effects

/** How the verification activity ended, sent back in the "Response type" extra. */
enum class ActivityFlowHandler { SUCCESS, ERROR, EXCEPTION }
