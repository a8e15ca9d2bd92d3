package app.widget

/** A widget whose action ProviderLambda's last kind captures (app.core.CapturedAction). */
class WidgetView
