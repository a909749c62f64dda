package app.ui.feature.data

/**
 * A step's animation under the name that the step fragments give it: the view model's page layout (the raw lottie
 * resource and the frame ranges that it plays).
 */
typealias AnimationAsset = app.download.model2.PageLayout
