package ixvilix.timer

/** A running timer by its id: when it started and its job, as TimerRegistry keeps them. */
typealias TimerData = TimerJob
