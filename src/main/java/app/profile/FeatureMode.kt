package app.profile

/** Whether the quick-settings feature is on; DISABLED while its toggle (ConfigToggleAction 1) is off. */
enum class FeatureMode {
    ENABLED,
    DISABLED,
}
