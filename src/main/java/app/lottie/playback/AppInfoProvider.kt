package app.lottie.playback

/**
 * The task flow's view model under the name that its fragments use: [ProgressViewModelFactory] creates only
 * [AnimationLoader], so the class that they ask it for is that one.
 */
typealias AppInfoProvider = AnimationLoader
