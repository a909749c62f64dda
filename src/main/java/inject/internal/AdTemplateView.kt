package inject.internal

/** A provider of one dependency, as a generated component's factories give it. */
interface AdTemplateView<T> {
    fun get(): T
}
