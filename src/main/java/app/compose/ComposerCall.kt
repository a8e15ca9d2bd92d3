package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] on [composer] with the [changed] flags, as a compiled-form caller that passes
 * `composer, changed` to a composable does: the lambda's JVM form is `invoke(composer, changed)`.
 */
@Suppress("UNCHECKED_CAST")
fun <T> callComposable(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(composer, changed)

/**
 * [lambda] (a composable lambda instance) as the composable function type the caller takes. An `as`
 * cast would check the arity, and takes every ComposableLambda for a two-argument function.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any): T = lambda as T
