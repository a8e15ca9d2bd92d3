package app.translate2

/**
 * The GPT speech voices, saved by ordinal under K_GPT_VOICE_OPTION.
 */
enum class TtsEngine2 {
    ALLOY, ECHO, FABLE, ONYX, NOVA, SHIMMER
}
