package app.translate

import org.koin.core.component.KoinComponent

/** A browser tab's controller: ControllerTask marks the start and the end of [tab]'s page update; ServiceLookup resolves its settings and language picker from Koin. */
class WebTabController(val tab: TabInfo) : KoinComponent
