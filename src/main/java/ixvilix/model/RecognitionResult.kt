package ixvilix.model

/** A recognition result (a Face or a Document), as the recognizers hand it on. */
typealias RecognitionResult = Presentable
