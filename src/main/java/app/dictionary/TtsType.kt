package app.dictionary

/**
 * The read-aloud engine: ETTS voices, GPT speech or the system TextToSpeech. Saved by ordinal under
 * K_TTS_TYPE.
 */
enum class TtsType {
    ETTS, GPT, SYSTEM;

    companion object {
        /** The types the settings offer, in chip order. */
        val TYPE_LIST: List<TtsType> = entries
    }
}
