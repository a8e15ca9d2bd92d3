package app.core

/** An action of [kind] captured with its [target] (ProviderLambda's last kind), for its owner to keep. */
class CapturedAction(val kind: Int, val target: Any)
